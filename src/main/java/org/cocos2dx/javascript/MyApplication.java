/*
 * Runs once per process, before any activity is created. It keeps itself in a static for
 * getApplication, makes a main-looper handler for post, and starts the ad SDK with the ids in
 * Constant.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

public class MyApplication extends Application {
    private static MyApplication application;
    private Handler handler;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        handler = new Handler(Looper.getMainLooper());
        ATSDK.init(this, Constant.appId, Constant.appKey);
    }

    // 在主线程执行
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
