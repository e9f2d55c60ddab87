package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A required custom field left empty stops the registration with a message naming it; nothing is ordered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// At the default phone size, texts measured as they are drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationQuestionRequiredTest extends CertificationRegisterTestBase {

    @Test
    public void anEmptyRequiredFieldIsAskedFor() throws Exception {
        Fragment form = CertificationQuestionsTest.askQuestions(this);
        press(form.requireView().findViewById(R.id.submit_btn));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "'Employee number' is required."));
        ShadowLooper.idleMainLooper();
        assertFalse(server.printed("alice registered for"));
        assertTrue(CertificationQuestionsTest.form(this) != null);
    }
}
