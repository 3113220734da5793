/*
 * Wraps Gson to convert between JSON text and Java objects, creating a new Gson for each call.
 * Syntax errors from fromJson come back as null, and parseJsonList never throws but returns
 * whatever list it managed to build.
 */
package com.miririo.mod_main.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class JsonHelper {

    //1. 获取一个 JsonObject
    public static JsonObject parseJsonObject(String json) {
        // Returns null for malformed JSON, as fromJson does.
        return JsonHelper.fromJson(json, JsonObject.class);
    }

        // 将对象转换为 JSON 字符串
        public static String toJson(Object object) {
            Gson gson = new Gson();
            return gson.toJson(object);
        }

        // 直接将 JSON 字符串转换为 List<T>
        public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        // The list stays empty for input that is not a JSON array, such as an object. If an
        // element fails partway, the items converted before it are kept and returned.
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        try {
            JsonElement element = parser.parse(json);
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                Gson gson = new Gson();
                for (JsonElement e : array) {
                    T item = gson.fromJson(e, clazz);
                    list.add(item);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 将目标字符串转换成对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            // Only JsonSyntaxException is caught, so other runtime exceptions from Gson still
            // reach the caller.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
