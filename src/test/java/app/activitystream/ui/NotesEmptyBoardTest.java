package app.activitystream.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user with no notes sees the site's silos, each with an empty list, and may add to them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotesEmptyBoardTest extends NotesBoardTestBase {

    @Test
    public void showsEmptySilos() throws Exception {
        SPCActivity main = openBoard("erin", "erin-pass1", "Done");
        for (String silo : new String[]{"To do", "In progress", "Done"}) {
            assertNull(((ListView) page(main, silo).findViewById(R.id.listView_checkin)).getAdapter());
            assertTrue(page(main, silo).findViewById(R.id.textView_add).isShown());
        }
    }
}
