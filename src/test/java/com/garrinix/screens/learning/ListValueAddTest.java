package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.binding2.CustomFieldBinding;
import app.binding2.CustomFieldBinding10;

/** A value added in the list's editor is stored by the server, listed, and picked for the form's field. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ListValueAddTest extends ListValuesTestBase {

    @Test
    public void aNewValueIsAddedToTheListAndPicked() throws Exception {
        CustomFieldBinding10 field = openField();
        CustomFieldBinding editor = openEditor(field);
        editor.saveButton.performClick();
        AlertDialog add = valueDialog();
        ((EditText) add.findViewById(R.id.email_edit)).setText("StJohn");
        ((EditText) add.findViewById(R.id.name_edit)).setText("St John Ambulance");
        // Each field's label stands above the typed text as soon as it is typed, not across it.
        assertTrue(labelAbove(add.findViewById(R.id.email_layout)) && labelAbove(add.findViewById(R.id.name_layout)));
        assertTrue(Drawn.seen(add.findViewById(R.id.email_edit)) && Drawn.seen(add.findViewById(R.id.name_edit)));
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(editor.optionsList, "St John Ambulance"));
        assertTrue(server.printed("list " + LIST + ": value StJohn added (St John Ambulance)"));

        editor.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        field.editText.performClick();
        Dialog sheet = sheetShown();
        RecyclerView values = sheet.findViewById(R.id.lov_list);
        waitFor(() -> values.getAdapter() != null && values.getAdapter().getItemCount() == 2);
        values.scrollToPosition(1);  // the sheet of a small screen shows one row at a time
        waitFor(() -> shows(values, "St John Ambulance"));
        rowShowing(values, "St John Ambulance").performClick();
        waitFor(() -> form.rvCourseCustomFields.getChildCount() > 0 && shows(form.rvCourseCustomFields, "St John Ambulance"));
        CustomFieldBinding10 picked = DataBindingUtil.getBinding(form.rvCourseCustomFields.getChildAt(0));
        assertEquals("St John Ambulance", picked.editText.getText().toString());
    }
}
