package com.garrinix.screens.impression;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * I1: Impressions (menu page 18) shows the impressions the user received, and on its second tab those the user gave.
 * Issue 86 (4): the selected received row (the first, its detail shown) is drawn in a colour that stands out from the
 * other row's, and each row's texts read on their row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionListTest extends ImpressionTestBase {

    @Test
    public void listsReceivedAndSentImpressions() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Thanks for walking me through the release checklist.") && shows(main, "Team player"));
        List<Fragment> lists = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment).getChildFragmentManager().getFragments();
        View received = lists.get(0).getView(), sent = lists.get(1).getView();
        assertTrue(shows(received, "Bob Lee"));
        assertTrue(shows(received, "Thanks for walking me through the release checklist."));
        assertFalse(shows(received, "Your report on the shop floor audit was clear and complete."));
        // The selected row (Bob Lee's) stands out from Dave Nguyen's (the old placeholders were 1.0:1 apart).
        Bitmap window = Drawn.picture(main.getWindow().getDecorView());
        int selected = rowColour(window, Drawn.text(received, "Bob Lee")), other = rowColour(window, Drawn.text(received, "Dave Nguyen"));
        assertTrue(ColorUtils.calculateContrast(selected, other) >= 1.4);
        for (String text : new String[] {"Bob Lee", "11/20/2026", "Thanks for walking me through the release checklist."}) {
            assertTrue(text, readable(Drawn.text(received, text)));
        }
        ((RecyclerView) main.findViewById(R.id.rcyImpressionList)).scrollToPosition(1);
        waitFor(() -> shows(received, "Good catch on the budget numbers."));
        for (String text : new String[] {"Dave Nguyen", "11/12/2026", "Good catch on the budget numbers."}) {
            assertTrue(text, readable(Drawn.text(received, text)));
        }
        waitFor(() -> shows(sent, "Your report on the shop floor audit was clear and complete."));
        assertTrue(shows(sent, "Carol Diaz"));
        assertFalse(shows(sent, "Bob Lee"));
    }

    /** The colour the window draws at the top left corner of the list row that holds t. */
    private static int rowColour(Bitmap window, View t) {
        while (!(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        int[] at = new int[2];
        t.getLocationInWindow(at);
        return window.getPixel(at[0] + 1, at[1] + 1);
    }

    /** Whether t is seen and its text reads beside its words (its right end, where no line reaches). */
    private static boolean readable(TextView t) {
        return Drawn.seen(t) && Drawn.readable(t, t.getWidth() - 1);
    }
}
