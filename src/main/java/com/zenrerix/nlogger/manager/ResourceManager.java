/*
 * Holds the settings read through LoggerServices and the state that every log and cookie is built
 * from. The constructor loads the settings from the server config and opens the private
 * preferences. On first run it also stores a random UUID as the device id, so deviceId returns
 * that stored value from then on. User id, custom id, inflow and the foreground flag are plain
 * fields, kept only in memory. The cookie methods rebuild one map from the current ids on every
 * call.
 */
package com.zenrerix.nlogger.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenrerix.nlogger.commons.utils.MapUtils;
import com.zenrerix.nlogger.service.LoggerServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the missing ResourceManager: the server settings (LoggerServices) and the state
 * every log carries. The device id is made once and kept in the SharedPreferences "nlogger"; user
 * id, custom id, inflow and app state live in memory.
 */
public class ResourceManager {
    private static final String PREFS_NAME = "nlogger";
    private static final String KEY_DEVICE_ID = "device_id";
    private final LoggerServices services;
    private final SharedPreferences preferences;
    /**
     * inflow(Map) merges with putAll, so a repeated key takes the newer value and no key is ever
     * removed; the getter hands out this live map.
     */
    private final Map<String, String> inflow = new HashMap<>();
    private boolean isForeground = true;
    private String userId;
    private String customId;

    public ResourceManager(Context context, String serverConfig) {
        services = new LoggerServices(context, serverConfig);
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The check is contains, not emptiness, so any stored id, even an empty one set through
        // deviceId(String), is never regenerated.
        if (!preferences.contains(KEY_DEVICE_ID)) deviceId(UUID.randomUUID().toString());
    }

    public int loggingLimit() {
        return services.getLimitLogQueue();
    }

    public String loggingUrl() {
        return services.getLoggingUrl(true);
    }

    public String serviceId() {
        return services.getServiceId();
    }

    public boolean isAutoLoggingEnabled() {
        return services.isAutoLogging();
    }

    public Map<String, String> inflow() {
        return inflow;
    }

    public void inflow(Map<String, String> inflowKeyValues) {
        inflow.putAll(inflowKeyValues);
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void updateAppState(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public String deviceId() {
        // An absent id reads as "", which filterEmptyOut then drops from logs and cookies.
        return preferences.getString(KEY_DEVICE_ID, "");
    }

    public void deviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public String userId() {
        return userId;
    }

    public void userId(String userId) {
        this.userId = userId;
    }

    public String customId() {
        return customId;
    }

    public void customId(String customId) {
        this.customId = customId;
    }

    /**
     * @return "key=value" of every cookie, joined by "; "
     */
    public String cookieString() {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> cookie : cookies().entrySet()) {
            pairs.add(cookie.getKey() + "=" + cookie.getValue());
        }
        // With device id d1, user id u1 and no custom id, this gives "P=d1; U=u1", where P and U
        // are the configured key names; with no ids it gives "".
        return TextUtils.join("; ", pairs);
    }

    public Set<String> cookieKeys() {
        return cookies().keySet();
    }

    public String cookieValue(String key) {
        return cookies().get(key);
    }

    /**
     * The ids under the cookie names of the settings (nth_pcid, nth_uid, nth_cid); unset ones are
     * left out.
     */
    private Map<String, String> cookies() {
        Map<String, String> cookies = new LinkedHashMap<>();
        cookies.put(services.getPcidKey(), deviceId());
        // A null user or custom id is dropped by filterEmptyOut. If two configured key names are
        // equal, the later put wins.
        cookies.put(services.getUidKey(), userId);
        cookies.put(services.getCidKey(), customId);
        return MapUtils.filterEmptyOut(cookies);
    }
}
