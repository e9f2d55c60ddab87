/*
 * Connects dependency injection to the process lifecycle. installTracker builds the Dagger
 * component, injects the application, and registers one set of activity callbacks. On each create,
 * handleActivity injects the activity when it qualifies and registers a recursive fragment
 * callback on each FragmentActivity. The smart lock observer gets setActivity on every resume and
 * onActivityPaused on every pause. Each call to installTracker registers another set of callbacks.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.lock.SmartLockLifecycleObserver;

import com.garrinix.spc.SCApplication;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the application component and follows every activity of the process: an activity that
 * hands out a fragment injector is injected when it is created, its {@link ScreenContract}
 * fragments when they are created, and the smart lock observer always holds the resumed activity.
 */
public final class ActivityTracker {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private ActivityTracker() {
    }

    public static AppComponent installTracker(SCApplication application, SmartLockLifecycleObserver observer) {
        AppComponent appComponent = DaggerAppComponent.builder().setApplication(application).build();
        // The application is injected before the callbacks are registered, so its fields are
        // filled before any callback below can run.
        appComponent.injectApplication(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // The create callback runs from the activity's own onCreate, so injected fields
                // are set before the activity's code after super.onCreate uses them.
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // The observer always holds the most recently resumed activity.
                observer.setActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                observer.onActivityPaused();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
        return appComponent;
    }

    private static void handleActivity(Activity activity) {
        // Only activities that hand out a fragment injector are injected. Other FragmentActivity
        // instances still get the fragment callback below.
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                            // The true passed below makes the callback recursive, so child
                            // fragments of fragments are covered too. Only ScreenContract
                            // fragments are injected.
                            if (f instanceof ScreenContract) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }
}
