/*
 * Checks and then unchecks one item through itemBox, each time waiting for the evaluated-items
 * counter to move: from 0/3 to 1/3, then back to 0/3.
 */
package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Checking an item completes it on the server, unchecking reopens it; the checklist shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistItemCompleteTest extends ChecklistTestBase {

    @Test
    public void checkingAnItemCompletesIt() throws Exception {
        openChecklist();
        itemBox("Before you start", "Find the fire exits").setChecked(true);
        waitFor(() -> shows(screen, "1/3 items evaluated"));
        assertTrue(shows(screen, "In progress"));
        // itemBox is looked up again after the wait, so the assertion reads the row as it is shown
        // after the update.
        CheckBox box = itemBox("Before you start", "Find the fire exits");
        assertTrue(box.isChecked());

        box.setChecked(false);
        waitFor(() -> shows(screen, "0/3 items evaluated"));
        assertFalse(itemBox("Before you start", "Find the fire exits").isChecked());
    }
}
