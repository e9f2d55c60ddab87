package com.garrinix.spc;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Steps the learning detail tests share: alice opens a catalog course's detail, as CatalogDetailTest does. */
public abstract class LearningDetailTestBase extends LoginScreenTestBase {
    protected SPCActivity main;
    /** The stand-in's data file. */
    protected String dataFile = "stubs/server/seed.json";

    /** Logs in as alice, opens the catalog (landing page position 4) and taps the course; returns its detail. */
    protected Fragment openCourse(String title) throws Exception {
        open(dataFile);
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(4);
        ShadowLooper.idleMainLooper();
        Fragment catalog = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        waitFor(() -> shows(catalog.getView(), title));
        ArrayList<View> found = new ArrayList<>();
        catalog.getView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View card = found.get(0);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        return top();
    }

    /** The screen on top of the main screen. */
    protected Fragment top() {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The row of the course detail's class list that shows the text, or null. */
    protected static View row(Fragment course, String text) {
        RecyclerView list = course.getView().findViewById(R.id.recyclerViewClasses);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
