package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.injection3.InstructorClassDetailFragment;

/** An instructor marks a class delivered from its status form; it leaves the list of open classes. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassStatusTest extends LoginScreenTestBase {

    @Test
    public void deliversAClass() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(12));
        ShadowLooper.idleMainLooper();
        View decor = main.getWindow().getDecorView();
        waitFor(() -> shows(decor, "Kotlin for Android developers"));
        RecyclerView list = decor.findViewById(R.id.searchResultsItemList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Kotlin for Android developers")) list.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> shows(detail.getView(), "Change class status"));
        find(detail.getView(), "Change class status").performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager children = detail.getChildFragmentManager();
        Fragment form = children.findFragmentById(R.id.actionsLayout);
        assertTrue(form instanceof InstructorClassDetailFragment);
        // The form is drawn over the class detail's lines, its choices labelled.
        for (String choice : new String[] {"Mark as delivered", "Grant credit", "Cancel class"}) {
            assertTrue(choice, Drawn.seen(Drawn.text(form.getView(), choice)));
        }
        assertFalse(Drawn.seen(Drawn.text(detail.getView(), "Learner results")));
        // Next with the first choice (delivered) selected; the stand-in site asks no e-signature.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        waitFor(() -> children.findFragmentById(R.id.actionsLayout) == null);
        waitFor(() -> !shows(detail.getView(), "Change class status"));
        // The list of open classes, opened again, leaves the delivered class out.
        assertTrue(shadowOf(main).clickMenuItem(12));
        ShadowLooper.idleMainLooper();
        waitFor(() -> shows(decor, "Coaching conversations"));
        assertFalse(shows(decor, "Kotlin for Android developers"));
    }

    private static View find(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
