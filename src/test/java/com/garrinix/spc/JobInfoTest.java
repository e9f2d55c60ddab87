package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garrinix.screens.login.Drawn;

import app.ui.inbox.InboxFragment;
import attachments.PersonProfileFragment;

import profile.jobinfo.JobInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The job information card of her profile opens the section; its editor saves a business card title, shown there.
 * People, from the menu, then shows; a person's section opens the manager's card, which Back closes on the section;
 * the inbox, from the menu, then shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobInfoTest extends ClassQrCodeTestBase {

    @Test
    public void savedTitleShowsInTheSection() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.preference_holder, profile.jobinfo.ProfileFragment.class, "Business card title");
        assertTrue(titleReadsWhole(main));
        openEditor(R.id.account, JobInfoFragment.class);
        assertTrue(titleReadsWhole(main));
        ((EditText) over().requireView().findViewById(R.id.txtInputBusinessCardTitleValue)).setText("Head of Dispatch");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof profile.jobinfo.ProfileFragment && shows(main, "Head of Dispatch"));
        // People, from the menu, shows over her open section.
        chooseFromOverflow(main, "People");
        waitFor(() -> shows(main, "Bob Lee"));
        ListView people = main.findViewById(R.id.container_list);
        View bob = Drawn.text(people, "Bob Lee");
        int row = people.getPositionForView(bob);
        people.performItemClick(people.getChildAt(row - people.getFirstVisiblePosition()), row, people.getItemIdAtPosition(row));
        waitFor(() -> profile() != null && shows(profile().requireView(), "Developer"));
        // Bob's job information names his manager, alice; her name opens her card over the section.
        openSection(R.id.preference_holder, profile.jobinfo.ProfileFragment.class, "Alice Martin");
        press(Drawn.text(over().requireView(), "Alice Martin"));
        waitFor(() -> over() instanceof PersonProfileFragment && over().getView() != null);
        // The card may tell that it could not load: that message is closed first.
        pause();
        if (messageShown() != null) messageShown().dismiss();
        main.onBackPressed();
        waitFor(() -> over() instanceof profile.jobinfo.ProfileFragment && over().getView() != null);
        assertTrue(shows(over().requireView(), "Alice Martin"));
        assertTrue(seen(main, "Alice Martin"));
        // The inbox, from the menu, shows over whatever is open.
        chooseFromOverflow(main, "Inbox");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof InboxFragment
                && shows(main, "Android guild"));
        assertTrue(seen(main, "Android guild"));
        assertTrue(profile() == null);
    }
}
