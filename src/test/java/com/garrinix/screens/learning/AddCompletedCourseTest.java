package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;

import app.binding2.FormBinding;
import app.learning.addcompleted.AddCompletedCourseFragment2;
import stubs.PickedFiles;

/**
 * A course taken elsewhere, named, given its delivery type and a file picked through Add attachments' sheet, is added
 * to the transcript with the file; My learning's completed courses then list it with its status.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCompletedCourseTest extends AddCompletedCourseTestBase {

    @Test
    public void aCourseTakenElsewhereIsAddedToTheTranscript() throws Exception {
        openMenuItem(seedWith("CAN_ADD_ATTACHMENT_FOR_SELF", true));
        FormBinding form = DataBindingUtil.getBinding(shown(AddCompletedCourseFragment2.class).requireView());
        form.edtNewCourseName.setText("First aid refresher");
        pickDeliveryType(form, "Online");
        assertEquals("Online", form.edtDeliveryType.getText().toString());
        // Add attachment opens the sheet; its Choose from gallery opens the device's picker, whose file is listed on the form.
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        form.buttonAddAttachments.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from gallery"));
        ArrayList<View> option = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(option, "Choose from gallery", View.FIND_VIEWS_WITH_TEXT);
        option.get(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.file("First aid card.pdf", 4096)));
        waitFor(() -> shows(form.rvAttachments, "First aid card.pdf"));
        form.buttonSubmit.performClick();
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Course added"));
        assertTrue(server.printed("transcript of alice: First aid refresher, completed " + LocalDate.now() + ", Online"));
        assertTrue(server.printed("stand-in: attachment First aid card.pdf (4096 bytes) added to alice's First aid refresher"));
        // OK, then Back to the dashboard, whose Completed count opens My learning's completed courses: the
        // course added lists there, its status band reading the status the server gives it, whole.
        press(((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        main.onBackPressed();
        ArrayList<View> count = new ArrayList<>();
        waitFor(() -> {
            count.clear();
            main.findViewById(R.id.dashboard_fragment).findViewsWithText(count, "CompletedLearnings", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !count.isEmpty() && count.get(0).isShown();
        });
        press(count.get(0));
        waitFor(() -> seen(main, "First aid refresher"));
        View row = Drawn.text(main.getWindow().getDecorView(), "First aid refresher");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView band = Drawn.text(row, "Completed");
        assertEquals("Completed", band.getText().toString());
        assertTrue(Drawn.seen(band) && Drawn.whole(band) && Drawn.readable(band, band.getWidth() - 2));
    }
}
