package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import app.syleto.RegisterDropCustomFragment;

/** Where the picked classes ask the order's custom fields, Register asks them first and the order carries the answers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// At the default phone size, texts measured as they are drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationQuestionsTest extends CertificationRegisterTestBase {

    @Test
    public void theOrderCarriesTheAnswers() throws Exception {
        Fragment form = askQuestions(this);
        field(form).setText("E-1001");
        press(form.requireView().findViewById(R.id.submit_btn));
        waitFor(() -> server.printed("alice registered for crtfy000000000002301 in class000000000007204; employeeNumber=E-1001"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }

    /**
     * Opens the registration on a site that checks the picked classes first, taps Register: the custom fields' form, which
     * covers the registration screen whole, its first line seen whole, Cancel and Register seen whole in words that stand
     * out (4.5:1) from their ground.
     */
    static Fragment askQuestions(CertificationRegisterTestBase test) throws Exception {
        test.openRegistration(seed -> {
            try {
                seed.getJSONObject("businessRules").put("40143:1", true);
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        });
        press(test.registration().getView().findViewById(R.id.btn_skip));
        waitFor(() -> form(test) != null && shows(form(test).getView(), "Employee number"));
        View form = form(test).requireView();
        Rect over = new Rect(), under = new Rect();
        assertTrue(form.getGlobalVisibleRect(over) && test.registration().requireView().getGlobalVisibleRect(under));
        assertTrue(over.contains(under) && form.getBackground().getOpacity() == PixelFormat.OPAQUE);
        TextView first = form.findViewById(R.id.cust_desc);
        assertTrue(Drawn.seen(first) && Drawn.whole(first));
        for (int id : new int[] {R.id.btn_cancel, R.id.submit_btn}) {
            TextView button = form.findViewById(id);
            assertTrue(Drawn.seen(button) && Drawn.whole(button) && Drawn.readable(button, button.getTotalPaddingLeft() / 2));
        }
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
