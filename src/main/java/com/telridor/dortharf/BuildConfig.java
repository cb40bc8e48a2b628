package com.telridor.dortharf;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
