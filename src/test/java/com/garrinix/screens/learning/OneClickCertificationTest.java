package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** A certification whose path is not registered yet registers in one click from My learning: its order is shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class OneClickCertificationTest extends LoginScreenTestBase {

    @Test
    public void viewChecklistRegistersTheCertification() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        data.getJSONArray("certifications").getJSONObject(0).put("held", JSONObject.NULL).put("status", "Assigned");
        data.getJSONObject("common").getJSONObject("services").put("Certification", true);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        waitFor(() -> shows(main, "Safety basics"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "View checklist"));
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.fragContainer).findViewsWithText(found, "View checklist", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(shows(dialog, "Registration completed"));
        assertTrue(shows(dialog, "Order number: 07301") && shows(dialog, "Billed to: Alice"));
    }
}
