package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** T7: a task among the check-in's topics opens the task's detail, which the notes board's server gives (its subject and silo). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInTaskTest extends MyTeamTestBase {

    @Test
    public void opensTheTaskOfATopic() throws Exception {
        SPCActivity main = openCheckIns();
        waitFor(() -> shows(main, "Review Bob's onboarding"));
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.rcyViewCheckIns).findViewsWithText(found, "Review Bob's onboarding", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> main.findViewById(R.id.checkIn_content_frame) != null && shows(main.findViewById(R.id.checkIn_content_frame), "Review Bob's onboarding"));
        assertTrue(shows(main.findViewById(R.id.checkIn_content_frame), "Review Bob's onboarding"));
    }
}
