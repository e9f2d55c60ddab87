/*
 * Starts the global Koin context with the Android context, logging and the app modules, after
 * preparing permission preferences.
 */
package app.di2

import android.content.Context
import app.permission.PermissionPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class KoinBootstrap(
    private val context: Context,
) {

    private fun KoinApplication.configureKoin() {
        androidContext(context)
        androidLogger()
        modules(getModules())
    }

    /**
     * Call this once per process, because startKoin throws if a global Koin context already
     * exists.
     */
    fun createKoin(): KoinApplication {
        // PermissionPreferences is initialized before Koin starts
        PermissionPreferences.init(context = context)
        return startKoin {
            configureKoin()
        }
    }
}
