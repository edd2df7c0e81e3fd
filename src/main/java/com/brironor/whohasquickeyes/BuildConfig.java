package com.brironor.whohasquickeyes;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
