package com.zenrerix.nlogger.service;

import android.content.Context;

import com.zenrerix.nlogger.commons.utils.LogUtils;
import com.zenrerix.nlogger.data.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the missing LoggingService: queues logs (at most limit waiting) and sends them one
 * by one, in order, on its own thread: POST to the log's URL, the log as a JSON object.
 */
public class LoggingService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private final BlockingQueue<Log> queue;

    public LoggingService(Context context, int limit) {
        queue = new LinkedBlockingQueue<>(limit);
    }

    /**
     * A log that finds the queue full is dropped.
     */
    public void log(Log log) {
        if (!queue.offer(log)) LogUtils.error("로그 큐가 가득 차 로그를 버립니다.");
    }

    /**
     * Logs queued before start wait until it is called.
     */
    public void start() {
        Thread sender = new Thread(() -> {
            try {
                for (;;) send(queue.take());
            } catch (InterruptedException ignore) {
            }
        }, "nlogger");
        sender.setDaemon(true);
        sender.start();
    }

    /**
     * A log that fails to go out is only reported, never sent again.
     */
    private void send(Log log) {
        try (Response response = client.newCall(new Request.Builder().url(log.getUrl())
                .post(RequestBody.create(log.toJson(), JSON)).build()).execute()) {
            LogUtils.debug("로그 전송 " + response.code());
        } catch (Exception e) {
            LogUtils.error("로그 전송에 실패하였습니다. " + e);
        }
    }
}
