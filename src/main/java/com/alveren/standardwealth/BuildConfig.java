package com.alveren.standardwealth;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
