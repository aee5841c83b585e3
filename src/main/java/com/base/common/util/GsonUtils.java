/*
 * One shared Gson instance converts JSON to objects and objects to JSON.
 */
package com.base.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** Null for null or malformed JSON. */
    public static <T> T parseObject(String json, Class<T> cls) {
        try {
            // JsonSyntaxException extends JsonParseException, so syntax errors are caught too;
            // other runtime exceptions still propagate.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
