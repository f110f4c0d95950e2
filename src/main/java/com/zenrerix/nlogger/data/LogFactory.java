package com.zenrerix.nlogger.data;

import com.zenrerix.nlogger.commons.utils.MapUtils;
import com.zenrerix.nlogger.manager.ResourceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the missing LogFactory: builds a log from the event and the current ResourceManager
 * state.
 */
public class LogFactory {
    private final ResourceManager resourceManager;

    public LogFactory(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * The inflow, event and user params are flat fields of the log; the SDK's own fields are put
     * after them and win on the same key. Empty or null values are left out.
     */
    public Log event(String tag, Map<String, String> eventParams, Map<String, String> userParams, boolean isForeground, String status) {
        Map<String, String> fields = new LinkedHashMap<>(resourceManager.inflow());
        if (eventParams != null) fields.putAll(eventParams);
        if (userParams != null) fields.putAll(userParams);
        fields.put("service_id", resourceManager.serviceId());
        fields.put("event", tag);
        fields.put("status", status);
        fields.put("foreground", String.valueOf(isForeground));
        fields.put("app_state", resourceManager.isForeground() ? "foreground" : "background");
        fields.put("device_id", resourceManager.deviceId());
        fields.put("user_id", resourceManager.userId());
        fields.put("custom_id", resourceManager.customId());
        fields.put("time", String.valueOf(System.currentTimeMillis()));
        return new Log(resourceManager.loggingUrl(), MapUtils.filterEmptyOut(fields));
    }
}
