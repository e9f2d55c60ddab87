package com.garrinix.screens.impression;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * An impression tapped in the received list opens below it with its giver, badge and text: the giver's picture and
 * name whole, the text whole once the detail is scrolled to it, none of them under the Acknowledge button; the detail
 * from the top of its pane, Acknowledge whole above the bottom navigation, its label readable on its fill, as is the
 * toolbar's Add on the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionDetailTest extends ImpressionTestBase {

    @Test
    public void opensTheTappedImpression() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        assertFalse(shows(main, "Innovator"));
        // The toolbar's Add reads on the toolbar's colour.
        assertTrue(Drawn.readable(main.binding.toolbar.findViewById(R.id.add), 1));
        RecyclerView received = main.findViewById(R.id.rcyImpressionList);
        assertTrue(Drawn.shownWhole(received, "Thanks for walking me through the release checklist."));
        received.scrollToPosition(1);
        waitFor(() -> shows(received, "Good catch on the budget numbers."));
        assertTrue(Drawn.shownWhole(received, "Good catch on the budget numbers."));
        click(main, "Good catch on the budget numbers.");
        waitFor(() -> shows(main, "Innovator"));
        assertFalse(shows(main, "Team player"));
        View detail = main.findViewById(R.id.detailContainer), picture = detail.findViewById(R.id.thumbImage);
        TextView button = detail.findViewById(R.id.profileActionButton);
        TextView name = Drawn.text(detail, "Dave Nguyen"), text = Drawn.text(detail, "Good catch on the budget numbers.");
        Rect shown = new Rect(), pane = new Rect(), bar = new Rect();
        assertTrue(Drawn.inFull(picture) && picture.getGlobalVisibleRect(shown));
        // The detail shows from the pane's top (its 16 dp padding), no empty bar above it; Acknowledge
        // stands whole above the bottom navigation without a scroll, its label readable on its fill.
        detail.getGlobalVisibleRect(pane);
        assertTrue(shown.top - pane.top <= 16 * detail.getResources().getDisplayMetrics().density);
        main.binding.bottomNavigation.getGlobalVisibleRect(bar);
        assertTrue(Drawn.inFull(button) && Drawn.whole(button) && button.getGlobalVisibleRect(shown) && shown.bottom <= bar.top);
        assertTrue(Drawn.readable(button, button.getTotalPaddingLeft() / 2));
        assertTrue(Drawn.seen(name) && Drawn.whole(name));
        text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(Drawn.seen(text) && Drawn.whole(text) && button.isShown());
        assertFalse(Drawn.overlap(picture, button) || Drawn.overlap(name, button) || Drawn.overlap(text, button));
    }
}
