package com.zenrerix.nlogger.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenrerix.nlogger.NLogger;

/**
 * Stand-in for the missing LifecycleService: started by NLogger.configure, it tells NLogger when
 * the app's task is removed (the app is then in the background).
 */
public class LifecycleService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NLogger.updateAppState(false);
        stopSelf();
    }
}
