package com.welvenor.cartoon;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
