// Stand-in for the ad service's banner sizes (the real ads library can't be had here).
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
