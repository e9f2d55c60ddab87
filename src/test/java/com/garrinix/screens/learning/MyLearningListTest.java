package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garrinix.screens.learning.learningList.LearningListFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The dashboard's learnings counts open My learning with the server's enrollments of that status; a due date not yet past reads on its row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyLearningListTest extends LoginScreenTestBase {

    @Test
    public void theLearningCountsOpenMyLearningByStatus() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        waitFor(() -> shows(main, "Safety basics"));

        // In progress: the course being taken, with its Launch action from the server.
        open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        assertTrue(shows(main, "Safety basics"));
        assertFalse(shows(main, "Writing clear reports"));
        TextView due = Drawn.text(main.getWindow().getDecorView(), "Due 06/30/2031");
        assertTrue(Drawn.seen(due) && Drawn.whole(due) && readable(due));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Completed: only the finished course.
        open(main, "CompletedLearnings");
        waitFor(() -> shows(main, "Onboarding"));
        assertFalse(shows(main, "Safety basics"));
    }

    /** Whether the text's colour stands apart from the ground drawn behind it (contrast at least 3:1). */
    private static boolean readable(TextView t) {
        View root = t.getRootView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        int[] at = new int[2];
        t.getLocationInWindow(at);
        float ground = Color.luminance(picture.getPixel(at[0], at[1])), text = Color.luminance(t.getCurrentTextColor());
        return (Math.max(ground, text) + 0.05f) / (Math.min(ground, text) + 0.05f) >= 3;
    }

    /** Taps the count of the dashboard's learnings card that the screen reader names so. */
    static void open(SPCActivity main, String count) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.dashboard_fragment).findViewsWithText(found, count, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof LearningListFragment);
    }
}
