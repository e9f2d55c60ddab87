/*
 * On the seeded list, opens the editor's add dialog and checks that its positive button stays off
 * until both name and display name are typed. It then submits redcross, which differs from the
 * seeded RedCross only in case, and expects the refusal message and no add in the server's log.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.binding2.CustomFieldBinding;

/** The editor's Save stays off until a value has its name and display name; a name the list holds is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ListValueRefusedTest extends ListValuesTestBase {

    @Test
    public void aValueNeedsBothNamesAndANewName() throws Exception {
        CustomFieldBinding editor = openEditor(openField());
        editor.saveButton.performClick();
        AlertDialog add = valueDialog();
        // Both fields empty: off.
        assertFalse(add.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) add.findViewById(R.id.email_edit)).setText("redcross");
        // A name alone is not enough.
        assertFalse(add.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) add.findViewById(R.id.name_edit)).setText("Red Cross again");
        // Once both are filled the button turns on.
        assertTrue(add.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal is expected even though the case differs from the seeded name.
        waitFor(() -> shows(main, "The list already holds a value named redcross."));
        assertFalse(server.printed("value redcross added"));
    }
}
