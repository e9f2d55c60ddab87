package com.garrinix.screens.impression;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.CardItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import com.garrinix.screens.login.Drawn;

/** An impression given from the form (a person found by name, a badge, who sees it, the text) is sent and shows among the sent ones; then a screen opened from a section shows its rows; one given from My team likewise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionGiveTest extends ImpressionTestBase {

    @Test
    public void givesImpression() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        fill(main, "Dav", "Thanks for the quick review.");
        ShadowLooper.idleMainLooper();
        // A badge picked in the panel (the site's badges, fetched at log-in) shows on the form.
        click(main, main.getString(R.string.impression_add_badge));
        waitFor(() -> shows(main, "Innovator"));
        click(main, "Innovator");
        main.onBackPressed();
        waitFor(() -> shows(main, "Innovator") && shows(main, main.getString(R.string.send_impression_title)));
        // The form's title shows whole: the dialog is wide enough for it.
        assertTrue(Drawn.shownWhole(main.getWindow().getDecorView(), main.getString(R.string.send_impression_title)));
        // Who sees it: the recipient only.
        click(main, "Visible to everyone");
        waitFor(() -> main.findViewById(R.id.optionGroup) != null);
        click(main, main.getString(R.string.impression_visible_recipient));
        main.onBackPressed();
        waitFor(() -> shows(main, "Visible to the recipient only"));
        main.findViewById(R.id.assessment_toolbar2_subtitle).performClick();
        waitFor(() -> shows(main, main.getString(R.string.send_success)));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> shows(main, "Thanks for the quick review."));
        assertTrue(shows(main, "Dave Nguyen"));
        // The server stored the badge: the impression opened from the list reads it back.
        click(main, "Thanks for the quick review.");
        waitFor(() -> shows(main, "Innovator"));
        opensGoalsFromDashboard(main);
        givesFromMyTeam(main);
    }

    /**
     * From My team: a member's menu, opened by a tap on its button shown on his card, gives Bob one on the phone's form, which shows and sends; it closes on
     * My team, a member tapped then shows his dashboard, and the impression stands among the sent ones.
     */
    static void givesFromMyTeam(SPCActivity main) throws Exception {
        press(main.binding.bottomNavigation.findViewById(3));
        waitFor(() -> seen(main, "Bob Lee"));
        RecyclerView team = main.findViewById(R.id.dashboard_fragment).findViewById(R.id.swipeListRecyclerView);
        // The member's menu shows on his card as its placeholder, inked, a finger's size (48dp), over
        // nothing; his name beside it reads whole. A tap on it opens the menu, whose Impression row takes the tap.
        View more = ((CardItemBinding) DataBindingUtil.getBinding(team.getChildAt(0))).badgeView;
        TextView name = Drawn.text(team.getChildAt(0), "Bob Lee");
        float dp = main.getResources().getDisplayMetrics().density;
        Bitmap window = Drawn.picture(main.getWindow().getDecorView());
        int[] at = new int[2];
        more.getLocationInWindow(at);
        assertTrue(Drawn.seen(more) && more.getWidth() >= 48 * dp && more.getHeight() >= 48 * dp && !Drawn.overlap(more, name)
                && Drawn.inkiest(window, at[0], at[1], at[0] + more.getWidth(), at[1] + more.getHeight(), window.getPixel(at[0], at[1])) >= 3);
        assertTrue(Drawn.seen(name) && Drawn.whole(name));
        press(more);
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Drawn.shownWhole(rows, main.getString(R.string.impression)));
        View row = Drawn.text(rows, main.getString(R.string.impression));
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        waitFor(() -> main.findViewById(R.id.assessment_round_button_layout) != null && main.findViewById(R.id.assessment_round_button_layout).isShown());
        assertTrue(Drawn.shownWhole(main.getWindow().getDecorView(), main.getString(R.string.send_impression_title)) && seen(main, "Bob Lee"));
        ((EditText) main.findViewById(R.id.assessment_round_button_layout)).setText("Clear notes for the new hires.");
        press(main.findViewById(R.id.assessment_toolbar2_subtitle));
        waitFor(() -> shows(main, main.getString(R.string.send_success)));
        waitFor(() -> seen(main, "Carol Diaz"));
        team.getChildAt(0).performClick();
        waitFor(() -> seen(main, "Learnings (01)"));
        assertTrue(shadowOf(main).clickMenuItem(18));
        ShadowLooper.idleMainLooper();
        waitFor(() -> main.findViewById(R.id.tabs) != null);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> seen(main, "Clear notes for the new hires."));
    }

    /** Opens the form from the menu, picks the first person the name finds and writes the text. */
    public static void fill(SPCActivity main, String name, String text) throws Exception {
        shadowOf(main).clickMenuItem(R.id.add);
        waitFor(() -> main.findViewById(R.id.assessment_round_button_layout) != null);
        pick(main, name);
        ((EditText) main.findViewById(R.id.assessment_round_button_layout)).setText(text);
    }

    /** Types the name in the form's person field and picks the first person it finds. */
    static void pick(SPCActivity main, String name) throws Exception {
        ViewGroup recipients = main.findViewById(R.id.assessment_completion_percentage);
        AutoCompleteTextView person = (AutoCompleteTextView) recipients.getChildAt(recipients.getChildCount() - 1);
        person.setText(name);
        ListAdapter found = person.getAdapter();
        waitFor(() -> found.getCount() > 0);
        found.getView(0, null, recipients).performClick();
    }
}
