package com.garrinix.screens.impression;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import attachments.PersonProfileFragment;
import profile.ProfileFragment;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Impressions (menu page 18) shows the impressions the user received, and on its second tab those the user gave.
 * The selected received row (the first, its detail shown) is drawn in a colour that stands out from the
 * other row's, and each row's texts read on their row. On Given each row shows whole, over no other; a
 * giver's picture opens his card, with his name, title and phone, whose Profile button opens his profile.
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
        // On the Given tab each row, scrolled into view, shows whole, over no other row and not under the
        // detail pane of the selected (first) one.
        pressTab(main, R.string.label_given);
        waitFor(() -> seen(main, "Carol Diaz") && seen(main, "Your report on the shop floor audit was clear and complete."));
        String[][] rows = {{"Carol Diaz", "Your report on the shop floor audit was clear and complete."},
                {"Erin Brooks", "Thanks for covering the late shift during the stock count."}};
        RecyclerView given = (RecyclerView) row(Drawn.text(sent, rows[0][0])).getParent();
        for (int i = 0; i < rows.length; i++) {
            given.smoothScrollToPosition(i);
            settle(main);
            for (String text : rows[i]) assertTrue(text, Drawn.inFull(Drawn.text(sent, text)) && Drawn.whole(Drawn.text(sent, text)));
            View row = row(Drawn.text(sent, rows[i][1]));
            assertFalse(Drawn.overlap(row, main.findViewById(R.id.detailContainer)));
            for (int j = 0; j < given.getChildCount(); j++) {
                if (given.getChildAt(j) != row) assertFalse(Drawn.overlap(row, given.getChildAt(j)));
            }
        }
        // Back on Received, the giver's picture opens his card, which shows the name, title and work phone
        // the server holds for him, and its Profile button opens his profile.
        pressTab(main, R.string.label_received);
        ((RecyclerView) received.findViewById(R.id.rcyImpressionList)).smoothScrollToPosition(0);
        settle(main);
        press(row(Drawn.text(received, "Bob Lee")).findViewById(R.id.photo));
        waitFor(() -> card(main) != null && shows(card(main), "Developer"));
        // The name is seen whole, its colour readable on the card's ground beside it.
        TextView name = Drawn.text(card(main), "Bob Lee");
        assertTrue(Drawn.seen(name) && Drawn.whole(name) && Drawn.readable(name, name.getWidth() + 2));
        assertTrue(seen(main, "Developer") && seen(main, "555-0142"));
        assertNull(messageShown());
        press(Drawn.text(card(main), main.getString(R.string.profile)));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment
                && seen(main, "Bob Lee"));
    }

    /** Presses the tab with the title, then lets the pager move to its page. */
    private static void pressTab(SPCActivity main, int title) throws InterruptedException {
        View tab = Drawn.text(main.findViewById(R.id.tabs), main.getString(title));
        while (!tab.isClickable()) tab = (View) tab.getParent();
        press(tab);
        settle(main);
    }

    /** Two seconds of the screen's frames, in which a pager or list scrolled moves to its place. */
    private static void settle(SPCActivity main) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Drawn.frame(main);
            Thread.sleep(10);
        }
    }

    /** The person's card on screen, or null. */
    private static View card(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof PersonProfileFragment ? f.getView() : null;
    }

    /** The list row that holds the view. */
    private static View row(View t) {
        while (!(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        return t;
    }

    /** The colour the window draws at the top left corner of the list row that holds t. */
    private static int rowColour(Bitmap window, View t) {
        int[] at = new int[2];
        row(t).getLocationInWindow(at);
        return window.getPixel(at[0] + 1, at[1] + 1);
    }

    /** Whether t is seen and its text reads beside its words (its right end, where no line reaches). */
    private static boolean readable(TextView t) {
        return Drawn.seen(t) && Drawn.readable(t, t.getWidth() - 1);
    }
}
