package com.garrinix.screens.impression;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** I1: Impressions (menu page 18) shows the impressions the user received, and on its second tab those the user gave. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionListTest extends ImpressionTestBase {

    @Test
    public void listsReceivedAndSentImpressions() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Thanks for walking me through the release checklist."));
        List<Fragment> lists = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment).getChildFragmentManager().getFragments();
        View received = lists.get(0).getView(), sent = lists.get(1).getView();
        assertTrue(shows(received, "Bob Lee"));
        assertTrue(shows(received, "Thanks for walking me through the release checklist."));
        assertFalse(shows(received, "Your report on the shop floor audit was clear and complete."));
        waitFor(() -> shows(sent, "Your report on the shop floor audit was clear and complete."));
        assertTrue(shows(sent, "Carol Diaz"));
        assertFalse(shows(sent, "Bob Lee"));
    }
}
