/*
 * Wraps one shared Gson instance, created when the class loads, to turn objects into JSON and JSON
 * back into objects, lists or sets.
 */
package com.garrodex.wkDownloader.searchMagnet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;

public class GsonUtils {

    private static Gson sGson;

    private GsonUtils() {
        super();
    }

    static {
        sGson = new Gson();
    }

    /**
     * Bean to string.
     *
     * @param obj 对象
     * @return JSON字符串
     */
    public static String beanToString(Object obj) {
        if (sGson != null) {
            return sGson.toJson(obj);
        }
        return null;
    }

    /**
     * 将JSON字符串转成Bean
     *
     * @param jsonString JSON字符串
     * @param cls        类
     * @param <T>        Any type
     * @return Bean
     */
    public static <T> T stringToBean(String jsonString, Class<T> cls) {
        if (sGson != null) {
            return sGson.fromJson(jsonString, cls);
        }
        return null;
    }

    /**
     * 将JSON数组字符串转成Bean数组
     *
     * @param jsonArrayString JSON数组字符串
     * @param cls             类
     * @param <T>             Any type
     * @return Bean
     */
    public static <T> ArrayList<T> stringToList(String jsonArrayString, Class<T> cls) {
        // The text is parsed as a JSON array and each element is converted separately with cls, so
        // the list holds instances of that class. Input that is not a JSON array makes
        // getAsJsonArray throw.
        ArrayList<T> list = new ArrayList<>();

        if (sGson != null) {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(jsonArrayString).getAsJsonArray();
            for (JsonElement elem : array) {
                list.add(sGson.fromJson(elem, cls));
            }
        }

        return list;
    }

    public static <T> HashSet<T> stringToHashSet(String jsonSetString, Class<T> cls) {
        // Works like stringToList, but equal elements collapse, so duplicates in the array appear
        // only once; IllegalHelper loads its word lists this way.
        HashSet<T> set = new HashSet<T>();

        if (sGson != null) {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(jsonSetString).getAsJsonArray();
            for (JsonElement elem : array) {
                set.add(sGson.fromJson(elem, cls));
            }
        }

        return set;
    }
}
