/*
 * Sets up process-wide state once, at application start. onCreate hands the context to
 * AppshellConfiguration, starts the data store, and attaches the SmartLockLifecycleObserver to the
 * process lifecycle. It then installs ActivityTracker and keeps the returned AppComponent both per
 * instance and in a static for getSharedAppComponent. After that it starts Koin and the prefs,
 * permission and snackbar helpers. The activity and service injectors are filled in from outside
 * by SCApplicationInjectorSetter and handed to dagger-android through the two injector methods.
 */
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

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.SBXDataStoreManager;
import com.garrinix.util.SnackbarUtil;

import dagger.android.HasActivityInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.HasServiceInjector;

/**
 * Description  : Contains application initialization code.
 */
public class SCApplication extends Application implements HasActivityInjector,HasServiceInjector {
    /**
     * Null until onCreate has run, so callers that read it earlier get null.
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

    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<Service> serviceInjector;

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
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
        AppshellConfiguration.getInstance().setContext(this);
        SBXDataStoreManager.initDataStore(getApplicationContext());
        registerLifecycleObserver();
        // The same observer instance registered with the process lifecycle is passed to the
        // tracker, so both act on one object.
        appComponent = ActivityTracker.installTracker(this, lifecycleObserver);
        sharedAppComponent = appComponent;
        DatabaseHolder.getInstance().register(this);
        new KoinBootstrap(getApplicationContext()).createKoin();
        LogUtil.logLong("SCApplication", "onCreate--------->");
        SecurePrefs.init(getApplicationContext());
        PermissionPreferences.INSTANCE.init(getApplicationContext());
        DeviceInfoUtils.tlsChecked = false;
        AppshellConfiguration.getInstance().initialize(getApplicationContext());
        SnackbarUtil.init(getApplicationContext());
    }
}
