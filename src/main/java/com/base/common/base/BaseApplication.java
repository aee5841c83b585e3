/*
 * Application subclass that stores itself in a static field on creation, so DataHelper and
 * isAllowSnapshot can reach it without a Context.
 */
package com.base.common.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    /** When the user last touched a screen (ms). */
    public long lastTouchTs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The utility library starts from its manifest provider, which this build doesn't merge.
        Utils.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** Screenshots are allowed in debuggable builds only. */
    public static boolean isAllowSnapshot() {
        // Reads instance, so it is valid only after onCreate has run.
        return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
