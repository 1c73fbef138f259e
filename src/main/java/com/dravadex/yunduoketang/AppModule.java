package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide bindings. Each one is a singleton within its component.
 */
@Module
public class AppModule {
    private Context mContext;

    /**
     * Used by DaggerAppComponent.builder().build() when no module is set; takes the application
     * context kept by YunApplation.
     */
    public AppModule() {
        this(YunApplation.context);
    }

    public AppModule(Context context) {
        mContext = context;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    NetManager provideNetManager(Context context) {
        return new NetManager(context);
    }

    /**
     * The session comes from DaoInstance, so every component shares the one database session.
     */
    @Singleton
    @Provides
    DaoSession provideSession(Context context) {
        return DaoInstance.getInstance().getDaoSession();
    }

    @Singleton
    @Provides
    NetTikuManager provideNetTikuManager(Context context) {
        return new NetTikuManager(context);
    }

    @Singleton
    @Provides
    CourseManager provideCourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        return new CourseManager(context, netManager, daoSession);
    }

    @Singleton
    @Provides
    HomePageManager provideHomeManager(Context context, NetManager netManager) {
        return new HomePageManager(context, netManager);
    }
}
