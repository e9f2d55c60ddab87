package app.skills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.binding2.IncludedSectionBinding;

import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment;
import com.garrinix.screens.login.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A skill of the list opens its detail: its levels, description and last assessments. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillDetailTest extends SkillsTestBase {

    @Test
    public void aSkillOpensItsDetail() throws Exception {
        openSkills();
        tap("Kotlin");
        assertTrue(top() instanceof SkillDetailFragment);
        settle(() -> shows(main, "Comment: Still learning coroutines"));
        assertTrue(shows(main, "Held 2 | Basic"));
        assertTrue(shows(main, "Expected 4 | Advanced"));
        assertTrue(shows(main, "Writes and reviews Kotlin code for the mobile apps."));
        assertTrue(shows(main, "Comment: Still learning coroutines"));
        assertEquals("Skill details", main.getTitleString());
        // The assessment's bar ends at the row's end value, 0, so no end mark repeats the held level.
        IncludedSectionBinding row = DataBindingUtil.findBinding(Drawn.text(main.getWindow().getDecorView(), "Comment: Still learning coroutines"));
        assertFalse(row.progressBar.mEndLabel.isShown());
    }
}
