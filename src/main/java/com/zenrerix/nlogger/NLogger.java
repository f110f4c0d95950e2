package com.zenrerix.nlogger;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.zenrerix.nlogger.commons.LogLevel;
import com.zenrerix.nlogger.commons.utils.LogUtils;
import com.zenrerix.nlogger.data.Log;
import com.zenrerix.nlogger.data.LogFactory;
import com.zenrerix.nlogger.manager.ResourceManager;
import com.zenrerix.nlogger.service.LifecycleService;
import com.zenrerix.nlogger.service.LoggingService;

import java.util.Map;
import java.util.Set;

/**
 * NLogger SDK 의 진입점
 */
public class NLogger extends ContextWrapper{

    /**
     * The single shared instance. The first configure call creates it, and every later call
     * returns without changing anything.
     */
    private static NLogger logger;
    private static ResourceManager resourceManager;
    private static LogFactory logFactory;
    private static LoggingService loggingService;

    /**
     * The order matters here. LogFactory and LoggingService both read from resourceManager, so it
     * has to exist before either of them. The constructor is private, so initialize is the only
     * way in.
     */
    private NLogger(Context context, String serverConfig){
        super(context);
        resourceManager = new ResourceManager(this, serverConfig);
        logFactory = new LogFactory(resourceManager);
        loggingService = new LoggingService(this, resourceManager.loggingLimit());
    }

    /**
     * NLogger 전용 환경을 세팅합니다.
     * @param context 컨텍스트
     */
    public static void configure(Context context){
        // 서버 설정을 명시적으로 제공하지 않으면 nlogger.json 파일을 참조후 로딩합니다.
        initialize(context, null);
    }

    /**
     * NLogger 전용 환경을 세팅합니다.
     * @param context 컨텍스트
     * @param serverConfig 로깅 설정 json 문자열을 의미합니다
     */
    public static void configure(Context context, String serverConfig){
        initialize(context, serverConfig);
    }

    private static void initialize(Context context, String serverConfig) {
        // Only the first call sets anything up. A later configure with a different serverConfig is
        // ignored and does not reload the config.
        if (logger == null) {
            LogUtils.info("NLogger SDK 2023/07/31 revision 1");
            logger = new NLogger(context, serverConfig);
            // Logging starts before the lifecycle service is launched. If that launch fails,
            // logging stays running.
            logger.startLogging();

            try {
                // startService can throw on newer Android versions when a background start is not
                // allowed. The exception is swallowed so that configure itself never throws.
                logger.startService(new Intent(logger, LifecycleService.class));
            }catch (Exception ignore){
            }
        }
    }

    /**
     * 새로운 로그 이벤트를 서버로 전송합니다. 앱은 포그라운드 상태로 간주됩니다
     * @param eventTag 이벤트를 식별하는 태그 값 ex) loading_end
     * @param eventParams 내부 파라매터 값 ex) { cp: 100 ... }
     */
    public static void event(String eventTag, Map<String,String> eventParams){
        // Shorthand that treats the app as foreground, with a null status and no user params.
        event(true, null, eventTag, eventParams, null);
    }

    /**
     * 새로운 로그 이벤트를 서버로 전송합니다
     * @param isForeground 앱의 포그라운드 상태
     * @param status 상태값
     * @param eventTag 이벤트를 식별하는 태그 값 ex) loading_end
     * @param eventParams 내부 파라매터 값 ex) { cp: 100 ... }
     */
    public static void event(boolean isForeground, String status, String eventTag, Map<String,String> eventParams){
        event(isForeground, status, eventTag, eventParams, null);
    }

    /**
     * 새로운 로그 이벤트를 서버로 전송합니다. 앱은 포그라운드 상태로 간주됩니다
     * @param status 상태값
     * @param eventTag 이벤트를 식별하는 태그 값 ex) loading_end
     * @param eventParams 내부 파라매터 값 ex) { cp: 100 ... }
     * @param userParams Custom User 파라매터 값 ex) { attr1: abc, attr2: 1234 }
     */
    public static void event(String status, String eventTag, Map<String,String> eventParams, Map<String,String> userParams){
        event(true, status, eventTag, eventParams, userParams);
    }

