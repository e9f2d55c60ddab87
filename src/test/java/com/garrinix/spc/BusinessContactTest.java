package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.garrinix.screens.login.Drawn;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.contact.BusinessContactFragment;
import app.contact.ProfileAclFragment;
import app.profile.lov.ProfileFieldLovFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The business contact card of her profile opens the section; its editor saves an address and a time zone picked from the server's list, shown on the next load; the zone's chip clears it by its close icon, and another one picked is saved; cleared and saved without a pick, no zone comes back and the editor shows no empty chip but the row that picks one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessContactTest extends ProfileEditTestBase {

    @Test
    public void savedAddressShowsInTheSection() throws Exception {
        openOwnProfile();
        openSection(R.id.address_pref, ProfileAclFragment.class, "alice@standin.test");
        // The section's menu item says that it opens the editor.
        assertEquals("Edit", main.binding.toolbar.getMenu().findItem(R.id.menu_ac_mark_complete).getTitle().toString());
        openEditor();
        TextView title = Drawn.text(main.getWindow().getDecorView(), "Edit Business contact");
        assertTrue(Drawn.seen(title) && Drawn.whole(title));
        // Only the fields the server lists show (address, city, work phone, email and the time zone's label and choice),
        // each field's label drawn by its box around it.
        ArrayList<View> fields = new ArrayList<>();
        for (View v : over().requireView().getTouchables()) if (v instanceof TextInputEditText) fields.add(v);
        assertEquals(4, fields.size());
        assertTrue(shows(over().requireView(), "Time zone"));
        assertFalse(over().requireView().findViewById(R.id.txtInputAddressTwo).isShown() || over().requireView().findViewById(R.id.txtInputZip).isShown());
        for (View v : fields) {
            assertTrue(v.getParent().getParent() instanceof TextInputLayout);
            TextInputLayout box = (TextInputLayout) v.getParent().getParent();
            box.requestRectangleOnScreen(new Rect(0, 0, box.getWidth(), box.getHeight()), true);
            ShadowLooper.idleMainLooper();
            assertTrue(box.getHint().length() > 0 && Drawn.seen(box) && Drawn.seen(v));
        }
        // The time zone, tapped, lists the server's zones; the one picked shows in its place.
        press(zone());
        waitFor(() -> over() instanceof ProfileFieldLovFragment2 && shows(main, PARIS));
        press(Drawn.text(over().requireView(), PARIS));
        press(R.id.action_save);
        waitFor(() -> over() instanceof BusinessContactFragment && PARIS.contentEquals(zone().getText()));
        assertTrue(Drawn.seen(zone()) && Drawn.whole(zone()));
        ((EditText) over().requireView().findViewById(R.id.txtInputAddressOneValue)).setText("12 Harbour Road");
        press(R.id.action_save);
        waitFor(() -> over() instanceof ProfileAclFragment && shows(main, "12 Harbour Road"));
        assertTrue(shows(main, "12 Harbour Road"));
        reopenEditor();
        // The editor opens again with the zone picked.
        assertEquals(PARIS, zone().getText().toString());
        // The chip shows its close icon beside its whole text; the icon clears the zone, the row under the label
        // then picks another one, saved and read back from the server.
        Chip chip = (Chip) zone();
        chip.requestRectangleOnScreen(new Rect(0, 0, chip.getWidth(), chip.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(Drawn.seen(chip) && Drawn.whole(chip) && chip.isCloseIconVisible() && chip.getCloseIcon() != null && iconStandsOut(chip));
        chip.performCloseIconClick();
        Drawn.frame(main);
        waitFor(() -> !zone().isShown() && zone().getText().length() == 0);
        View row = over().requireView().findViewById(R.id.timeZoneView);
        assertTrue(Drawn.seen(row));
        press(row);
        waitFor(() -> over() instanceof ProfileFieldLovFragment2 && shows(main, EASTERN));
        press(Drawn.text(over().requireView(), EASTERN));
        press(R.id.action_save);
        waitFor(() -> over() instanceof BusinessContactFragment && EASTERN.contentEquals(zone().getText()));
        assertTrue(Drawn.seen(zone()) && Drawn.whole(zone()));
        press(R.id.action_save);
        waitFor(() -> over() instanceof ProfileAclFragment);
        reopenEditor();
        assertEquals(EASTERN, zone().getText().toString());
        // The close icon clears the zone once more, saved without another pick: the section and the editor, loaded
        // again from the server, show no zone, no empty chip, but the row under the label that picks one.
        chip = (Chip) zone();
        chip.requestRectangleOnScreen(new Rect(0, 0, chip.getWidth(), chip.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(Drawn.seen(chip) && chip.isCloseIconVisible());
        chip.performCloseIconClick();
        waitFor(() -> !zone().isShown());
        press(R.id.action_save);
        waitFor(() -> over() instanceof ProfileAclFragment && shows(main, "12 Harbour Road"));
        assertFalse(shows(main, EASTERN));
        reopenEditor();
        assertFalse(shows(main, EASTERN) || zone().isShown());
        assertTrue(Drawn.seen(over().requireView().findViewById(R.id.timeZoneView)));
    }

    private static final String PARIS = "(GMT+01:00) Paris";
    private static final String EASTERN = "(GMT-05:00) Eastern Time";

    /** Back closes the section, then the profile; her picture opens it again, loaded from the server, and its business contact's editor. */
    private void reopenEditor() throws Exception {
        main.onBackPressed();
        main.onBackPressed();
        waitFor(() -> profile() == null);
        press(main.findViewById(R.id.profile_image));
        waitFor(() -> profile() != null && main.findViewById(R.id.address_pref) != null);
        openSection(R.id.address_pref, ProfileAclFragment.class, "12 Harbour Road");
        assertTrue(shows(main, "12 Harbour Road"));
        openEditor();
    }

    /** Whether the window draws the chip's close icon (at the chip's end) standing out 3:1 from the chip's ground at its start. */
    private boolean iconStandsOut(Chip chip) {
        Bitmap window = Drawn.picture(main.getWindow().getDecorView());
        int[] at = new int[2];
        chip.getLocationInWindow(at);
        int y = at[1] + chip.getHeight() / 2, size = (int) chip.getCloseIconSize();
        int end = at[0] + chip.getWidth() - (int) (chip.getChipEndPadding() + chip.getCloseIconEndPadding());
        int ground = window.getPixel(at[0] + (int) chip.getChipStartPadding() / 2 + 1, y);
        return Drawn.inkiest(window, end - size, y - size / 2, end, y + size / 2, ground) >= 3;
    }

    private void openEditor() throws Exception {
        press(R.id.menu_ac_mark_complete);
        waitFor(() -> over() instanceof BusinessContactFragment && shows(main, "Edit Business contact"));
    }

    /** The time zone's chip in the editor. */
    private TextView zone() {
        return over().requireView().findViewById(R.id.secondChip);
    }

    /** Presses the toolbar's menu item, once it is shown and enabled. */
    private void press(int item) {
        MenuItem m = main.binding.toolbar.getMenu().findItem(item);
        assertTrue(m.isVisible() && m.isEnabled());
        assertTrue(Shadows.shadowOf(main).clickMenuItem(item));
    }
}
