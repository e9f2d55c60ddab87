package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.skills.SkillsHostFragment;

/** The skills section (position 7 of the landing-page map) lists the user's skills from the server, at the screen's width. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillsSectionTest extends LoginScreenTestBase {

    @Test
    public void theSkillsSectionListsTheUsersSkills() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        main.selectTab(7);
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        waitFor(() -> shows(shown.getView(), "Kotlin"));
        assertTrue(shown instanceof SkillsHostFragment);
        assertTrue(shows(shown.getView(), "Kotlin"));
        // Both skills laid out, each name on one line; the first on screen, nothing across it.
        for (String name : new String[] {"Kotlin", "Coaching"}) {
            TextView text = Drawn.text(shown.getView(), name);
            assertTrue(name, text.isShown() && text.getWidth() > 0 && text.getLineCount() == 1);
        }
        assertTrue(Drawn.seen(Drawn.text(shown.getView(), "Kotlin")));
    }
}
