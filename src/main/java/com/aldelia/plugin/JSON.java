/*
 * Wraps one org.json value so callers can walk a config by key without null checks or exceptions.
 * Every lookup yields another wrapper, and the typed getters fall back to defaults on a missing or
 * mistyped value.
 */
package com.aldelia.plugin;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parsed JSON value. An absent member reads as an empty JSON, whose values are "", 0 and false.
 */
public class JSON {

    private final Object value;

    private JSON(Object value) {
        this.value = value;
    }

    /**
     * Text that is not JSON gives an empty JSON.
     */
    public static JSON parse(String text) {
        try {
            return new JSON(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            AldeliaLog.i("JSON", "not JSON: " + e.getMessage());
            return new JSON(null);
        }
    }

    public JSON get(String key) {
        // Looking up a key on a non-object, such as an array or a string, yields the empty wrapper
        // rather than failing, so chained lookups keep going.
        return new JSON(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /**
     * The members in their order in the text; empty for a value that is not an object.
     */
    public Map<String, JSON> getObjectElements() {
        Map<String, JSON> elements = new LinkedHashMap<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                elements.put(key, get(key));
            }
        }
        return elements;
    }

    public String getStringValue() {
        // JSON null reads as "", just like an absent key; a number gives its text, e.g. 5 gives
        // "5".
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    public int getIntValue() {
        // Fractions are truncated, so 2.9 gives 2, and a numeric string such as "5" gives 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBooleanValue() {
        // Only the JSON literal true counts; the string "true" reads as false.
        return Boolean.TRUE.equals(value);
    }
}
