/*
 * Opens the first candidate's review and taps the resume button. It checks that the app started a
 * chooser wrapping a view intent for the downloaded resume file. The file's name ends the intent's
 * data string, and the file's bytes in the app's files directory must read as the candidate's
 * resume text.
 */
package recruiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/** The resume of a candidate's application is downloaded from the server and opened in a viewer the user picks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CandidateResumeTest extends RecruitingTestBase {

    @Test
    public void opensTheResume() throws Exception {
        View window = openCandidate(0, "Priya Shah");
        window.findViewById(R.id.resumeToggleButton).performClick();
        // peekNextStartedActivity leaves the started intent in place, and getNextStartedActivity
        // below then takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/Resumecndpr000000000007101"));
        assertEquals("Priya Shah - Android developer, 6 years of Kotlin and Java.",
                new String(Files.readAllBytes(new File(main.getFilesDir(), "Resumecndpr000000000007101").toPath()), "UTF-8"));
    }
}
