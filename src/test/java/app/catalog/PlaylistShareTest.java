/*
 * Opens a playlist's share screen from the toolbar's Share and checks its labels, fields and
 * toolbar item as drawn. It ticks the group box through its row, and shows that Share with nobody
 * picked posts nothing and shows no message. It then gives the window focus so the search field's
 * suggestions drop down, and picks a person from them. With a message added, the test waits for
 * the server to log the share and for the success message. Three helpers find the suggestions'
 * popup, the toolbar's icon item and a text field by its hint.
 */
package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.result.ShareWithFragment;

import com.garrinix.screens.login.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;

/** A playlist is shared from its toolbar with a person found by name, with a message; with nobody picked, Share sends nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaylistShareTest extends CatalogTestBase {

    @Test
    public void aPlaylistIsSharedWithAPersonFoundByName() throws Exception {
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Leadership"));
        tap(catalog.getView(), "Leadership");
        Fragment items = opened();
        waitFor(() -> { scrollTo(items.getView(), "New manager essentials"); return shows(items.getView(), "New manager essentials"); });
        tap(items.getView(), "New manager essentials");
        Fragment playlist = opened();
        waitFor(() -> shows(playlist.getView(), "Time management"));
        tap(main.binding.toolbar, "Share");
        assertTrue(opened() instanceof ShareWithFragment);
        View screen = opened().getView();
        // Waiting on this request in the server's log lets the screen's first load finish before
        // its layout is checked.
        waitFor(() -> server.printed("GET /Saba/api/sabasocial/share/canEmailGroupMembers"));
        assertTrue(shows(main.binding.toolbar, "Share with people"));
        // Each label must be drawn on screen and not cut off; the label is also the assertion
        // message, so a failure names it.
        for (String label : new String[] {"To", "Message", "Send an email to", "The people listed", "The members of the groups listed"}) {
            assertTrue(label, Drawn.seen(Drawn.text(screen, label)) && Drawn.whole(Drawn.text(screen, label)));
        }
        AutoCompleteTextView search = field(screen, "Search for a group or person");
        EditText message = field(screen, "Add a message (optional)");
        // The search field must take more than half the screen's width: on a screen 1080 wide,
        // over 540.
        assertTrue(Drawn.seen(search) && search.getWidth() > screen.getWidth() / 2 && Drawn.seen(message));
        assertTrue(Drawn.seen(shareItem()));
        // A tap on a box's row ticks it.
        CheckBox groups = (CheckBox) ((ViewGroup) Drawn.text(screen, "The members of the groups listed").getParent()).getChildAt(0);
        // The box starts unticked, so the tick below can only come from tapping its row.
        assertFalse(groups.isChecked());
        tap(screen, "The members of the groups listed");
        assertTrue(groups.isChecked());

        // With nobody picked, Share sends nothing.
        shareItem().performClick();
        // The pause gives any request the tap sent time to reach the server before its log is
        // read.
        pause();
        assertFalse(server.printed("POST /Saba/api/sabasocial/share"));

        // The empty share is refused with no message shown.
        assertNull(messageShown());
        // Typed into as on a device, whose window has the focus: the suggestions drop down under the field.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView(), "getViewRootImpl"),
                "windowFocusChanged", ClassParameter.from(boolean.class, true));
        // An AutoCompleteTextView shows its drop-down only while it has focus and its window does,
        // so focus is set before typing.
        search.requestFocus();
        search.setText("Carol");
        // The suggestions come back from a search, so the wait covers both the popup opening and
        // the name arriving in it.
        waitFor(() -> search.isPopupShowing() && shows(dropDown(), "Carol Diaz"));
        TextView name = Drawn.text(dropDown(), "Carol Diaz");
        // The row is the name's parent, and the row's first child is taken as the picture.
        View row = (View) name.getParent(), picture = ((ViewGroup) row).getChildAt(0);
        // The name must be whole and not drawn over the picture.
        assertTrue(Drawn.seen(picture) && Drawn.seen(name) && Drawn.whole(name) && !Drawn.overlap(picture, name));
        row.performClick();
        waitFor(() -> shows(screen, "Carol Diaz"));
        message.setText("Worth a read");
        // The wait holds until the toolbar item is enabled, so the tap is not lost.
        waitFor(() -> shareItem().isEnabled());
        shareItem().performClick();
        // The log line carries the playlist's id, the person's id and the message, so all three
        // must have been sent.
        waitFor(() -> server.printed("stand-in: shared plist000000000007001 with emplo000000000001003: Worth a read"));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Shared successfully."));
    }

    /** The drop-down of suggestions shown under the search field. */
    private View dropDown() {
        // Reads the last popup window Robolectric recorded for the application; after typing, that
        // is the suggestions list.
        return shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The share screen's toolbar item (an icon, named Share). */
    private View shareItem() {
        ArrayList<View> found = new ArrayList<>();
        // The toolbar item is an icon with no text, so it is found by its content description;
        // get(0) throws if nothing matches.
        main.binding.toolbar.findViewsWithText(found, "Share", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The text field under v whose hint is the text. */
    @SuppressWarnings("unchecked")
    private static <T extends EditText> T field(View v, String hint) {
        // A depth-first search: the view itself is tested before its children, the first match in
        // child order wins, and contentEquals compares against the hint's CharSequence.
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = field(((ViewGroup) v).getChildAt(i), hint);
            if (f != null) return f;
        }
        // Null when no field under v has that hint.
        return null;
    }
}
