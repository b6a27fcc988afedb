package PrivoTra.r6VLF7.reporting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带过期时间的本地缓存，值与过期时刻存在 SharedPreferences
 */
public class LocalCache {

    private static final String EXPIRY_SUFFIX = ".expiry";
    private static LocalCache instance = null;
    private final SharedPreferences prefs;

    private LocalCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("local_cache", Context.MODE_PRIVATE);
    }

    public static synchronized LocalCache getInstance(Context context) {
        if (instance == null) {
            instance = new LocalCache(context);
        }
        return instance;
    }

    public void save(String key, String value, long seconds) {
        prefs.edit()
                .putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + seconds * 1000)
                .apply();
    }

    public String load(String key) {
        if (System.currentTimeMillis() >= prefs.getLong(key + EXPIRY_SUFFIX, 0)) {
            return null;
        }
        return prefs.getString(key, null);
    }
}