    /**
     * 새로운 로그 이벤트를 서버로 전송합니다
     * @param isForeground 앱의 포그라운드 상태
     * @param status 상태값
     * @param eventTag 이벤트를 식별하는 태그 값 ex) loading_end
     * @param eventParams 내부 파라매터 값 ex) { cp: 100 ... }
     * @param userParams Custom User 파라매터 값 ex) { attr1: abc, attr2: 1234 }
     */
    public static void event(boolean isForeground, String status, String eventTag, Map<String,String> eventParams, Map<String,String> userParams){
        assertInitialized();
        // The log is built from the current ResourceManager state, including inflow, ids and app
        // state. It is then handed to LoggingService.
        log(logFactory.event(eventTag, eventParams, userParams, isForeground, status));
    }


    /**
     * 광고(Ad) 관련 유입 파라매터를 업데이트 합니다. null 이면 무시합니다
     * @param inflowKeyValues inflow 에 해당하는 key 와 value 의 map
     */
    public static void updateAdInflow(Map<String, String> inflowKeyValues){
        // A null map returns before the initialization check, so it has no effect even before
        // configure.
        if(inflowKeyValues == null) return;
        assertInitialized();
        resourceManager.inflow(inflowKeyValues);
    }


    /**
     * 앱의 현재 상태를 업데이트합니다. 초기화 전이라면 무시합니다.
     * @param isForeground 앱이 포그라운드 상태일 경우 true, 아니라면 false
     */
    public static void updateAppState(boolean isForeground){
        // Checks resourceManager directly instead of calling assertInitialized. Before configure
        // this returns silently.
        if(resourceManager == null) return;
        resourceManager.updateAppState(isForeground);
    }

    /**
     * device_id 를 반환합니다.
     * @return device_id
     */
    public static String getLoggerDeviceId(){
        assertInitialized();
        return resourceManager.deviceId();
    }

    /**
     * device_id 를 직접 업데이트 합니다.
     *
     * @param deviceId device_id
     */
    public static void setDeviceId(String deviceId){
        assertInitialized();
        resourceManager.deviceId(deviceId);
    }

    /**
     * user_id 를 반환합니다.
     * @return user_id
     */
    public static String getLoggerUserId(){
        assertInitialized();
        return resourceManager.userId();
    }

    /**
     * user_id 를 직접 업데이트 합니다.
     *
     * @param userId user_id
     */
    public static void setUserId(String userId){
        assertInitialized();
        resourceManager.userId(userId);
    }

    /**
     * custom id 값을 반환합니다.
     * @return custom id 값 string
     */
    public static String getCustomId(){
        assertInitialized();
        return resourceManager.customId();
    }

    /**
     * custom id 값을 업데이트합니다.
     * @param customId custom id 값
     */
    public static void setCustomId(String customId){
        assertInitialized();
        resourceManager.customId(customId);
    }

    /**
     * 로깅 영역에서 사용 가능한 쿠키 값들을 문자열 value 로 반환합니다
     * @return 모든 쿠키 값에 대한 문자열
     */
    public static String getCookieString(){
        assertInitialized();
        return resourceManager.cookieString();
    }

    /**
     * 로깅 영역에서 사용 가능한 쿠키 keys 를 반환합니다
     * @return 쿠키 key 문자열 집합.
     */
    public static Set<String> getCookieKeys(){
        assertInitialized();
        return resourceManager.cookieKeys();
    }

    /**
     * 로깅 영역에서 사용 가능한 쿠키의 value 를 반환합니다
     * @return 쿠키 value
     */
    public static String getCookieValue(String key){
        assertInitialized();
        return resourceManager.cookieValue(key);
    }

    public static boolean isAutoLoggingEnabled(){
        assertInitialized();
        return resourceManager.isAutoLoggingEnabled();
    }

    /**
     * 로깅 라이브러리 자체의 디버깅 옵션을 설정합니다.
     * @param level 로그 레벨
     */
    public static void setLogLevel(LogLevel level){
        // Only touches LogUtils, so it works before configure and can be used to see the init
        // logs.
        LogUtils.setLogLevel(level);
    }


    /**
     * 로그를 로깅 서비스로 전달합니다
     * @param log 전송할 로그
     */
    private static void log(Log log){
        loggingService.log(log);
    }


    /**
     * NLogger 의 configure 함수가 먼저 호출되었는지 확인합니다
     */
    private static void assertInitialized(){
        try {
            if (logger == null) {
                throw new IllegalStateException("NLogger.configure() 함수가 먼저 호출되었는지 확인해주세요.");
            }
        }catch (Exception e){
            LogUtils.debug(e.getMessage());
            throw e;
        }
    }


    private void startLogging(){
        // Uses the static loggingService, which the constructor must already have set.
        loggingService.start();
    }
}
