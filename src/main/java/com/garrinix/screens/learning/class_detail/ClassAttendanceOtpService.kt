/*
 * Checks an attendance OTP that the user typed as an inline reply to a notification, then reports
 * the outcome in a new notification. onStartCommand reads the reply text and the extras into
 * fields. It asks the repository to verify the code and observes the LiveData result, with the
 * service as lifecycle owner. handleLoadResult then posts under the same notification id. On
 * success it shows a plain success message. On error it shows the error text with a fresh reply
 * action from buildReplyAction, whose intent restarts this service so the user can retry. Either
 * outcome stops the service.
 */
package com.garrinix.screens.learning.class_detail

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleService
import app.classdetail.ClassDetailRepository
import app.core.Resource2
import dagger.android.AndroidInjection
import app.notification.NotificationHelper
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.login.LoginActivity
import javax.inject.Inject

class ClassAttendanceOtpService : LifecycleService() {

    @Inject
    lateinit var classDetailRepository: ClassDetailRepository

    /**
     * These fields are filled from extras on each start and read back when the verify result
     * arrives. A later start therefore overwrites the values that an earlier, still-pending result
     * will use.
     */
    private var sessionId = ""
    private var classId = ""
    private var notificationId = 0
    private var title = ""

    override fun onCreate() {
        // Injection runs before super.onCreate and before any start command, because
        // onStartCommand uses classDetailRepository straight away.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    private fun buildReplyAction(
        notificationId: Int,
        sessionId: String,
        classId: String,
        title: String
    ): Notification.Action {
        val replyLabel = resources.getString(R.string.notification_reply_action_label)
        // This key must match the one read in onStartCommand, or the typed reply is not found
        // there.
        val remoteInput = RemoteInput.Builder("notification_reply_action_key")
            .setLabel(replyLabel)
            .build()

        // The intent targets this service, so sending a reply re-enters onStartCommand with these
        // extras. eventId, srcObjId and id are not included, so they read as empty on that start.
        val intent = Intent(this, ClassAttendanceOtpService::class.java)
        intent.putExtra("sessionId", sessionId)
        intent.putExtra("classId", classId)
        intent.putExtra("notificationId", notificationId)
        intent.putExtra("title", title)

        // From Android S a PendingIntent must declare its mutability, and it has to be mutable so
        // the system can add the reply text to it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        // The request code is fixed at 1 and FLAG_UPDATE_CURRENT is set, so every new reply action
        // reuses one PendingIntent and swaps in the newest extras.
        val pendingIntent =
            PendingIntent.getService(applicationContext, 1, intent, flags)

        return Notification.Action.Builder(
            R.drawable.ic_reply,
            replyLabel, pendingIntent
        )
            .addRemoteInput(remoteInput)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent stops this start and asks for no restart.
        if (intent == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        val input = remoteInput?.getCharSequence("notification_reply_action_key").toString()

        var srcObjId = ""
        var id = ""
        var eventId = ""
        // Fields are overwritten on every start; missing extras fall back to "" or 0.
        intent?.let {
            val bundle: Bundle? = it.extras
            sessionId = bundle?.getString("sessionId") ?: ""
            classId = bundle?.getString("classId") ?: ""
            notificationId = bundle?.getInt("notificationId") ?: 0
            title = bundle?.getString("title") ?: ""
            eventId = bundle?.getString("eventId") ?: ""
            srcObjId = bundle?.getString("srcObjId") ?: ""
            id = bundle?.getString("id") ?: ""
        }

        // pIntent, handed to the notification helper below, opens LoginActivity with this marker
        // extra and the three ids copied in below.
        val intentToOpenNotification = Intent(this, LoginActivity::class.java)
        intentToOpenNotification.action = Intent.ACTION_MAIN
        intentToOpenNotification.putExtra(
            "com.garrinix.screens.login.comingFromLogOutPage",
            "INTENT_TO_SEND_FB_NOTIFICATION"
        )

        val extras = Bundle()
        extras.putString("srcObjId", srcObjId)
        extras.putString("id", id)
        extras.putString("eventId", eventId)
        extras.putString("google.sent_time", "1499086399851")

        intentToOpenNotification.putExtras(extras)
        // The notification id serves as the request code, so notifications with different ids keep
        // separate PendingIntents.
        val pIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intentToOpenNotification,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Because the service is the observer's owner, delivery ends once the service is
        // destroyed, which stopSelf in handleLoadResult brings about.
        classDetailRepository.verifyOtp(input, classId, sessionId)
            .observe(this, { result ->
                handleLoadResult(this, pIntent, result)
            })
        return START_STICKY
    }

    companion object {
        private fun handleLoadResult(
            service: ClassAttendanceOtpService,
            pIntent: PendingIntent?,
            result: Resource2<Boolean>
        ) {
            when (result.state) {
                // Nothing is shown while the check is still running.
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    val notificationHelper = NotificationHelper.getInstance(service)
                    val builder = notificationHelper.buildNotification(
                        service.title,
                        service.getString(R.string.you_have_attended),
                        pIntent,
                        false,
                        false
                    )
                    // Posting under notificationId replaces any notification already shown with
                    // that id, such as the one carrying the reply prompt.
                    notificationHelper.showNotification(service.notificationId, builder)
                    service.stopSelf()
                }
                Status.ERROR -> {
                    val notificationHelper = NotificationHelper.getInstance(service)
                    // The error text from result.info is shown together with a new reply action,
                    // so the user can enter the code again.
                    val builder = notificationHelper.buildNotificationWithAction(
                        service.title,
                        result.info,
                        pIntent,
                        false,
                        false,
                        service.buildReplyAction(
                            service.notificationId,
                            service.sessionId,
                            service.classId,
                            service.title
                        )
                    )
                    notificationHelper.showNotification(service.notificationId, builder)
                    service.stopSelf()
                }
            }
        }
    }
}
