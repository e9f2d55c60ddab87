/*
 * Binding for a settings form with no bound variables: it maps a root LinearLayout and 33
 * id-tagged views, passes them to the SettingsBinding constructor and otherwise only tracks a
 * dirty mask. setVariable accepts every id without storing anything and executeBindings just
 * clears the mask, so this binding never writes to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsFormBinding3 extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Each id gets its own slot from 1 to 33 in the 34-slot bindings array; slot 0 is the
        // root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.buttonRegister, 1);
        viewIds.put(R.id.caseSharingOption, 2);
        viewIds.put(R.id.competencyAlertOption, 3);
        viewIds.put(R.id.competencyDueOption, 4);
        viewIds.put(R.id.courseArchivedOption, 5);
        viewIds.put(R.id.courseEnrollmentOption, 6);
        viewIds.put(R.id.courseSubmissionOption, 7);
        viewIds.put(R.id.courseWaitingOption, 8);
        viewIds.put(R.id.discussionBoardOption, 9);
        viewIds.put(R.id.discussionBoardReplyOption, 10);
        viewIds.put(R.id.discussionOtherOption, 11);
        viewIds.put(R.id.emailCheckBox, 12);
        viewIds.put(R.id.feedbackOption, 13);
        viewIds.put(R.id.learningCertificateOption, 14);
        viewIds.put(R.id.meetingCancellationOption, 15);
        viewIds.put(R.id.meetingRegistrationOption, 16);
        viewIds.put(R.id.meetingReminderOption, 17);
        viewIds.put(R.id.meetingSuggestionsOption, 18);
        viewIds.put(R.id.meetingTimeChangeOption, 19);
        viewIds.put(R.id.meetingWaitingOption, 20);
        viewIds.put(R.id.ratingOption, 21);
        viewIds.put(R.id.registrationSwitch, 22);
        viewIds.put(R.id.resubmitOption, 23);
        viewIds.put(R.id.scheduledMeetingOption, 24);
        viewIds.put(R.id.scheduledMeetingSwitch, 25);
        viewIds.put(R.id.termOption, 26);
        viewIds.put(R.id.teamCertificateOption, 27);
        viewIds.put(R.id.textView34, 28);
        viewIds.put(R.id.timeFormatSpinner, 29);
        viewIds.put(R.id.topicAlertOption, 30);
        viewIds.put(R.id.topicMentionedOption, 31);
        viewIds.put(R.id.topicOption, 32);
        viewIds.put(R.id.footerLayout, 33);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SettingsFormBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewIds));
    }

    private SettingsFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingsBinding's parameter order, not slot order, and each slot is
        // cast to the type that parameter takes; a slot holding another view type throws
        // ClassCastException here. For example slot 33 (footerLayout) is the first view argument
        // as a TextView and slot 1 (buttonRegister) the last as a plain View. The fifth view
        // argument is null, so that base field gets no view.
        super(bindingComponent, root, 0
                , (TextView) bindings[33]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[11]
                , (SwitchMaterial) bindings[13]
                , null
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[3]
                , (ScrollView) bindings[10]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[30]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[31]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[25]
                , (TextView) bindings[5]
                , (SwitchMaterial) bindings[24]
                , (LinearLayout) bindings[21]
                , (SwitchMaterial) bindings[22]
                , (LinearLayout) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[23]
                , (View) bindings[1]);
        // Slot 0 is the layout root; its binding tag is cleared once it has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 keeps hasPendingBindings true until the first executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Determines if {@link #invalidateAll()} has been called and the binding has not yet been updated to
     * reflect a new state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the mask is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it, since this binding has no variable setters.
        return true;
    }
}
