package com.garrinix.spc;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.DatabaseHolder;
import app.di.AppComponent;
import app.di2.KoinBootstrap;
import app.lock.SmartLockLifecycleObserver;
import app.permission.PermissionPreferences;
import app.tracking.ActivityTracker;

import com.garrinix.util.AppSession;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.Logger;
import com.garrinix.util.Prefs;
import com.garrinix.util.SBXDataStoreManager;
import com.garrinix.util.SnackbarUtil;

import injection.ActivityInjectorOwner;
import injection.DispatchingInjector;
import injection.Injector;
import injection.ServiceInjectorOwner;

/**
 * Description  : Contains application initialization code.
 */
public class SCApplication extends Application implements ActivityInjectorOwner,ServiceInjectorOwner {
    /**
     * Static copy for callers without an Application reference; it stays null until onCreate has
     * run.
     */
    private static AppComponent sharedAppComponent;
    private AppComponent appComponent;

    private SmartLockLifecycleObserver lifecycleObserver = new SmartLockLifecycleObserver();

    /**
     * Gets AppComponent instance.
     *
     * @return AppComponent instance
     */
    public static AppComponent getSharedAppComponent() {
        return sharedAppComponent;
    }

    /**
     * registerLifeCycleObserver
     */
    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    DispatchingInjector<Activity> activityInjector;

    DispatchingInjector<Service> serviceInjector;

    @Override
    public DispatchingInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public Injector<Service> serviceInjector() {
        return serviceInjector;
    }

    /**
     * Gets AppComponent instance.
     *
     * @return AppComponent instance
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSession.getInstance().setContext(this);
        SBXDataStoreManager.initDataStore(getApplicationContext());
        registerLifecycleObserver();
        appComponent = ActivityTracker.installTracker(this, lifecycleObserver);
        sharedAppComponent = appComponent;
        DatabaseHolder.getInstance().register(this);
        new KoinBootstrap(getApplicationContext()).createKoin();
        Logger.logLong("SCApplication", "onCreate--------->");
        Prefs.init(getApplicationContext());
        PermissionPreferences.INSTANCE.init(getApplicationContext());
        // Reset on every process start so the TLS check runs again.
        DeviceInfoUtils.tlsChecked = false;
        AppSession.getInstance().initialize(getApplicationContext());
        SnackbarUtil.init(getApplicationContext());
    }
}
