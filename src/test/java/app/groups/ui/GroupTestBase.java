package app.groups.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.Shadows;

/** A group of the user's, opened from the Groups section (position 9), with the posts of its activity. */
public abstract class GroupTestBase extends LoginScreenTestBase {

    /** Opens the Groups section and taps the user's first group, which must be the named one. */
    protected static void openGroup(SPCActivity main, String name) throws Exception {
        assertTrue(Shadows.shadowOf(main).clickMenuItem(9));
        waitFor(() -> shows(main, name));
        ListView groups = main.findViewById(R.id.grpList);
        assertTrue(shows(groups.getChildAt(0), name));
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        waitFor(() -> group(main) != null && group(main).isResumed());
    }

    /** The group's activity row that shows the text, or null. */
    protected static View post(SPCActivity main, String text) {
        RecyclerView list = group(main) == null ? null : group(main).getView().findViewById(R.id.list);
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    protected static GroupFragment group(SPCActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GroupFragment && f.isResumed()) return (GroupFragment) f;
        return null;
    }
}
