package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On a tablet, a held check-in, opened from the member's past check-ins, is ended with a comment on its topic and a
 * summary; opened again from the server it is ended (no summary to write) and keeps the comment.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class CheckInEndTest extends MyTeamTestBase {

    @Test
    public void endsTheCheckIn() throws Exception {
        SPCActivity main = openCheckIns(1);
        waitFor(() -> shows(main, "Customer visits"));
        View summary = openHeldCheckIn(main);
        ((EditText) topic(summary, "Customer visits").findViewById(R.id.profileEditText)).setText("Two visits booked for January.");
        ((EditText) summary.findViewById(R.id.edtCheckInMgrSummaryItemComment)).setText("Carol leads the January visits.");
        summary.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !summary.isAttachedToWindow());

        main.onBackPressed();
        waitFor(() -> shows(main, "Customer visits"));
        View again = openHeldCheckIn(main);
        waitFor(() -> shows(again, "Two visits booked for January."));
        assertTrue(shows(again, "Two visits booked for January."));
        assertFalse(again.findViewById(R.id.btnSubmit).isShown());
    }

    /** The check-ins' Past check-ins menu item, then the first of the past check-ins: its summary. */
    private static View openHeldCheckIn(SPCActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.personfragment);
        waitFor(() -> rows(main.findViewById(R.id.recycler_view)) > 0);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        waitFor(() -> main.findViewById(R.id.dialogContainer) != null && rows(main.findViewById(R.id.dialogContainer).findViewById(R.id.recyclerView)) > 0);
        return main.findViewById(R.id.dialogContainer);
    }

    /** The summary's row of the topic (its headers hold a comment field too, hidden). */
    private static View topic(View summary, String title) {
        RecyclerView list = summary.findViewById(R.id.recyclerView);
        for (int i = 0; ; i++) {
            if (shows(list.getChildAt(i), title)) return list.getChildAt(i);
        }
    }

    private static int rows(View list) {
        return list instanceof RecyclerView && list.isShown() ? ((RecyclerView) list).getChildCount() : 0;
    }
}
