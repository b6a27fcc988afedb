package PrivoTra.r6VLF7.reporting;

import android.content.Context;

public class LocalStorage {

    public static int expireDays = 120;

    public static int getInt(Context context, String key, int defaultValue) {
        String result = getValue(context, key);
        return result == null ? defaultValue : Integer.valueOf(result);
    }

    public static String getString(Context context, String key, String defaultValue) {
        String result = getValue(context, key);

        return result == null ? defaultValue : result;
    }

    public static <T> void putWithExpiry(Context context, String key, T value, int expireDays) {
        try {
            LocalCache cache = LocalCache.getInstance(context);
            cache.save(key, String.valueOf(value), expireDays * 24 * 60 * 60);
        } catch (Exception e) {
            AdLogger.error("LocalStorage set error! " + e.getMessage());
        }
    }

    public static String getValue(Context context, String key) {
        String value = null;
        try {
            LocalCache cache = LocalCache.getInstance(context);
            value = cache.load(key);
        } catch (Exception e) {
            AdLogger.error("LocalStorage get error! " + e.getMessage());
        }

        return value;
    }

    public static <T> void put(Context context, String key, T value) {
        putWithExpiry(context, key, String.valueOf(value), expireDays);
    }
}
