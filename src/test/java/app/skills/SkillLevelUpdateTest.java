/*
 * Opens a skill's detail and taps Update, then checks the rating fragment in the detail container
 * is drawn while the detail's held-level line is hidden. It scrolls the SeekBar into view,
 * requires it wider than three quarters of the window, sets progress 3 and presses Done, polling
 * until the detail shows the new held level and the container is empty.
 */
package app.skills;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment3;
import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Update on a skill's detail rates the held level; saved, the detail shows the new level. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillLevelUpdateTest extends SkillsTestBase {

    @Test
    public void updatingASkillLevelShowsTheNewLevel() throws Exception {
        openSkills();
        tap("Kotlin");
        settle(() -> shows(main, "Held 2 | Basic"));
        tap("Update");
        // The fragment is read straight after tap, whose one-second idle must be enough for it to
        // be attached.
        Fragment update = main.getSupportFragmentManager().findFragmentById(R.id.content_detail_container);
        assertTrue(update instanceof SkillDetailFragment3);
        // The fragment can be attached before its layout holds the slider, so this polls for it.
        settle(() -> seekBar(update.getView()) != null);
        // The update screen is drawn over the skill's detail, hiding it.
        assertTrue(Drawn.seen(update.getView()));
        assertFalse(Drawn.seen(Drawn.text(top().getView(), "Held 2 | Basic")));
        // The level slider spans the screen, to drag along.
        SeekBar bar = seekBar(update.getView());
        // With immediate set, any scrolling ancestor jumps at once so the whole bar is on screen
        // before it is checked as drawn.
        bar.requestRectangleOnScreen(new Rect(0, 0, bar.getWidth(), bar.getHeight()), true);
        // Integer math multiplies first: a decor view 1080 px wide requires a bar wider than 810
        // px.
        assertTrue(Drawn.seen(bar) && bar.getWidth() > main.getWindow().getDecorView().getWidth() * 3 / 4);
        // Progress 3 moves the held level from 2 to 3, matching the level number the detail is
        // expected to show after saving.
        bar.setProgress(3);
        shadowOf(main).clickMenuItem(R.id.action_bar_done);
        settle(() -> shows(main, "Held 3 | Skilled"));
        assertTrue(shows(main, "Held 3 | Skilled"));
        // Saved, the update screen has closed over the detail.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_detail_container) == null);
    }

    /**
     * Depth-first, returning the first SeekBar in child order or null.
     */
    private static SeekBar seekBar(View v) {
        if (v instanceof SeekBar) return (SeekBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SeekBar s = seekBar(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
