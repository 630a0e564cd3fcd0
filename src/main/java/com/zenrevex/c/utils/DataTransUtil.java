package com.zenrevex.c.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * JSON and list conversions. Lists travel as comma-separated text ("a,b,c"), as the server keeps
 * picture lists and ids.
 */
public class DataTransUtil {
    private static final Gson GSON = new Gson();

    public static String parseBeanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String convertListToString(List<?> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static List<String> convertStringToList(String text) {
        if (TextUtils.isEmpty(text)) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }

    /**
     * The first picture of a comma-separated list, or "" when there is none.
     */
    public static String getFirstPic(String pictures) {
        List<String> list = convertStringToList(pictures);
        return list.isEmpty() ? "" : list.get(0);
    }
}
