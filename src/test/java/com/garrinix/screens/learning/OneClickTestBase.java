/*
 * Prepares the My learning screen that the one-click tests start from. openMyLearning writes a
 * copy of the seed, edits it, starts the server and the app with it, logs alice in, and opens the
 * In progress list. viewChecklist then acts on that screen. It needs openMyLearning to have run,
 * because it taps the first View checklist it finds and has no wait of its own.
 */
package com.garrinix.screens.learning;

import android.view.View;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** On a site with certifications, alice's certification path is not registered yet; she opens My learning's In progress list. */
public abstract class OneClickTestBase extends LoginScreenTestBase {

    protected SPCActivity openMyLearning() throws Exception {
        // The file is created in "target", which must already exist or createTempFile throws. Each
        // call gets a fresh name, so copies never overwrite each other.
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        // org.json's put with JSONObject.NULL writes an explicit null, whereas a Java null would
        // remove the key.
        data.getJSONArray("certifications").getJSONObject(0).put("held", JSONObject.NULL).put("status", "Assigned");
        // getJSONObject throws JSONException if "common" or "services" is missing from the seed.
        data.getJSONObject("common").getJSONObject("services").put("Certification", true);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // logIn returns the Intent the log-in screen started, so SPCActivity is built with
        // whatever that Intent carries.
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        waitFor(() -> shows(main, "Safety basics"));
        MyLearningListTest.open(main, "In progressLearnings");
        // The row's label appears only after the list has loaded.
        waitFor(() -> shows(main, "View checklist"));
        return main;
    }

    /** Taps the certification row's View checklist. */
    protected static void viewChecklist(SPCActivity main) {
        ArrayList<View> found = new ArrayList<>();
        // The search is limited to fragContainer, so text in a dialog or the toolbar is not
        // matched. FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case.
        main.findViewById(R.id.fragContainer).findViewsWithText(found, "View checklist", View.FIND_VIEWS_WITH_TEXT);
        // Views come in tree order; an empty list throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }
}
