/*
 * Keeps one shared instance whose database field stays null until register() has the application's
 * component inject into it; getDatabase() only reads that field.
 */
package app.core;

import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;
import com.garrinix.spc.SCApplication;

public class DatabaseHolder {
    private static final DatabaseHolder INSTANCE = new DatabaseHolder();

    SabaCloudDatabase database;

    private DatabaseHolder() {

    }

    public static DatabaseHolder getInstance() {
        return INSTANCE;
    }

    public SabaCloudDatabase getDatabase() {
        return database;
    }

    /**
     * Always injects the static INSTANCE, whichever reference this is called on.
     */
    public void register(SCApplication application) {
        application.getAppComponent().inject(INSTANCE);
    }

}
