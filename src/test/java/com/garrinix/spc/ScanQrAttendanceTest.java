/*
 * Drives the session's QR scanner end to end. openScanner takes the class's first session from the
 * class detail's view model and loads its learners through the session detail view model, then
 * grants the camera and pushes the scanner with both. scanned feeds a JSON code straight into the
 * scanner's private callback. The test scans a code of no learner, expecting the refusal dialog,
 * then a learner's code, confirms it, and checks the server log and the scanner's learner count.
 * openScanner must run first, because scanned reads the callback from a created fragment.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;
import com.garrinix.screens.admin.scanqr.ScanQrFragment;
import com.garrinix.screens.admin.sessiondetail.SessionDetailViewModel;
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel;
import com.garrinix.util.FragmentUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.binding2.ScoreCardItemBinding;
import app.injection3.InstructorClassDetailFragment2;
import app.injection3.InstructorClassDetailViewModel;

/**
 * The QR scan of a session, opened as the session detail would open it (that screen exists under no name): with
 * the session of a class the user teaches and its learners from the server. A learner's code, handed in as the
 * scanner's callback hands it (the camera is a device), is confirmed and the learner marked present; a code of no
 * learner of the session is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScanQrAttendanceTest extends InstructorClassTestBase {

    @Test
    public void marksAScannedLearnerPresent() throws Exception {
        ScanQrFragment scan = openScanner();
        View view = scan.getView();
        // This registration id is not among the loaded learners, so the scanner shows a plain
        // dialog with the mismatch message rather than the confirmation fragment.
        scanned(scan, "regdw000000000007777", "Nobody Here");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.qr_code_does_not_correspond_to_this_session)));
        // Dismissing the refusal leaves no fragment tagged dialog. The later wait for that tag can
        // then only be met by the confirmation of the next scan.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // Bob Lee's registration id is among the session's learners, so this scan opens a
        // DialogFragment tagged dialog naming him.
        scanned(scan, "regdw000000000006301", "Bob Lee");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // The confirmation's view is bound as ScoreCardItemBinding, and its secondaryButton is the
        // one that leads to the attendance call below.
        ScoreCardItemBinding confirm = ScoreCardItemBinding.bind(dialog.getView());
        assertTrue(shows(dialog.getView(), "Bob Lee"));
        confirm.secondaryButton.performClick();
        // The server logs 480.0 minutes, the whole 8-hour session, against the session's
        // assignment id. waitFor polls because the request lands after the click returns.
        waitFor(() -> server.printed("attendance of regdw000000000006301: lassn000000000006211 480.0 minutes"));
        // The scanner's own view counts the learners marked present: 1 after the confirmed scan,
        // since the refused one added none.
        waitFor(() -> shows(view, main.getString(R.string.session_learners_count, "1")));
    }

    /**
     * Reproduces what the session detail does before scanning: it waits for the class to load,
     * picks its first session, fetches that session's learners and opens the scanner with both.
     */
    private ScanQrFragment openScanner() throws Exception {
        Fragment detail = openClass("Kotlin for Android developers");
        // The chained getValue calls below read the loaded class, so they must wait until its
        // first session is on screen.
        waitFor(() -> shows(detail.getView(), "Day 1: the language"));
        SessionBean session = new ViewModelProvider(detail).get(InstructorClassDetailViewModel.class)
                .getClassDetail().getValue().getValue().getSessionList().get(0);
        // Scoped to the activity rather than to the class detail, and built with the class
        // detail's own factory.
        SessionDetailViewModel learners = new ViewModelProvider(main,
                ((InstructorClassDetailFragment2) detail).getViewModelFactory()).get(SessionDetailViewModel.class);
        AtomicReference<List<LearnerListApiModel.LearnerModel>> loaded = new AtomicReference<>();
        // observeForever needs no lifecycle owner. Only a SUCCESS result stores the learners, so
        // loading and error states keep the reference null and the wait polling.
        learners.getSessionResult().observeForever(r -> {
            if (r.getState() == Status.SUCCESS) loaded.set(r.getValue().getResults());
        });
        // Setting the owner id and assignment id starts the learners request that feeds
        // getSessionResult; the observer is already in place to catch its result.
        learners.getAssignmentRequest().setValue(
                new SessionDetailViewModel.LearnerPostBodyModel(session.getOwnerId(), session.getAssignmentId()));
        waitFor(() -> loaded.get() != null);
        // The scanner is shown with the camera permission already granted.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrFragment scan = ScanQrFragment.Companion.newInstance(session, loaded.get());
        FragmentUtils.replaceFragmentWithDefaultBackStack(main.getSupportFragmentManager(), scan);
        // Idling commits the back-stack transaction and creates the scanner's view, so getView is
        // not null for the caller.
        ShadowLooper.idleMainLooper();
        return scan;
    }

    /**
     * Hands a code to the scanner as the camera would: the private barcodeCallback field is read
     * by reflection and called with a QR_CODE result.
     */
    private static void scanned(ScanQrFragment scan, String registrationId, String name) throws Exception {
        Field callback = ScanQrFragment.class.getDeclaredField("barcodeCallback");
        callback.setAccessible(true);
        // The payload has the attendance code's three keys: an empty picture URL, the registration
        // id and the name.
        String code = "{\"personPictureURL\":\"\",\"registrationId\":\"" + registrationId + "\",\"name\":\"" + name + "\"}";
        ((BarcodeCallback) callback.get(scan)).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // Draining the main looper runs whatever the callback posted, so the dialog exists by the
        // time the caller checks.
        ShadowLooper.idleMainLooper();
    }
}
