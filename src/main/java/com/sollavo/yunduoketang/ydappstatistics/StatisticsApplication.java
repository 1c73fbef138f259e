/*
 * Holds one shared instance, created on the first call to initApplication with double-checked
 * locking, that keeps the Application and starts the statistics SocketClient when it is built.
 * getInstance returns null until initApplication has run.
 */
package com.sollavo.yunduoketang.ydappstatistics;

import android.app.Application;

import com.sollavo.yunduoketang.ydappstatistics.service.SocketClient;
import com.dravadex.yunduoketang.basemodule.base.service.ApplicationService;

public class StatisticsApplication implements ApplicationService {

    private static StatisticsApplication instance;
    Application application;

    public static  void initApplication(Application application){
        // Only the first call creates the instance; later calls, even with a different
        // Application, change nothing.
        if (instance == null) {
            synchronized (StatisticsApplication.class) {
                if (instance == null) {
                    instance = new StatisticsApplication(application);
                }
            }
        }
    }

    public static StatisticsApplication getInstance() {

        return instance;
    }

    private StatisticsApplication(Application application) {
        this.application = application;
        // The field is set before this call, so SocketClient.initClient receives the stored
        // Application rather than null.
        loadModuleApplicationService();
    }

    @Override
    public void loadModuleApplicationService() {
        SocketClient.initClient(getApplication());
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
