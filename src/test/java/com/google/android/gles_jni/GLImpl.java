package com.google.android.gles_jni;

/**
 * Test-only stand-in for the device's GL binding, which needs the device's GL driver.
 */
public class GLImpl {
	public GLImpl() {
	}
}
