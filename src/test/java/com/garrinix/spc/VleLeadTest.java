/*
 * Taps Lead session in the Coaching conversations class and checks the started activity's data
 * URI, which carries the classroom's id, the LEAD role and the user's id.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A virtual session of a class the user teaches offers Lead session, which opens its classroom as its leader. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VleLeadTest extends InstructorClassTestBase {

    @Test
    public void leadsAVirtualSession() throws Exception {
        View detail = openClass("Coaching conversations").getView();
        waitFor(() -> shows(detail, "Coaching practice"));
        click(detail, "Lead session");
        // The classroom opens as an intent to another activity, so it is observed through the
        // activity's shadow rather than as a change of screen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://127.0.0.1/stub-vle/vle-coaching-6221?role=LEAD&user=emplo000000000001001",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
