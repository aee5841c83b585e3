/*
 * Static getters and setters over one private SharedPreferences file, reached through
 * BaseApplication's instance so callers need no Context. Writes use apply, so they reach disk in
 * the background while later reads already see them.
 */
package com.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.common.base.BaseApplication;

/**
 * Values kept in the app's one SharedPreferences file.
 */
public class DataHelper {
    /**
     * Looked up on each call, and it needs BaseApplication.onCreate to have run first.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("base_common_data", Context.MODE_PRIVATE);
    }

    public static int getIntergerSF(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setIntergerSF(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Returns null when the key is absent; booleans default to false.
     */
    public static String getStringSF(String key) {
        return sp().getString(key, null);
    }

    public static void setStringSF(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanSF(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setBooleanSF(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
