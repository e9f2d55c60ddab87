package com.garrinix.screens.learning;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Erin (seed) launches her course's test from My learning: the assessment launcher asks for its language. */
public abstract class AssessmentTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /** Logs in as erin, opens My learning's courses in progress and presses Launch on the forklift course. */
    protected void launchTest() throws Exception {
        launchTest("stubs/server/seed.json");
    }

    /** The same, against the given data file. */
    protected void launchTest(String seed) throws Exception {
        open(seed);
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("erin", "erin-pass1")).setup().get();
        waitFor(() -> shows(main, "Forklift safety"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        tap("Launch");
        waitFor(() -> shows(main, "Français"));
    }

    /** Launches the test in English and starts it: its first question shows. */
    protected void startTest(String seed) throws Exception {
        launchTest(seed);
        tap("English");
        tap(main.getString(R.string.continue_label));
        confirm();
        waitFor(() -> shows(main, "Start test"));
        tap("Start test");
        waitFor(() -> shows(main, "Who may drive a forklift?"));
    }

    /** Logs in as erin and starts the forklift course's evaluation from its card on the dashboard: its question shows. */
    protected void startSurvey() throws Exception {
        main = openMain("erin", "erin-pass1");
        waitFor(() -> shows(main, "Forklift course feedback"));
        tap("Forklift course feedback");
        waitFor(() -> shows(main, "Start survey"));
        tap("Start survey");
        waitFor(() -> shows(main, "How useful was the course?"));
    }

    /** A copy of the seed whose forklift test has the given setting. */
    protected static String seedWithTest(String name, Object value) throws Exception {
        File seed = new File("stubs/server/seed.json"), copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        data.getJSONArray("assessments").getJSONObject(0).put(name, value);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }

    /** Clicks the view on screen that shows the text, or the row holding it. */
    protected void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).reduce((a, b) -> b).orElseThrow(() -> new AssertionError(text));
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        press(v);
    }

    /** Presses the player's Next arrow. */
    protected void next() {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.next), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        press(found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("Next")));
    }

    /** Presses the view as a finger does (shown and enabled), then lets the player handle it. */
    protected static void press(View v) {
        LoginScreenTestBase.press(v);
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the dialog on screen. */
    protected static void confirm() {
        press(((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
