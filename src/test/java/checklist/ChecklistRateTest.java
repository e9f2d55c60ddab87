/*
 * Drives the checklist screen that ChecklistTestBase opens for alice. It clicks a rating circle
 * inside one item's row, then waits until that item's row shows the new level and the screen shows
 * the checklist as in progress.
 */
package checklist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import com.garrinix.spc.R;

/** A rating circle tapped on an item rates it on the server; the item then shows the level's name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistRateTest extends ChecklistTestBase {

    @Test
    public void aRatingCircleRatesTheItem() throws Exception {
        openChecklist();
        View row = itemRow("Before you start", "Read the safety guide");
        assertTrue(shows(row, "Not rated"));
        RecyclerView circles = row.findViewById(R.id.recycleViewChecklistRating);
        // getChildAt(1) picks the second circle in the row's rating list. The expected label
        // Confident follows from that position, so reordering the levels changes what this test
        // must expect.
        circles.getChildAt(1).performClick();
        // itemRow is called anew on each poll rather than reusing row, so the check reads whatever
        // view the list binds to the item at that moment.
        waitFor(() -> shows(itemRow("Before you start", "Read the safety guide"), "Confident"));
        assertTrue(shows(screen, "In progress"));
        assertTrue(((TextView) itemRow("Before you start", "Read the safety guide").findViewById(R.id.txtRate))
                .getText().toString().equals("Confident"));
    }
}
