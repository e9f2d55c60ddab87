/*
 * Picks a landing page from settings and follows it through three checkpoints. First, the choice
 * must show up in the server's log and on the settings row. Second, it must open on the next
 * sign-in. Third, the landing-page list must come back after the activity is recreated. main,
 * again and the recreated activity are distinct instances, and the last step finds the new one by
 * excluding the other two.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import announcements.AnnouncementsFragment;
import app.checklist.ui.LandingPageFragment;

/**
 * The landing page chosen in settings on an upright phone (Done, then OK) is stored on the server, settings show it,
 * and the next sign-in opens it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandingPageChoiceTest extends LoginScreenTestBase {

    @Test
    public void theChosenLandingPageOpensOnTheNextSignIn() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        settings.getView().findViewById(R.id.landingPageRow).performClick();
        ShadowLooper.idleMainLooper();
        Fragment choice = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(choice instanceof LandingPageFragment);
        RecyclerView list = choice.getView().findViewById(R.id.listPanelRecyclerView);
        // The adapter may be set or filled later, so the list is searched only once it holds at
        // least one item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View announcements = Drawn.text(list, "Announcements");
        assertTrue(Drawn.seen(announcements));
        while (announcements.getParent() != list) announcements = (View) announcements.getParent();
        // The loop above climbs to the RecyclerView's direct child, the item view whose click
        // selects the row.
        announcements.performClick();
        ShadowLooper.idleMainLooper();
        View done = choice.getView().findViewById(R.id.btn_done_landing_page);
        assertTrue(Drawn.seen(done) && Drawn.whole((TextView) done));
        done.performClick();
        waitFor(() -> messageShown() != null);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.printed("POST /Saba/api/people/setPreference/emplo000000000001001/prefr000000000001041/syslv000000000002308"));
        assertEquals("Announcements", ((TextView) settings.getView().findViewById(R.id.landingPage_details_text)).getText().toString());

        // Log out from settings and sign in again: the main screen opens on the announcements.
        SPCActivity again = logOutAndSignIn(main, "alice", "alice-pass1");
        ShadowLooper.idleMainLooper();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof AnnouncementsFragment);

        // The landing page list opened again from settings survives the system recreating the screen (as a rotation does).
        assertTrue(shadowOf(again).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        again.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment).getView().findViewById(R.id.landingPageRow).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LandingPageFragment);
        // recreate() replaces again with a new SPCActivity instance, as a configuration change
        // does, and the fragment manager restores its fragments into it.
        again.recreate();
        ShadowLooper.idleMainLooper();
        FragmentActivity turned = null;
        // Scans the resumed activities for an SPCActivity that is neither the first nor the second
        // sign-in. If more than one matches, the last one listed wins; if none matches, turned
        // stays null and the next assertion fails.
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof SPCActivity && shown != main && shown != again) turned = (FragmentActivity) shown;
        }
        assertNotNull(turned);
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LandingPageFragment);
    }
}
