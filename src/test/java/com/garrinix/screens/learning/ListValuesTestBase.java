package com.garrinix.screens.learning;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garrinix.spc.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.binding2.CustomFieldBinding;
import app.binding2.CustomFieldBinding10;
import app.binding2.FormBinding;
import app.learning.addcompleted.AddCompletedCourseFragment2;
import app.registration.customfields.CustomFieldLovFragment;

/**
 * Lists of values: on a site whose courses carry the custom field Provider, picked from a list of values, the
 * Add completed course form shows the field; its edit icon (the user may edit the list) opens the list's editor.
 */
public abstract class ListValuesTestBase extends AddCompletedCourseTestBase {
    protected static final String LIST = "listi000000000012101";
    protected FormBinding form;

    /** The form on that site, with its Provider field shown. */
    protected CustomFieldBinding10 openField() throws Exception {
        openMenuItem(seedWithListField());
        form = DataBindingUtil.getBinding(shown(AddCompletedCourseFragment2.class).requireView());
        waitFor(() -> form.rvCourseCustomFields.getChildCount() > 0);
        return DataBindingUtil.getBinding(form.rvCourseCustomFields.getChildAt(0));
    }

    /** The list's editor, opened by the field's edit icon, once it lists its values. */
    protected CustomFieldBinding openEditor(CustomFieldBinding10 field) throws Exception {
        field.iconView.performClick();
        CustomFieldBinding editor = DataBindingUtil.getBinding(shown(CustomFieldLovFragment.class).requireView());
        waitFor(() -> shows(editor.optionsList, "Red Cross"));
        return editor;
    }

    /** The editor's add or edit dialog on screen. */
    protected static AlertDialog valueDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.email_edit) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Whether the field's label is drawn in its place above the text, not on its way there across it. */
    protected static boolean labelAbove(TextInputLayout field) throws Exception {
        Field label = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
        label.setAccessible(true);
        return ((CollapsingTextHelper) label.get(field)).getExpansionFraction() == 1f;
    }

    /** The form's sheet of values to pick from, once it shows. */
    protected static Dialog sheetShown() throws Exception {
        Dialog[] sheet = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BottomSheetDialog && d.isShowing()) sheet[0] = d;
            return sheet[0] != null;
        });
        return sheet[0];
    }

    /** Taps the view of that id in the editor's row that shows the text. */
    protected static void tapInRow(CustomFieldBinding editor, String text, int id) {
        rowShowing(editor.optionsList, text).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row of the list that shows the text. */
    protected static View rowShowing(ViewGroup list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** A copy of the seed whose courses carry the Provider field, backed by a list of values with one value. */
    protected static String seedWithListField() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        JSONObject field = new JSONObject().put("attribute", new JSONObject().put("id", "cattr000000000000101")
                        .put("name", "Provider").put("displayName", "Provider"))
                .put("choices", "/Saba/api/list/" + LIST + "/values").put("dataType", "kString").put("isLOV", true);
        data.getJSONObject("transcript").put("customMeta", new JSONObject().put("COURSE", new JSONArray().put(field)));
        data.put("lists", new JSONObject().put(LIST, new JSONArray().put(new JSONObject()
                .put("id", "lstvl000000000000001").put("name", "RedCross").put("displayName", "Red Cross"))));
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }
}
