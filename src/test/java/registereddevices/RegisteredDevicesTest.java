package registereddevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Settings' registered devices list the user's devices from the server; one is removed there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisteredDevicesTest extends LoginScreenTestBase {

    @Test
    public void listsTheDevicesAndRemovesOne() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Menu item 14 is settings; clickMenuItem returns false when no such item exists, which
        // fails the assertion.
        assertTrue(shadowOf(main).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        settings.getView().findViewById(R.id.manage_devices_rl).performClick();
        // Idling runs the pending fragment transaction so findFragmentById sees the devices
        // screen.
        ShadowLooper.idleMainLooper();
        Fragment devices = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(devices instanceof RegisteredDevicesFragment);
        // Rows arrive asynchronously from the server, so wait for one name before checking the
        // header count.
        waitFor(() -> shows(devices.getView(), "Alice's tablet"));
        assertTrue(shows(devices.getView(), "Registered devices (2)"));
        assertTrue(shows(devices.getView(), "Alice's phone"));
        assertFalse(shows(devices.getView(), "Bob's phone"));

        RecyclerView list = devices.getView().findViewById(R.id.action_button);
        // The later wait expects this second row to be Alice's tablet.
        list.getChildAt(1).findViewById(R.id.btn_DeRegistered_device).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal goes through the server before the list redraws, hence the wait.
        waitFor(() -> !shows(devices.getView(), "Alice's tablet"));
        assertTrue(shows(devices.getView(), "Registered devices (1)"));
        // Back in settings the row counts what is left.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) settings.getView().findViewById(R.id.num_devices)).getText().toString());
    }
}
