package com.garrinix.screens.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.AndroidKeyStoreStandIn;
import stubs.StandInServer;

/**
 * Shared set-up of the log-in tests: the device as FirstScreenTest hands it to the app, the stand-in
 * server, the launcher LoginActivity, and what a user does on the form. The app keeps its
 * preferences in a process-wide singleton that refuses a second start, so each subclass holds one
 * test (surefire gives each class its own JVM).
 */
public abstract class LoginScreenTestBase {
    protected StandInServer server;
    protected LoginActivity activity;
    protected ActivityController<LoginActivity> controller;
    /** The launcher's first start, which closes itself at once. */
    protected ActivityController<LoginActivity> firstStart;

    /** Starts the server with the given data file, then the app from its launcher. */
    public void open(String dataFile) throws Exception {
        AndroidKeyStoreStandIn.install();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1c0ffee0d15ea5");
        server = StandInServer.start(dataFile);
        RestrictionsManager restrictions = (RestrictionsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.RESTRICTIONS_SERVICE);
        Shadows.shadowOf(restrictions).setApplicationRestrictions(new Bundle());
        activity = (controller = firstStart = Robolectric.buildActivity(LoginActivity.class).setup()).get();
        // Its first start clears the stored session once (HARD_RESET_FROM_49): a logout that closes
        // the screen and opens log-in again. The user goes on in the reopened screen.
        waitFor(activity::isFinishing);
        Intent again = Shadows.shadowOf(activity).getNextStartedActivity();
        if (again != null) activity = (controller = Robolectric.buildActivity(LoginActivity.class, again).setup()).get();
        waitFor(() -> activity.findViewById(R.id.customer_name) != null);
    }

    /** Starts the server with the seed, the app from its launcher, and logs in: the main screen that opens. */
    public SPCActivity openMain(String user, String password) throws Exception {
        return openMain("stubs/server/seed.json", user, password);
    }

    /** Starts the server with the data file, the app from its launcher, and logs in: the main screen that opens. */
    public SPCActivity openMain(String dataFile, String user, String password) throws Exception {
        open(dataFile);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(SPCActivity.class, logIn(user, password)).setup().get();
    }

    /** From Settings on screen: Logout, confirmed, and the user signs in on the log-in screen it returns to: the main screen that opens. */
    protected SPCActivity logOutAndSignIn(SPCActivity main, String user, String password) throws Exception {
        main.findViewById(R.id.logout_settings_title).performClick();
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        activity = (controller = Robolectric.buildActivity(LoginActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup()).get();
        waitFor(() -> activity.findViewById(R.id.customer_name) != null && activity.findViewById(R.id.customer_name).isShown());
        return Robolectric.buildActivity(SPCActivity.class, logIn(user, password)).setup().get();
    }

    /** A copy of the seed whose site has the given settings (name, value, ...): a site that asks for more. */
    protected static String seedWithSite(Object... settings) throws Exception {
        File seed = new File("stubs/server/seed.json"), copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < settings.length; i += 2) data.getJSONObject("site").put((String) settings[i], settings[i + 1]);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }

    /** Types the stand-in's site name and presses next. */
    public void enterSite() {
        type(R.id.input_customer_name, server.site());
        activity.findViewById(R.id.btn_next).performClick();
    }

    @After
    public void stop() {
        if (server != null) server.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper until done holds (requests run on their own threads); fails after two minutes on a slow machine. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, ShadowLooper::idleMainLooper);
        ShadowLooper.idleMainLooper();
    }

    /** Takes the step (a turn of the main looper) until done holds; fails after two minutes. */
    protected static void waitFor(BooleanSupplier done, Runnable step) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("still waiting after two minutes");
            step.run();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper for three seconds: time for what a check then finds did not come. */
    public static void pause() throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(3);
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message dialog on screen (not the progress dialog), or null. */
    protected static Dialog messageShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
    }

    /** Types the stand-in's site name, then user and password, and presses the log-in button. */
    public Intent logIn(String user, String password) throws InterruptedException {
        enterSite();
        waitFor(() -> activity.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        type(R.id.input_username, user);
        type(R.id.input_password, password);
        // The log-in button (btn_cancel by its id) submits the user and password.
        activity.findViewById(R.id.btn_cancel).performClick();
        // The main screen opens, a message shows, or (a second factor asked) the code form.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null || messageShown() != null
                || (activity.findViewById(R.id.buttonGenerateSecurityKey) != null && activity.findViewById(R.id.buttonGenerateSecurityKey).isShown()));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a view under root that is on screen shows the text. */
    public static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown) || labelled(root, text.toLowerCase());
    }

    /** Whether a field on screen under v is labelled with the text (a text input's hint). */
    private static boolean labelled(View v, String text) {
        if (v instanceof TextInputLayout && v.isShown() && ((TextInputLayout) v).getHint() != null
                && ((TextInputLayout) v).getHint().toString().toLowerCase().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (labelled(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether the activity's window shows the text on screen. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The view of the sheet or dialog fragment shown under the tag "dialog", while one is. */
    protected static View sheet(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("dialog");
        return f == null ? null : f.getView();
    }

    /** Presses the view as a finger does: only one shown and enabled (performClick alone passes a disabled one). */
    protected static void press(View v) {
        if (!v.isShown() || !v.isEnabled()) throw new AssertionError("not shown and enabled: " + v);
        v.performClick();
    }

    /** Whether the toolbar's title is seen and reads whole. */
    public static boolean titleReadsWhole(Activity main) {
        TextView title = main.findViewById(R.id.toolbar_title);
        return Drawn.seen(title) && Drawn.whole(title);
    }

    /** Opens the toolbar's overflow menu and taps its row with the text, once that row shows whole. */
    public static void chooseFromOverflow(SPCActivity main, String item) {
        if (!main.binding.toolbar.showOverflowMenu()) throw new AssertionError("no overflow menu");
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        if (!Drawn.shownWhole(rows, item)) throw new AssertionError("not shown whole: " + item);
        View row = Drawn.text(rows, item);
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        ShadowLooper.idleMainLooper();
    }

    /** The titles of the rows the toolbar's ⋮ shows when opened, read from its popup, which is then closed. */
    public static List<String> overflowRows(SPCActivity main) {
        if (!main.binding.toolbar.showOverflowMenu()) throw new AssertionError("no overflow menu");
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView title = rows.getAdapter().getView(i, null, rows).findViewById(androidx.appcompat.R.id.title);
            if (title.getVisibility() == View.VISIBLE) titles.add(title.getText().toString());
        }
        main.binding.toolbar.hideOverflowMenu();
        ShadowLooper.idleMainLooper();
        return titles;
    }

    /** Whether a view that shows the text is seen (Drawn.seen): drawn in its place, not covered, no other text across it. */
    public static boolean seen(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(Drawn::seen);
    }
}
