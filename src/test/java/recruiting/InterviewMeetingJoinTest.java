package recruiting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The join link of a web-meeting interview opens the meeting at the attend URL the server gives. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterviewMeetingJoinTest extends RecruitingTestBase {

    @Test
    public void joinsTheInterviewMeeting() throws Exception {
        View screen = openRecruiting("alice", "alice-pass1");
        // The device has the meeting app the join link asks for.
        PackageInfo meetingApp = new PackageInfo();
        meetingApp.packageName = "com.garrinix.sabameeting";
        shadowOf(main.getPackageManager()).installPackage(meetingApp);
        waitFor(() -> shows(screen, "Join"));
        screen.findViewById(R.id.candidatesList).findViewById(R.id.row_details3).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent meeting = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        assertEquals("https://" + server.site() + "/stub-meeting/cntev000000000007201?attendee=emplo000000000001001", meeting.getDataString());
    }
}
