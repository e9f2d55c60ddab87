/*
 * Data binding for a settings form that declares no variables, built on SettingsBinding. The
 * constructor maps 32 view slots and hands every one of them to the superclass exactly once, along
 * with two null arguments. It then clears a view tag, registers the binding on the root and
 * requests a first pass. Binding passes change no views; they only reset the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsFormBinding2 extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All ones at first. The constructor's invalidateAll sets this to 1, and each binding pass
     * clears it.
     */
    private long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.lebverlay, 1);
        SettingsFormBinding2.sViewsWithIds.put(R.id.notficationSwitch, 2);
        SettingsFormBinding2.sViewsWithIds.put(R.id.SettingsSwitches, 3);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchIsBackup, 4);
        SettingsFormBinding2.sViewsWithIds.put(R.id.settingsLayoutManageAcc, 5);
        SettingsFormBinding2.sViewsWithIds.put(R.id.OpenManageAccounts, 6);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwipeValue, 7);
        SettingsFormBinding2.sViewsWithIds.put(R.id.SettingsSwipe, 8);
        SettingsFormBinding2.sViewsWithIds.put(R.id.settingsLayoutCannedResponse, 9);
        SettingsFormBinding2.sViewsWithIds.put(R.id.openCannedResponses, 10);
        SettingsFormBinding2.sViewsWithIds.put(R.id.turnOffBiometric, 11);
        SettingsFormBinding2.sViewsWithIds.put(R.id.note_Roaming_Txt, 12);
        SettingsFormBinding2.sViewsWithIds.put(R.id.forms_GridBTN, 13);
        SettingsFormBinding2.sViewsWithIds.put(R.id.forms_CB, 14);
        SettingsFormBinding2.sViewsWithIds.put(R.id.signatuerNotValid, 15);
        SettingsFormBinding2.sViewsWithIds.put(R.id.SettingsMainMultiSelection, 16);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_Scroll, 17);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchForBucket, 18);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchForCC, 19);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchForCampaign, 20);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchForScripts, 21);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_Swith_BtnImportText, 22);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_Swith_BtnImportImage, 23);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchVoiceToText, 24);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwithPopUP, 25);
        SettingsFormBinding2.sViewsWithIds.put(R.id.attachmentFileType, 26);
        SettingsFormBinding2.sViewsWithIds.put(R.id.form_SwitchAttachmentTextExt, 27);
        SettingsFormBinding2.sViewsWithIds.put(R.id.attachmentSettings, 28);
        SettingsFormBinding2.sViewsWithIds.put(R.id.attachmentImgCompress, 29);
        SettingsFormBinding2.sViewsWithIds.put(R.id.attachmentImgResize, 30);
        SettingsFormBinding2.sViewsWithIds.put(R.id.attachmentImagesPicker, 31);
    }
    
    public SettingsFormBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 32 slots: slot 0 for the tagged root FrameLayout, and 1 to 31 for the IDs in the static
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, SettingsFormBinding2.sIncludes, SettingsFormBinding2.sViewsWithIds));
    }
    
    private SettingsFormBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are positional, not in slot order: slot 31 comes first and slot 0, the
        // FrameLayout, fifth. The tenth and last arguments are null, so those superclass fields
        // stay null.
        super(bindingComponent, root, 0, (TextView)bindings[31], (LinearLayout)bindings[30], (LinearLayout)bindings[9], (SwitchMaterial)bindings[11], (FrameLayout)bindings[0], (LinearLayout)bindings[17], (LinearLayout)bindings[15], (LinearLayout)bindings[26], (LinearLayout)bindings[12], null, (ScrollView)bindings[8], (LinearLayout)bindings[2], (TextView)bindings[6], (LinearLayout)bindings[28], (TextView)bindings[18], (TextView)bindings[16], (TextView)bindings[7], (LinearLayout)bindings[29], (TextView)bindings[5], (LinearLayout)bindings[1], (TextView)bindings[23], (TextView)bindings[3], (SwitchMaterial)bindings[22], (LinearLayout)bindings[19], (SwitchMaterial)bindings[20], (LinearLayout)bindings[24], (TextView)bindings[25], (TextView)bindings[27], (TextView)bindings[10], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[4], (LinearLayout)bindings[21], null);
        // Clears the tag that mapBindings relied on to locate this view.
        this.avatarFrame.setTag((Object)null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id but keeps no value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first scheduled pass resets the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change callback is treated as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags under the lock is the
            // whole pass.
            this.mDirtyFlags = 0L;
        }
    }
}
