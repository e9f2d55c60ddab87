package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;
import com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel;
import com.garrinix.screens.admin.walkin.WalkinModel;
import com.garrinix.util.FragmentUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.injection3.InstructorClassDetailFragment2;
import app.injection3.InstructorClassDetailViewModel;
import app.json2.JsonParser;
import app.walkin.WalkInDialogFragment;
import app.walkin.scan.BarcodeScanFragment;
import app.walkin2.SearchFragment;
import sessiondetail.dialog.register.RegisterLearnerDialogFragment;

/**
 * A walk-in learner registered in a class the instructor teaches. The session detail that offers the walk-in
 * choice exists under no name, so {@link Session} does what its handlers would: it opens the choice over the main
 * screen with the class's id, opens the person search or the badge scan with itself as their target, and on their
 * result asks the confirmation, whose Confirm enrolls the learner through the session's view model. The registered
 * learner then shows in the class's learner results.
 */
public abstract class WalkInTestBase extends InstructorClassTestBase {

    /** Opens the walk-in choice for the class's session, as the session detail would, and taps one of its buttons. */
    protected Fragment openChoice(String choice) throws Exception {
        Fragment detail = openClass("Kotlin for Android developers");
        waitFor(() -> shows(detail.getView(), "Day 1: the language"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);  // the device lets the app scan
        SessionBean session = new ViewModelProvider(detail).get(InstructorClassDetailViewModel.class)
                .getClassDetail().getValue().getValue().getSessionList().get(0);
        Session screen = new Session();
        screen.classId = session.getOwnerId();
        screen.viewModel = new ViewModelProvider(main,
                ((InstructorClassDetailFragment2) detail).getViewModelFactory()).get(SessionDetailViewModel.class);
        main.getSupportFragmentManager().beginTransaction().add(screen, "session").commitNow();
        WalkInDialogFragment.Companion.newInstance(screen.classId, screen).show(main.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(shows(dialog.getView(), "Register a walk-in learner"));
        click(dialog.getView(), choice);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        return detail;
    }

    /** Confirms the learner that the search or the scan handed back; the server registers them in the class. */
    protected void confirm(Fragment detail, String name, String id) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("register") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("register")).getView() != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("register")).getView();
        assertTrue(shows(dialog, name));
        assertTrue(shown() == detail);
        click(dialog, "Confirm");
        waitFor(() -> server.printed("walk-in " + id + " registered in class000000000006201"));
        click(detail.getView(), "Learner results");
        View results = shown().getView();
        RecyclerView list = results.findViewById(R.id.itemsRecycler);
        waitFor(() -> shows(results, name), () -> {  // the new learner is the last row: scrolled to, as a user would
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
        });
        assertFalse(shows(results, "Dave Nguyen"));
    }

    protected static void scanned(BarcodeScanFragment scan, String code) throws Exception {
        Field callback = BarcodeScanFragment.class.getDeclaredField("barcodeCallback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scan)).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        ShadowLooper.idleMainLooper();
    }

    /** The session detail's part in a walk-in: the choice's handler, the target of the search and the scan, the confirmation's handler. */
    public static class Session extends Fragment
            implements WalkInDialogFragment.ClickHandler, RegisterLearnerDialogFragment.ClickHandler {
        String classId;
        SessionDetailViewModel viewModel;

        @Override
        public void onPrimaryClick() {
            open(BarcodeScanFragment.Companion.newInstance(0));
        }

        @Override
        public void onSecondaryClick() {
            open(SearchFragment.Companion.newInstance(0));
        }

        private void open(Fragment walkIn) {
            walkIn.setTargetFragment(this, 1);
            FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), walkIn);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                WalkinModel learner = JsonParser.getMoshi().adapter(WalkinModel.class).fromJson(data.getStringExtra("OBJECT"));
                RegisterLearnerDialogFragment.Companion.newInstance(learner, this).show(getParentFragmentManager(), "register");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onMarkAttendance(WalkinModel learner, boolean shouldMarkPresent) {
            viewModel.enrollLearner(classId, learner.getId(), new ArrayList<>(), false).observe(this, r -> { });
        }
    }
}
