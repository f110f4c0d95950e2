package com.zenrerix.nlogger.commons.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the missing MapUtils.
 */
public class MapUtils {

    /**
     * @return a new map, in the same order, without the entries whose key or value is null or empty
     */
    public static Map<String, String> filterEmptyOut(Map<String, String> map) {
        Map<String, String> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }
}
