/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.ixvaza.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.ixvaza.app.permission.JPUSH_MESSAGE";
    }
}
