package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.checklist.ChecklistOfflineDataDao;
import app.core.DatabaseHolder;
import app.core.DatabaseInjector;
import app.injection.DatabaseModule;
import app.providers.RepositoryFactory;

import checklist.ChecklistSubmitterFactory;
import checklist.sync.SyncWorkerInjector;

import com.garrinix.common.libRichText.RichTextActivity;
import com.garrinix.common.libRichText.RichTextActivityHelper;
import com.garrinix.screens.learning.checklist_new.sync.ChecklistSyncWorkerParent;
import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;
import com.garrinix.screens.login.LoginActivity;
import com.garrinix.screens.login.LoginFragmentHolder;
import com.garrinix.screens.share.ShareActivity;
import com.garrinix.screens.share.ShareActivityInjector;
import com.garrinix.spc.FullScreenImageActivity;
import com.garrinix.spc.FullScreenImageActivityInjectorSetter;
import com.garrinix.spc.SCApplication;
import com.garrinix.spc.SCApplicationInjectorSetter;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.SPCActivityInjectorSetter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import di.listener.ListenerFactory;

/**
 * The application component, written out the way Dagger would generate it: one database for the
 * process, activity injectors that hand each activity its fragment injector, and the
 * application's activity and service injectors.
 */
public final class DaggerAppComponent implements AppComponent {

    private final Provider<SabaCloudDatabase> databaseProvider;

    private final Provider<ChecklistOfflineDataDao> checklistOfflineDataDaoProvider;

    private DaggerAppComponent(Application application) {
        DatabaseModule databaseModule = new DatabaseModule();
        this.databaseProvider = DoubleCheck.provider(() -> databaseModule.provideDatabase(application));
        this.checklistOfflineDataDaoProvider =
                () -> databaseModule.provideChecklistOfflineDataDao(databaseProvider.get());
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(SPCActivity.class, injectorFactory((SPCActivity activity) ->
                SPCActivityInjectorSetter.setFragmentInjector(activity, fragmentInjector())));
        map.put(LoginActivity.class, injectorFactory((LoginActivity activity) ->
                LoginFragmentHolder.injectFragmentInjector(activity, fragmentInjector())));
        map.put(FullScreenImageActivity.class, injectorFactory((FullScreenImageActivity activity) ->
                FullScreenImageActivityInjectorSetter.setFragmentInjector(activity, fragmentInjector())));
        map.put(ShareActivity.class, injectorFactory((ShareActivity activity) ->
                ShareActivityInjector.injectFragmentInjector(activity, fragmentInjector())));
        map.put(RichTextActivity.class, injectorFactory((RichTextActivity activity) ->
                RichTextActivityHelper.setFragmentInjector(activity, fragmentInjector())));
        return map;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        return new HashMap<>();
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectorFactories() {
        return new HashMap<>();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    @Override
    public void injectApplication(SCApplication scApplication) {
        DispatchingAndroidInjector<Activity> activityInjector =
                DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
        DispatchingAndroidInjector<Service> serviceInjector =
                DispatchingAndroidInjector_Factory.newInstance(serviceInjectorFactories(), Collections.emptyMap());
        SCApplicationInjectorSetter.setActivityInjector(scApplication, activityInjector);
        SCApplicationInjectorSetter.setServiceInjector(scApplication, serviceInjector);
    }

    @Override
    public void inject(DatabaseHolder ourInstance) {
        DatabaseInjector.injectDatabase(ourInstance, databaseProvider.get());
    }

    @Override
    public void inject(ChecklistSyncWorkerParent worker) {
        SyncWorkerInjector.injectRepository(worker, RepositoryFactory.newInstance(
                ChecklistSubmitterFactory::newInstance,
                () -> ListenerFactory.newInstance(checklistOfflineDataDaoProvider),
                checklistOfflineDataDaoProvider));
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(application);
        }
    }
}
