/*
 * Holds the application's one custom permission name as a string constant.
 */
package com.alveren.standardwealth;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.alveren.standardwealth.permission.JPUSH_MESSAGE";
    }
}
