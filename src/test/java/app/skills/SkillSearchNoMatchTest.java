/*
 * Opens the add-skill search from the menu, waits for its Compose text field, types a term and
 * polls until the Compose tree shows the no-match message.
 */
package app.skills;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import addskills.SkillsSearchFragment;

/** A search that matches no skill of the site says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillSearchNoMatchTest extends SkillsTestBase {

    @Test
    public void aSearchWithNoMatchSaysSo() throws Exception {
        openSkills();
        assertTrue(shadowOf(main).clickMenuItem(R.id.menuAddSkill));
        // ComposeTree.type picks the first node that accepts text and throws when there is none,
        // so the field must exist before typing.
        settle(() -> top() instanceof SkillsSearchFragment && ComposeTree.hasField(top().getView()));
        View search = top().getView();
        ComposeTree.type(search, "Juggling");
        settle(() -> ComposeTree.shows(search, "No skills match your search"));
        assertTrue(ComposeTree.shows(search, "No skills match your search"));
    }
}
