package app.catalog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Log-in as alice, then a section of the main screen; taps on what the user sees. */
public abstract class CatalogTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /** Logs in and opens the landing-page section at the given position; returns its fragment. */
    protected Fragment section(int position) throws Exception {
        main = openMain("alice", "alice-pass1");
        main.selectTab(position);
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
    }

    /** The screen opened over the section. */
    protected Fragment opened() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Scrolls the lists under root until one shows the text (a list lays out only the rows that fit). */
    protected static void scrollTo(View root, String text) {
        if (shows(root, text) || !(root instanceof ViewGroup)) return;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) root).getAdapter().getItemCount() && !shows(root, text); i++) {
                ((RecyclerView) root).scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollTo(((ViewGroup) root).getChildAt(i), text);
    }

    /** Taps the first view on screen under root that shows the text (or the clickable view around it). */
    protected static void tap(View root, String text) {
        scrollTo(root, text);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().get();
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
