package com.melrinix.chinamproject;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
