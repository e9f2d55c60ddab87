package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import com.garrinix.spc.R;

import checklist.detail.CheckListDetailViewModel;
import checklist.detail.ChecklistDetailFragment;

/**
 * The learner's view: erin opens her checklist, whose items only her evaluator checks and which
 * she does not submit; Request evaluation notifies the evaluators, and a second press asks again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistRequestEvaluationTest extends ChecklistTestBase {

    @Test
    public void theLearnerAsksForEvaluation() throws Exception {
        openChecklist("erin", "erin-pass1", "Pallet truck pre-shift check", "Walk-around");
        assertFalse(itemBox("Walk-around", "Check the tyres").isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonSubmit).getVisibility());
        View request = screen.findViewById(R.id.buttonRequestEvaluation);
        assertTrue(request.isShown());

        request.performClick();
        waitFor(() -> server.printed("/hdchk000000000007201/1/notifyEvalutors"));
        assertEquals(200, server.lastStatus());
        // The checklist loads again and now offers the request once more (a re-request).
        CheckListDetailViewModel detail = ((ChecklistDetailFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getViewModelOf();
        waitFor(detail::canRequestReevaluation);
        assertTrue(request.isShown());
        request.performClick();
        waitFor(() -> server.printed("/hdchk000000000007201/2/notifyEvalutors"));
        assertTrue(server.printed("/hdchk000000000007201/2/notifyEvalutors"));
    }
}
