/*
 * Assigns a SabaCloudDatabase to a DatabaseHolder's package-visible database field, replacing any
 * earlier value.
 */
package app.core;

import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;

public final class DatabaseInjector {
    public static void injectDatabase(DatabaseHolder databaseHolder, SabaCloudDatabase sabaCloudDatabase) {
        databaseHolder.database = sabaCloudDatabase;
    }
}
