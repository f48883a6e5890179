package com.zeus.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to model classes with Gson; fields are matched to the JSON keys by name.
 */
public class JsonUtil {
    /**
     * One Gson instance is shared, and Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    /** A JSON array as a list of the class. */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        // TypeToken keeps the element class, so Gson builds T objects instead of maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /** A JSON object as the class. */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
