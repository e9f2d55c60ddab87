/*
 * Posts a registration push for alice through the messaging service and checks that one
 * notification with that title is shown. It then follows the tap through PushTestBase.tap, which
 * starts LoginActivity on the notification's saved intent and builds the main screen from the
 * activity LoginActivity starts next. The test ends once the class detail shows the class's id.
 */
package com.garrinix.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.classdetail.ClassDetailFragment;

/** A push about alice's registration is shown; its tap opens the class through LoginActivity and the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationTest extends PushTestBase {

    @Test
    public void aPushIsShownAndItsTapOpensTheClass() throws Exception {
        logInWithPush();
        receive("title", "Registration confirmed", "body", "You are registered for Effective feedback.",
                "eventId", "nevnt000000000001010", "srcObjId", "class000000000007201", "id", "regdw000000000007001");
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("Registration confirmed", shown.extras.getString(Notification.EXTRA_TITLE));

        SPCActivity main = tap(shown);
        // The container is polled until it holds ClassDetailFragment, because the fragment arrives
        // only after the main screen handles the intent.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ClassDetailFragment);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof ClassDetailFragment);
        waitFor(() -> shows(detail.getView(), "Class ID: 00007201"));
    }
}
