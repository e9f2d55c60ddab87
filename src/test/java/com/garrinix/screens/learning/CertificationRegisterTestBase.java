/*
 * Opens the registration screen of the seeded user's first certification: openRegistration writes
 * an edited copy of the stub server's seed, serves it, logs in, and walks from the dashboard to My
 * learning's In progress list and its View checklist. The activity it starts is kept in main,
 * which registration() and row() read, so openRegistration must run first. Tests can change the
 * seed further through the consumer before it is written.
 */
package com.garrinix.screens.learning;

import android.view.View;

import androidx.fragment.app.Fragment;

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
import java.util.function.Consumer;

import app.norrevio.NorreVioFragment;

/**
 * Alice's certification is assigned but not registered, and its modules are picked on its registration screen:
 * View checklist in My learning's In progress list opens that screen with the path's modules.
 */
public abstract class CertificationRegisterTestBase extends LoginScreenTestBase {
    /**
     * Set by openRegistration; before that, registration() and row() throw a NullPointerException.
     */
    protected SPCActivity main;

    /**
     * The consumer gets the seed after the certification edits below, so whatever it sets wins
     * over them.
     */
    protected Fragment openRegistration(Consumer<JSONObject> site) throws Exception {
        // The target directory must already exist, or createTempFile throws an IOException.
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        // Unheld, Assigned and without one click, so View checklist is expected to open the
        // registration screen that the last wait looks for.
        data.getJSONArray("certifications").getJSONObject(0).put("held", JSONObject.NULL).put("status", "Assigned").put("oneClick", false);
        data.getJSONObject("common").getJSONObject("services").put("Certification", true);
        site.accept(data);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        waitFor(() -> shows(main, "Safety basics"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "View checklist"));
        OneClickTestBase.viewChecklist(main);
        // The && only asks row() once the screen shows the module's name, and the wait lasts until
        // its class is also checked.
        waitFor(() -> registration() != null && shows(registration().getView(), "Time management")
                && ((android.widget.CheckBox) row("Time management").findViewById(R.id.checkBox)).isChecked());
        return registration();
    }

    /**
     * Null until a NorreVioFragment with a view is attached, which lets the waits poll it.
     */
    protected Fragment registration() {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NorreVioFragment && f.getView() != null).findFirst().orElse(null);
    }

    /** The module row of the registration screen that shows the text. */
    protected View row(String text) {
        // Only the list's laid-out children are searched, so a row scrolled out of view gives
        // null.
        androidx.recyclerview.widget.RecyclerView list = registration().getView().findViewById(R.id.lan_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
