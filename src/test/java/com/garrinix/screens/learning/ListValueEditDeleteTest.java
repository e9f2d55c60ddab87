/*
 * Opens the Provider list's editor on ListValuesTestBase's seed, renames its one value through the
 * row's status icon, then deletes it through the row's icon_view and a confirm dialog. The
 * server's log lines confirm each change.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.CustomFieldBinding;

/** A value's edit icon renames it at the server; its delete icon, once confirmed, takes it out of the list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ListValueEditDeleteTest extends ListValuesTestBase {

    @Test
    public void aValueIsRenamedThenDeleted() throws Exception {
        CustomFieldBinding editor = openEditor(openField());
        // The status icon opens the same dialog as adding, which valueDialog knows by its
        // email_edit field.
        tapInRow(editor, "Red Cross", R.id.status_icon);
        AlertDialog edit = valueDialog();
        // The dialog opens filled: email_edit holds the value's name, RedCross, from the seed.
        assertTrue(((EditText) edit.findViewById(R.id.email_edit)).getText().toString().equals("RedCross"));
        ((EditText) edit.findViewById(R.id.name_edit)).setText("Red Cross Society");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(editor.optionsList, "Red Cross Society"));
        // The rename is logged by the value's id, the deletion below by its name.
        assertTrue(server.printed("list " + LIST + ": value lstvl000000000000001 now RedCross (Red Cross Society)"));

        // After the rename, the row is found by its new display name.
        tapInRow(editor, "Red Cross Society", R.id.icon_view);
        // The confirm dialog has no email_edit, so valueDialog would not find it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The seeded list held one value, so once it is deleted the editor shows its helpText.
        waitFor(() -> editor.helpText.getVisibility() == View.VISIBLE);
        assertTrue(server.printed("list " + LIST + ": value RedCross deleted"));
    }
}
