package com.garrinix.screens.learning;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Erin (seed) launches her course's test from My learning: the assessment launcher asks for its language. */
public abstract class AssessmentTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /** Logs in as erin, opens My learning's courses in progress and presses Launch on the forklift course. */
    protected void launchTest() throws Exception {
        main = openMain("erin", "erin-pass1");
        waitFor(() -> shows(main, "Forklift safety"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        tap("Launch");
        waitFor(() -> shows(main, "Français"));
    }

    /** Clicks the view on screen that shows the text, or the row holding it. */
    protected void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).reduce((a, b) -> b).orElseThrow(() -> new AssertionError(text));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the dialog on screen. */
    protected static void confirm() {
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
