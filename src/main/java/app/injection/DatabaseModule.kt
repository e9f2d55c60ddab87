/*
 * Builds the app's single Room database file with a fixed migration chain, then exposes individual
 * DAO or store objects taken from that database. Every provider after provideDatabase takes the
 * built database as input, so the database must exist before any of them is called.
 */
package app.injection

import android.app.Application
import androidx.room.Room
import app.analytics.AnalyticsStore
import app.checklist.ChecklistOfflineDataDao
import app.dashboard.learnings.DashboardLearningsStore
import app.learning.remotekeys.ChecklistDao
import app.learning.remotekeys.RemoteKeysDao
import app.myteam.search.MyTeamSearchDataSource
import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase

class DatabaseModule {

    /**
     * Migrations run step by step from version 1 up to 8. When no chain of them reaches the
     * current schema, the destructive fallback drops and recreates the tables, losing stored rows.
     * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
     */
    fun provideDatabase(app: Application): SabaCloudDatabase =
        Room.databaseBuilder(
            app,
            SabaCloudDatabase::class.java,
            "SabaCloud.db"
        )
            .addMigrations(
                SabaCloudDatabase.Migration1To2(),
                SabaCloudDatabase.Migration2To3(),
                SabaCloudDatabase.Migration3To4(),
                SabaCloudDatabase.Migration4To5(),
                SabaCloudDatabase.Migration5To6(),
                SabaCloudDatabase.Migration6To7(),
                SabaCloudDatabase.Migration7To8()
            )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()

    /**
     * Each provider just returns one accessor of the given database, so repeated calls with the
     * same database hand back that database's objects rather than building new storage.
     */
    fun provideLearningsOfflineDataDao(db: SabaCloudDatabase): DashboardLearningsStore = db.dashboardLearningsStore()

    fun provideChecklistOfflineDataDao(db: SabaCloudDatabase): ChecklistOfflineDataDao = db.analyticsDao()

    fun provideMyTeamDao(db: SabaCloudDatabase): MyTeamSearchDataSource = db.teamDao()

    fun provideFendaRioDao(db: SabaCloudDatabase): ChecklistDao = db.dashboardDao()

    fun provideAnalyticsLogDao(db: SabaCloudDatabase): AnalyticsStore = db.checklistDao()
    
    fun provideRemoteKeysDao(db: SabaCloudDatabase): RemoteKeysDao = db.remoteKeysDao()
}
