package com.zenrerix.nlogger.data;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the missing Log: one log, its fields (all strings) and the logging URL it goes to.
 */
public class Log {
    private final String url;
    private final Map<String, String> fields;

    public Log(String url, Map<String, String> fields) {
        this.url = url;
        this.fields = fields;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return one JSON object whose keys are the fields, every value a string
     */
    public String toJson() {
        return new JSONObject(fields).toString();
    }
}
