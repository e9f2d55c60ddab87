package activitylist;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.Shadows;

/** The activity stream as the main screen's Activity section (position 1) opens it, and the posts in it. */
public abstract class SocialTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /** Logs in and opens the Activity section; waits for the post with the given title. */
    protected void openStream(String user, String password, String title) throws Exception {
        main = openMain(user, password);
        assertTrue(Shadows.shadowOf(main).clickMenuItem(1));
        waitFor(() -> post(title) != null);
        assertTrue(post(title) != null);
    }

    /** The row of the stream that shows the text, or null. */
    protected View post(String text) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Taps the stream's post with the title; returns the post's details once they show it. */
    protected View openPost(String title) throws Exception {
        post(title).performClick();
        waitFor(() -> details() != null && shows(details().getView(), title));
        assertTrue(details() != null);
        return details().getView();
    }

    /** The post's details on screen, or null. */
    protected Fragment details() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ActivityDetailsFragment && f.isResumed()) return f;
        return null;
    }
}
