package com.garrinix.screens.impression;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** I4: a received impression is acknowledged with a reply, which the server keeps and the impression then shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionAcknowledgeTest extends ImpressionTestBase {

    @Test
    public void acknowledgesWithReply() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        click(main, main.getString(R.string.res_acknowledge));
        waitFor(() -> main.findViewById(R.id.input_field) != null);
        main.findViewById(R.id.trailing_icon).performClick();
        waitFor(() -> shows(main, main.getString(R.string.comments_missing)));
        assertTrue(shows(main, main.getString(R.string.comments_missing)));
        ((EditText) main.findViewById(R.id.input_field)).setText("Glad it helped, Bob!");
        main.findViewById(R.id.trailing_icon).performClick();
        waitFor(() -> shows(main, "Glad it helped, Bob!") && main.findViewById(R.id.input_field) == null);
        assertTrue(shows(main, main.getString(R.string.impression_acknowledged)));
    }
}
