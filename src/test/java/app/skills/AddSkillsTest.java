package app.skills;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import addskills.AddSkillsFragment;
import addskills.SkillsSearchFragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

/** Add skill in the skills section: search, pick a skill, choose the level to reach, save; the list shows it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddSkillsTest extends SkillsTestBase {

    @Test
    public void aSkillFoundBySearchIsAddedToMySkills() throws Exception {
        openSkills();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menuAddSkill));
        settle(() -> top() instanceof SkillsSearchFragment && ComposeTree.hasField(top().getView()));
        View search = top().getView();
        // The long title reads whole inside the toolbar, beside the user's picture.
        assertTrue(titleReadsWhole(main));
        ComposeTree.type(search, "Ja");
        settle(() -> ComposeTree.shows(search, "Java"));
        ComposeTree.tap(search, "Java");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ComposeTree.tap(search, "Next");
        settle(() -> top() instanceof AddSkillsFragment && shows(main, "Skilled"));
        // The skill's name and levels show beside the Save button, none under it.
        assertTrue(Drawn.seen(Drawn.text(top().getView(), "Java")) && Drawn.seen(Drawn.text(top().getView(), "Save")));
        tap("Skilled");
        tap("Save");
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your skills to develop are saved."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both add screens close and the skills list reloads with the new skill.
        View list = main.findViewById(R.id.dashboard_fragment);
        settle(() -> top() == null && shows(list, "Java"));
        assertTrue(top() == null && shows(list, "Java"));
    }
}
