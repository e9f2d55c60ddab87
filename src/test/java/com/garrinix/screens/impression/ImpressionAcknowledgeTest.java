package com.garrinix.screens.impression;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A received impression is acknowledged with a reply, which the server keeps and the impression then shows. The
 * form's title reads whole on the phone's narrow panel and readable on the panel's colour. Then a screen
 * opened from a section shows its rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionAcknowledgeTest extends ImpressionTestBase {

    @Test
    public void acknowledgesWithReply() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        click(main, main.getString(R.string.res_acknowledge));
        waitFor(() -> main.findViewById(R.id.input_field) != null);
        TextView title = Drawn.text(main.findViewById(R.id.header_layout), main.getString(R.string.res_acknowledge));
        assertTrue(Drawn.seen(title) && Drawn.whole(title) && Drawn.readable(title, title.getWidth() - 1));
        main.findViewById(R.id.trailing_icon).performClick();
        waitFor(() -> shows(main, main.getString(R.string.comments_missing)));
        assertTrue(shows(main, main.getString(R.string.comments_missing)));
        ((EditText) main.findViewById(R.id.input_field)).setText("Glad it helped, Bob!");
        main.findViewById(R.id.trailing_icon).performClick();
        waitFor(() -> shows(main, "Glad it helped, Bob!") && main.findViewById(R.id.input_field) == null);
        assertTrue(shows(main, main.getString(R.string.impression_acknowledged)));
        opensGoalsFromDashboard(main);
    }
}
