package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import checklist.detail.ChecklistSectionItemDetailFragment;
import com.garrinix.spc.R;

/**
 * The evaluator opens an item from its row, posts its comment (a blank one is not
 * sent) and attaches a document picked from the device; the server stores both and the item shows
 * them when it loads again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistItemAttachmentTest extends ChecklistTestBase {

    @Test
    public void anItemTakesACommentAndAFile() throws Exception {
        openChecklist();
        itemRow("Before you start", "Find the fire exits").performClick();
        ShadowLooper.idleMainLooper();
        Fragment item = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(item instanceof ChecklistSectionItemDetailFragment);
        View page = item.getView();
        waitFor(() -> shows(page, "No comment yet."));

        EditText field = page.findViewById(R.id.checklistStatus);
        field.setText(" ");
        page.findViewById(R.id.superClose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(server.printed("/comment"));
        commentAndAttach(page);
    }
}
