/*
 * Opens the Add goal form and reads the label of the first custom-field row. It fills the form,
 * types a value into that field and submits. It then checks the stub server's output for the value
 * stored under the new goal's title.
 */
package com.garrinix.screens.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Add goal form shows the site's custom field of goals; the value typed there is stored with the new goal. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalCustomFieldTest extends GoalFormTestBase {

    @Test
    public void storesTheCustomField() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        View form = openForm(main);
        RecyclerView fields = form.findViewById(R.id.list_secondary);
        // The custom-field rows fill in after the form opens, so the first child is taken only
        // once one exists.
        waitFor(() -> fields.getChildCount() > 0);
        TextInputLayout field = (TextInputLayout) fields.getChildAt(0);
        assertEquals("Budget code", String.valueOf(field.getHint()));
        fill(form, "Cut travel costs", "Book trips early", 2031, 10, 30);
        field.getEditText().setText("BC-2031");
        form.findViewById(R.id.subtitle_text).performClick();
        // The stub server prints the values it received. Waiting for the value alone, then
        // checking the full line, ties `custom0` to this goal's title.
        waitFor(() -> server.printed("custom0=BC-2031"));
        assertTrue(server.printed("goal Cut travel costs custom values: custom0=BC-2031"));
    }
}
