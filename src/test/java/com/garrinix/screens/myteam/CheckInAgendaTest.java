package com.garrinix.screens.myteam;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A manager opens the check-ins with a team member from the member's menu: the agenda lists its topics. A topic of
 * the held check-in opens with its comment sheet, read whole at a phone's size, where a revisit status and a comment are
 * submitted; the agenda, read from the server again, opens the topic with them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInAgendaTest extends MyTeamTestBase {

    @Test
    public void showsTheAgendaOfTheCheckIn() throws Exception {
        SPCActivity main = openCheckIns(1);
        waitFor(() -> shows(main, "Customer visits"));
        assertTrue(shows(main, "Visit two customers a month."));

        View pane = openTopic(main, "Customer visits");
        View sheet = main.findViewById(R.id.bottom_container);
        waitFor(() -> sheet.isShown() && Drawn.seen(Drawn.text(sheet, "Comment")));
        assertTrue(Drawn.seen(Drawn.text(pane, "Customer visits")));
        sheet.performClick();
        waitFor(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED,
                () -> ShadowLooper.idleMainLooper(100, MILLISECONDS));
        for (String choice : new String[]{"Do not revisit", "Revisit next check-in", "Revisit later", "Submit"}) {
            TextView shown = Drawn.text(sheet, choice);
            assertTrue(choice, Drawn.seen(shown) && Drawn.whole(shown));
        }

        // Revisit later asks for the weeks the server is sent; the choice then reads them.
        sheet.findViewById(R.id.toggleRight).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog weeks = ShadowDialog.getLatestDialog();
        assertTrue(Drawn.seen(Drawn.text(weeks.getWindow().getDecorView(), "Revisit in how many weeks?")));
        ((EditText) weeks.findViewById(R.id.dialogInputInputField)).setText("2");
        weeks.findViewById(R.id.btnRevisitDialogSave).performClick();
        waitFor(() -> shows(sheet, "Revisit in 2 weeks"));
        ((EditText) sheet.findViewById(R.id.searchInput)).setText("Both January visits are booked.");
        sheet.findViewById(R.id.submitButton).performClick();
        waitFor(() -> !sheet.findViewById(R.id.submitButton).isEnabled());

        // The agenda read again from the server: the topic keeps its revisit status and comment.
        main.onBackPressed();
        waitFor(() -> section(main) != null && shows(section(main), "Carol Diaz"));
        checkInsOf(main, 1);
        openTopic(main, "Customer visits");
        View again = main.findViewById(R.id.bottom_container);
        waitFor(() -> again.isShown());
        assertEquals("Both January visits are booked.", ((EditText) again.findViewById(R.id.searchInput)).getText().toString());
        assertTrue(((ToggleButton) again.findViewById(R.id.toggleRight)).isChecked());
        assertTrue(shows(again, "Revisit in 2 weeks"));
    }
}
