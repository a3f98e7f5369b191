/*
 * Stub: the EChat customer-chat SDK's JSON helper (no registry serves the SDK). Parses text into
 * org.json objects and writes objects as JSON with Gson; files are written as their path, Uris
 * and org.json values as themselves.
 */
package com.landaria.echatsdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(File.class, new JsonSerializer<File>() {
                @Override
                public JsonElement serialize(File src, Type typeOfSrc, JsonSerializationContext context) {
                    return new JsonPrimitive(src.getPath());
                }
            })
            .registerTypeHierarchyAdapter(Uri.class, new JsonSerializer<Uri>() {
                @Override
                public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
                    return new JsonPrimitive(src.toString());
                }
            })
            .registerTypeHierarchyAdapter(JSONObject.class, new JsonSerializer<JSONObject>() {
                @Override
                public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
                    return JsonParser.parseString(src.toString());
                }
            })
            .registerTypeHierarchyAdapter(JSONArray.class, new JsonSerializer<JSONArray>() {
                @Override
                public JsonElement serialize(JSONArray src, Type typeOfSrc, JsonSerializationContext context) {
                    return JsonParser.parseString(src.toString());
                }
            })
            .create();

    private JsonUtil() {
    }

    /**
     * The object that the text holds, or null when the text is empty or not a JSON object.
     */
    public static JSONObject fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The text read as an instance of the class; null for empty text. Malformed text throws
     * Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object's fields as a map, nested objects as maps and arrays as lists; JSON null stays
     * JSONObject.NULL. A null object gives an empty map.
     */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrap(object.opt(key)));
        }
        return map;
    }

    private static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}
