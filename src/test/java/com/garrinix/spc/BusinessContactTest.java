package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.contact.BusinessContactFragment;
import app.contact.ProfileAclFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The business contact card of her profile opens the section; its editor saves an address, shown there and on the next load. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessContactTest extends ProfileEditTestBase {

    @Test
    public void savedAddressShowsInTheSection() throws Exception {
        openOwnProfile();
        openSection(R.id.address_pref, ProfileAclFragment.class, "alice@standin.test");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_ac_mark_complete));
        waitFor(() -> over() instanceof BusinessContactFragment && shows(main, "Work phone"));
        ((EditText) over().requireView().findViewById(R.id.txtInputAddressOneValue)).setText("12 Harbour Road");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof ProfileAclFragment && shows(main, "12 Harbour Road"));
        assertTrue(shows(main, "12 Harbour Road"));
        // Back closes the section, then the profile.
        main.onBackPressed();
        main.onBackPressed();
        waitFor(() -> profile() == null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> profile() != null && main.findViewById(R.id.address_pref) != null);
        openSection(R.id.address_pref, ProfileAclFragment.class, "12 Harbour Road");
        assertTrue(shows(main, "12 Harbour Road"));
    }
}
