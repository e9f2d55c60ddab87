package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/**
 * On a site with PIN sign-in, a first-time user enters the site's one-time activation code,
 * sets a 4-digit PIN, confirms it, signs in with it and reaches the main screen. A wrong code is
 * refused by the server and the user may type the right one. The toolbar's Up arrow shows on the PIN screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MpinSetupTest extends LoginScreenTestBase {

    @Test
    public void aNewUserActivatesAPinAndSignsInWithIt() throws Exception {
        open(seedWithSite("isMPINEnabled", true));
        enterSite();
        waitFor(() -> activity.findViewById(R.id.enter_code) != null);
        type(R.id.enter_code, "111 222 333");
        activity.findViewById(R.id.submitCode).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The activation code is not valid."));
        messageShown().dismiss();

        type(R.id.enter_code, "482 913 765");
        activity.findViewById(R.id.submitCode).performClick();
        waitFor(() -> shows(activity, "Enter a new PIN"));
        assertTrue(upArrowStandsOut());
        pin("1357");
        waitFor(() -> shows(activity, "Enter the new PIN again"));
        pin("1357");
        waitFor(() -> shows(activity, "Enter your PIN"));
        assertTrue(SecurePrefs.getInstance().getBoolean("isMpinConfigured"));
        pin("1357");
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice", SecurePrefs.getInstance().getString("user"));
    }

    /** Whether the window draws the toolbar's Up arrow standing out 3:1 from the ground at its button's corner. */
    private boolean upArrowStandsOut() {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(found, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View up = found.get(0);
        assertTrue(Drawn.seen(up));
        Bitmap window = Drawn.picture(activity.getWindow().getDecorView());
        int[] at = new int[2];
        up.getLocationInWindow(at);
        int ground = window.getPixel(at[0] + 1, at[1] + 1);
        return Drawn.inkiest(window, at[0], at[1], at[0] + up.getWidth(), at[1] + up.getHeight(), ground) >= 3;
    }

    /** Presses the pad's digit buttons on screen. */
    private void pin(String digits) {
        for (char d : digits.toCharArray()) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, String.valueOf(d), View.FIND_VIEWS_WITH_TEXT);
            found.stream().filter(v -> v instanceof Button && v.isShown() && ((Button) v).getText().toString().equals(String.valueOf(d)))
                    .reduce((a, b) -> b).get().performClick();
        }
    }
}
