/*
 * Loads logging service settings from a JSON object and exposes them through getters. The JSON
 * comes from the serverConfig string when one is given, otherwise from the nlogger.json text
 * returned by FileUtils. Parsing happens once, in the constructor, and failures are only logged. A
 * failed parse leaves some fields at their defaults: null for the strings, false for auto logging,
 * 100 for the queue limit and true for ADID inquiry.
 */
package com.zenrerix.nlogger.service;

import android.content.Context;

import com.zenrerix.nlogger.commons.utils.FileUtils;
import com.zenrerix.nlogger.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggerServices {
    /**
     * Keys up to nth_uid are read with getString without a presence check. nth_cid,
     * nth_allow_inquire_adid, isAutoLogging and limitLogQueue are read only when has reports them.
     */
    private static final String FILE_NLOGGER_SERVICES = "nlogger.json";
    private static final String KEY_SERVICE_ID = "nth_service_id";
    private static final String KEY_LOGGING_URL_HTTP = "nth_logging_url_base_http";
    private static final String KEY_LOGGING_URL_HTTPS = "nth_logging_url_base_https";
    private static final String KEY_HOST = "nth_host";
    private static final String KEY_PCID = "nth_pcid";
    private static final String KEY_UID = "nth_uid";
    private static final String KEY_CID = "nth_cid";
    private static final String KEY_INFLOW_KEYS = "inflowKeys";
    private static final String KEY_IS_AUTO_LOGGING = "isAutoLogging";
    private static final String KEY_LIMIT_LOG_QUEUE = "limitLogQueue";
    private static final String KEY_ALLOW_INQUIRE_ADID = "nth_allow_inquire_adid";
    private String serviceId;
    private String loggingUrlHttp;
    private String loggingUrlHttps;
    private String host;
    private String pcidKey;
    private String uidKey;
    private String cidKey;

    private boolean isAutoLogging = false;
    private int limitLogQueue =100;
    private boolean allowInquireAdid = true;

    /**
     * 내부 서버 설정을 파싱합니다. serverConfig json String 값이 넘어오면 파싱하여 전달하고,
     * null 이 넘어오면 nlogger.json 파일 설정을 읽습니다.
     * @param serverConfig json 문자열의 서버 설정 값
     */
    public LoggerServices(Context context, String serverConfig) {
        // The outer catch covers getting the text and building the JSONObject. If it fires, no key
        // is read and every field keeps its default.
        try {
            String sayJson = serverConfig == null ? FileUtils.getFile(context, FILE_NLOGGER_SERVICES) : serverConfig;
            JSONObject sayJsonObject = new JSONObject(sayJson);
            // The inner catch covers the key reads, which run in order. A missing required key
            // such as nth_host therefore leaves host, pcidKey, uidKey, cidKey and all optional
            // settings unread, while serviceId and both URLs keep the values already read.
            try {
                serviceId = sayJsonObject.getString(KEY_SERVICE_ID);
                loggingUrlHttp = sayJsonObject.getString(KEY_LOGGING_URL_HTTP);
                loggingUrlHttps = sayJsonObject.getString(KEY_LOGGING_URL_HTTPS);
                host = sayJsonObject.getString(KEY_HOST);
                pcidKey = sayJsonObject.getString(KEY_PCID);
                uidKey = sayJsonObject.getString(KEY_UID);
                if(sayJsonObject.has(KEY_CID)){
                    cidKey = sayJsonObject.getString(KEY_CID);
                }

                if(sayJsonObject.has(KEY_ALLOW_INQUIRE_ADID)){
                    allowInquireAdid = sayJsonObject.getBoolean(KEY_ALLOW_INQUIRE_ADID);
                }

                if(sayJsonObject.has(KEY_IS_AUTO_LOGGING)){
                    isAutoLogging = sayJsonObject.getBoolean(KEY_IS_AUTO_LOGGING);
                }

                if(sayJsonObject.has(KEY_LIMIT_LOG_QUEUE)){
                    // A non-numeric limitLogQueue makes getInt throw into the inner catch, so the
                    // limit stays at 100.
                    limitLogQueue = sayJsonObject.getInt(KEY_LIMIT_LOG_QUEUE);
                }
            }catch (Exception e){
                LogUtils.error("nlogger.json 파일을 읽는중 오류가 발생하였습니다. 누락된 설정이 없는지 확인해주시기 바랍니다.");
            }
        } catch (Exception e) {
            LogUtils.error("nlogger.json 파일을 찾을 수 없습니다.");
        }
    }

    /**
     * Copies each array element as a string, keeping order. A JSONException from any element
     * propagates to the caller.
     */
    private List<String> getInflowKeys(JSONArray array) throws JSONException {
        List<String> keys = new ArrayList<>();
        for(int i=0;i<array.length();i++){
            keys.add(array.getString(i));
        }
        return keys;
    }

    public int getLimitLogQueue() {
        return limitLogQueue;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * true selects the https base URL and false the http one. Either can be null if reading
     * stopped early.
     */
    public String getLoggingUrl(boolean isHttps) {
        return isHttps ? loggingUrlHttps : loggingUrlHttp;
    }

    public String getHost() {
        return host;
    }

    public String getPcidKey() {
        return pcidKey;
    }

    public String getUidKey() {
        return uidKey;
    }

    /**
     * Unlike the other string getters, this one maps an absent nth_cid to an empty string instead
     * of null.
     */
    public String getCidKey(){
        return cidKey == null ? "" : cidKey;
    }

    public boolean isAutoLogging() {
        return isAutoLogging;
    }

    public boolean isAllowInquireAdid(){
        return allowInquireAdid;
    }
}
