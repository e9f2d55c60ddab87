package app.spc

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.garrinix.screens.dashboard.dashboardRebuild.models.LXPAuthBeanResponse
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsStore
import com.garrinix.analytics.AnalyticsUtil
import app.checklist.ChecklistOfflineDataDao
import com.garrinix.helperJetpack.Status
import app.dashboard.learnings.DashboardLearningsStore
import app.learning.remotekeys.ChecklistDao
import app.learning.remotekeys.RemoteKeysDao
import app.myteam.search.MyTeamSearchDataSource
import checklist.sync.ChecklistSyncManager
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repo.LogoutRepository
import repo.SPCRepository
import session.LogoutCallback
import sharedmodule.Config
import sharedmodule.ModuleConfig

/**
 * The main screen's view model (activity scoped): signing out.
 */
class SPCViewModel(
    private val myTeamSearchDataSource: MyTeamSearchDataSource,
    private val dashboardLearningsStore: DashboardLearningsStore,
    private val analyticsStore: AnalyticsStore,
    private val logoutRepository: LogoutRepository,
    private val spcRepository: SPCRepository,
    private val checklistSyncManager: ChecklistSyncManager,
    private val checklistOfflineDataDao: ChecklistOfflineDataDao,
    private val checklistDao: ChecklistDao,
    private val remoteKeysDao: RemoteKeysDao,
) : ViewModel() {

    /**
     * The session's sign-in to the learner experience portal, fetched once for the activity; null
     * when the server gives none.
     */
    val lxpAuth: LiveData<LXPAuthBeanResponse.LXPAuthBean?> by lazy {
        liveData {
            val result = spcRepository.getLXPAuthInfo()
            val auth = if (result.state == Status.SUCCESS) result.value?.lxpAuthBean else null
            // The feed's clients read the second backend's address and token from ModuleConfig.
            auth?.let { ModuleConfig.setConfig(Config(it.url ?: "", it.accessToken ?: "")) }
            emit(auth)
        }
    }

    /** Sends the usage logs stored on the device (AnalyticsUtil keeps them for batches) to the server. */
    fun syncAnalyticsLogs() {
        viewModelScope.launch(Dispatchers.IO) { AnalyticsUtil.syncLogs(analyticsStore) }
    }

    /**
     * Ends the session: unless the device management ends it (fromEmm), the server is told to drop
     * the device's push registration and the session; then the user's stored data and session
     * preferences are cleared, and the callback gets the page a global logout returns to.
     */
    fun logout(fromEmm: Boolean, activity: Activity?, callback: LogoutCallback) {
        viewModelScope.launch {
            var returnLaunchUrl: String? = null
            if (!fromEmm) {
                val fcmToken = SecurePrefs.getInstance().getString("FCM_TOKEN")
                if (fcmToken != null) {
                    logoutRepository.deRegisterFcmToken(fcmToken)
                }
                val result = logoutRepository.logoutUser()
                if (result.state == Status.SUCCESS && AppshellConfiguration.getInstance().isGlobalLogoutEnabled()) {
                    returnLaunchUrl = result.value
                }
            }
            withContext(Dispatchers.IO) {
                dashboardLearningsStore.clear()
                checklistOfflineDataDao.clearAllChecklistOfflineData()
                checklistDao.clearChecklists()
                checklistDao.clearLearners()
                remoteKeysDao.clearRemoteKeys()
            }
            SessionCleaner.clearOAuthPrefs()
            SessionCleaner.clearAuthTokens()
            SessionCleaner.clearTwoFactorPrefs()
            SessionCleaner.clearFirebaseConfig()
            SessionCleaner.clearTouPrefs()
            callback.onLogoutComplete(returnLaunchUrl)
        }
    }
}
