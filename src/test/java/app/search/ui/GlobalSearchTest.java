package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.catalog.CatalogTestBase;
import app.inject.course.CourseDetailFragment;

import com.garrinix.spc.R;
import com.garrinix.util.FragmentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The global search (opened over the main screen as it opens its results: nothing in the app opens it, README).
 * A word typed brings the suggestions of the server; searched, a word no name holds says so, one that names courses,
 * playlists and people lists them, and a course found opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalSearchTest extends CatalogTestBase {

    @Test
    public void aWordIsSuggestedAndFoundAndACourseOpens() throws Exception {
        main = openMain("alice", "alice-pass1");
        FragmentUtils.replaceFragmentWithDefaultBackStack(main.getSupportFragmentManager(), SearchFragment.newInstance());
        waitFor(() -> opened() instanceof SearchFragment && opened().getView() != null);
        Fragment search = opened();
        AutoCompleteTextView field = search.getView().findViewById(R.id.toolbarSearchSearchInput);

        field.setText("ma");
        field.setText("man");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> field.getAdapter().getCount() > 0);
        assertTrue(field.isPopupShowing());
        ArrayList<View> found = new ArrayList<>();
        field.getAdapter().getView(0, null, new FrameLayout(main)).findViewsWithText(found, "Time management", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        field.setText("zzz");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.getView(), "No results found"));
        assertTrue(shows(search.getView(), "No results found"));

        field.setText("man");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.getView(), "New manager essentials"));
        assertTrue(shows(search.getView(), "Certified people manager"));
        assertFalse(shows(search.getView(), "No results found"));
        tap(search.getView(), "Time management");
        assertTrue(opened() instanceof CourseDetailFragment);
        assertEquals("cours000000000002202", opened().getArguments().getString("courseId"));
    }
}
