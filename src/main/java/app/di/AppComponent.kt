package app.di

import android.app.Application
import app.core.DatabaseHolder
import com.garrinix.screens.learning.checklist_new.sync.ChecklistSyncWorkerParent
import com.garrinix.spc.SCApplication

/**
 * Application level component which injects the top level instances.
 */
interface AppComponent {

    /**
     * The SCApplication instance receives the top level instances.
     */
    fun injectApplication(scApplication: SCApplication)

    fun inject(ourInstance: DatabaseHolder)
    fun inject(worker: ChecklistSyncWorkerParent)


    // builds the component with the application instance
    interface Builder {

        // Returns the Builder so this call chains into build().
        fun setApplication(application: Application): Builder

        fun build(): AppComponent
    }
}
