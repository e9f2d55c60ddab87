package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import app.syleto.RegisterDropCustomFragment;

/** E4: where the picked classes ask the order's custom fields, Register asks them first and the order carries the answers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class CertificationQuestionsTest extends CertificationRegisterTestBase {

    @Test
    public void theOrderCarriesTheAnswers() throws Exception {
        Fragment form = askQuestions(this);
        field(form).setText("E-1001");
        form.requireView().findViewById(R.id.submit_btn).performClick();
        waitFor(() -> server.printed("alice registered for crtfy000000000002301 in class000000000007204; employeeNumber=E-1001"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }

    /** Opens the registration on a site that checks the picked classes first, taps Register: the custom fields' form. */
    static Fragment askQuestions(CertificationRegisterTestBase test) throws Exception {
        test.openRegistration(seed -> {
            try {
                seed.getJSONObject("businessRules").put("40143:1", true);
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        test.registration().getView().findViewById(R.id.btn_skip).performClick();
        waitFor(() -> form(test) != null && shows(form(test).getView(), "Employee number"));
        return form(test);
    }

    /** The text field of the form's first custom field. */
    static EditText field(Fragment form) {
        ViewGroup row = (ViewGroup) ((ViewGroup) form.requireView().findViewById(R.id.attributes_recycler_view)).getChildAt(0);
        ArrayList<View> all = row.getTouchables();
        return (EditText) all.stream().filter(v -> v instanceof EditText).findFirst().get();
    }

    static Fragment form(CertificationRegisterTestBase test) {
        return test.main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterDropCustomFragment && f.getView() != null).findFirst().orElse(null);
    }
}
