/*
 * Binds a share form to one profile view model in both directions. Two checkboxes, a text field
 * and an autocomplete field mirror four of its LiveData values, and a fifth LiveData controls
 * whether a divider and a text view are visible. Reads go through executeBindings, which registers
 * each LiveData in its own observer slot, so a later value change sets that slot's dirty bit
 * through onFieldChange and leads to a partial rebind. Writes go the other way, through four
 * inverse listeners that push each view's current state into the matching MutableLiveData.
 * Replacing the profile sets bit 0x20, which every read branch accepts, so all five values are
 * registered and read again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.CustomAutoCompleteTextView;

import app.result.ShareContentViewModel;

public class ReviewSettingsBinding extends ProfileFormBinding  {

    /**
     * There are no included layouts. sViewsWithIds places twelve views that have no expressions at
     * slots 7 through 18, after the bound views in slots 0 through 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428389, 7);
        sViewsWithIds.put(2131428218, 8);
        sViewsWithIds.put(2131431520, 9);
        sViewsWithIds.put(2131428850, 10);
        sViewsWithIds.put(2131428562, 11);
        sViewsWithIds.put(2131431505, 12);
        sViewsWithIds.put(2131431511, 13);
        sViewsWithIds.put(2131430175, 14);
        sViewsWithIds.put(2131429186, 15);
        sViewsWithIds.put(2131431503, 16);
        sViewsWithIds.put(2131429150, 17);
        sViewsWithIds.put(2131431482, 18);
    }
    // listeners
    private InverseBindingListener optionAandroidCheckedAttrChanged = new InverseBindingListener() {
        // Setting the LiveData here fires slot 0, and the resulting rebind writes the same value
        // back. CompoundButtonBindingAdapter.setChecked skips a checkbox that is already in that
        // state, so the two directions do not feed each other endlessly.
        @Override
        public void onChange() {
            // Inverse of profile.notifyGroupMembers
            boolean callbackArg0 = actionText.isChecked();
            ShareContentViewModel profile = ReviewSettingsBinding.this.profile;
            if (profile != null) {
                MutableLiveData<Boolean> profileNotifyGroupMembersLiveData = profile.getNotifyGroupMembersLiveData();
                if (profileNotifyGroupMembersLiveData != null) {
                    profileNotifyGroupMembersLiveData.setValue(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener optionBandroidCheckedAttrChanged = new InverseBindingListener() {
        // Uses the same pattern as the listener above, for actionText5 and observer slot 4. A null
        // profile or null LiveData drops the change.
        @Override
        public void onChange() {
            // Inverse of profile.notifyPeople
            boolean callbackArg0 = actionText5.isChecked();
            ShareContentViewModel profile = ReviewSettingsBinding.this.profile;
            if (profile != null) {
                MutableLiveData<Boolean> profileNotifyPeopleLiveData = profile.getNotifyPeopleLiveData();
                if (profileNotifyPeopleLiveData != null) {
                    profileNotifyPeopleLiveData.setValue(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Text typed into infoLayout is written to the search query LiveData. The change is dropped
        // if the profile or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of profile.searchQuery
            String callbackArg0 = TextViewBindingAdapter.getTextString(infoLayout);
            // The rebind caused by this setValue reaches TextViewBindingAdapter.setText, which
            // leaves text that already matches untouched, so the edit does not bounce back into
            // the field.
            ShareContentViewModel profile = ReviewSettingsBinding.this.profile;
            if (profile != null) {
                MutableLiveData<String> profileSearchQueryLiveData = profile.getSearchQueryLiveData();
                if (profileSearchQueryLiveData != null) {
                    profileSearchQueryLiveData.setValue(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener autoCompleteInputandroidTextAttrChanged = new InverseBindingListener() {
        // Text typed into avatarLayout is written to the message LiveData. The change is
        // dropped if the profile or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of profile.message
            String callbackArg0 = TextViewBindingAdapter.getTextString(avatarLayout);
            // Writes into observer slot 1. The rebind it causes updates avatarLayout with the same
            // text, which setText leaves as it is.
            ShareContentViewModel profile = ReviewSettingsBinding.this.profile;
            if (profile != null) {
                MutableLiveData<String> profileMessageLiveData = profile.getMessageLiveData();
                if (profileMessageLiveData != null) {
                    profileMessageLiveData.setValue(callbackArg0);
                }
            }
        }
    };

    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings collect 19 views from the root, by tag or through sViewsWithIds, and passes
     * the array on.
     */
    public ReviewSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ReviewSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer slots. It matches the five updateLiveDataRegistration
        // slots in executeBindings and the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[3]
            , (FlexboxLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ScrollView) bindings[0]
            , (View) bindings[11]
            , (AppCompatEditText) bindings[2]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (CircleImageView) bindings[17]
            , (CircleImageView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (CustomAutoCompleteTextView) bindings[1]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[9]
            );
        this.actionText.setTag(null);
        this.actionText5.setTag(null);
        this.scrollContainer.setTag(null);
        this.infoLayout.setTag(null);
        this.headerDivider.setTag(null);
        this.avatarLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass registers every LiveData, fills every view
        // and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit. It counts as a change of every input and is the only
            // bit that attaches the inverse listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration.
        // Returning true asks the base class for a rebind, and any slot outside 0 to 4 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileNotifyGroupMembersLiveData(((MutableLiveData<Boolean>) object), fieldId);
            case 1 :
                return onChangeProfileMessageLiveData(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeProfileCanShareLiveData(((MutableLiveData<Boolean>) object), fieldId);
            case 3 :
                return onChangeProfileSearchQueryLiveData(((MutableLiveData<String>) object), fieldId);
            case 4 :
                return onChangeProfileNotifyPeopleLiveData(((MutableLiveData<Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeProfileNotifyGroupMembersLiveData(MutableLiveData<Boolean> ProfileNotifyGroupMembersLiveData, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and causes no rebind.
        // Each of these five handlers sets only its own bit, from 0x1 up to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileMessageLiveData(MutableLiveData<String> ProfileMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileCanShareLiveData(MutableLiveData<Boolean> ProfileCanShareLiveData, int fieldId) {
        // The canShare slot sets 0x4, which reaches only the branches that compute visibility for
        // headerDivider and subtitleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileSearchQueryLiveData(MutableLiveData<String> ProfileSearchQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileNotifyPeopleLiveData(MutableLiveData<Boolean> ProfileNotifyPeopleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 21 is accepted, matching the id that setProfile passes to notifyPropertyChanged.
        // A value that is not a ShareContentViewModel throws ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setProfile((ShareContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(ShareContentViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a LiveData change that arrives
        // meanwhile marks the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShareContentViewModel profile = ReviewSettingsBinding.this.profile;
        boolean profileNotifyGroupMembers = false;
        String profileMessage = null;
        int profileCanShareVisibility = 0;
        String profileSearchQuery = null;
        boolean profileNotifyPeople = false;

        // 0x7f is any of bits 0 through 6. Each branch mask is that LiveData's own bit plus 0x20
        // and 0x40; for example, 0x61 = 0x1 | 0x20 | 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        // A null profile registers null, which removes the slot's old observer,
                        // and safeUnbox turns a missing value into false.
                        LiveData<Boolean> profileNotifyGroupMembersLiveData = profile != null ? profile.getNotifyGroupMembersLiveData() : null;
                        updateLiveDataRegistration(0, profileNotifyGroupMembersLiveData);
                        profileNotifyGroupMembers = ViewDataBinding.safeUnbox(profileNotifyGroupMembersLiveData != null ? profileNotifyGroupMembersLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        LiveData<String> profileMessageLiveData = profile != null ? profile.getMessageLiveData() : null;
                        updateLiveDataRegistration(1, profileMessageLiveData);
                        // With no profile or no LiveData, the message stays null and avatarLayout
                        // is given null text.
                        if (profileMessageLiveData != null) {
                                profileMessage = profileMessageLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        LiveData<Boolean> profileCanShareLiveData = profile != null ? profile.getCanShareLiveData() : null;
                        updateLiveDataRegistration(2, profileCanShareLiveData);
                        // Inverted: true when canShare holds false or null.
                        boolean profileCanShare = !ViewDataBinding.safeUnbox(profileCanShareLiveData != null ? profileCanShareLiveData.getValue() : null);
                        if((dirtyFlags & 0x64L) != 0) {
                                if(profileCanShare) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }
                        // As a result, headerDivider and subtitleText are visible only when
                        // canShare is exactly true.
                        profileCanShareVisibility = ((profileCanShare) ? (View.GONE) : (View.VISIBLE));
                }
                // Mask 0x68 means the searchQuery slot, the profile or a full rebind, and a
                // missing LiveData leaves the query null.
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData<String> profileSearchQueryLiveData = profile != null ? profile.getSearchQueryLiveData() : null;
                        updateLiveDataRegistration(3, profileSearchQueryLiveData);
                        if (profileSearchQueryLiveData != null) {
                                profileSearchQuery = profileSearchQueryLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        // Mask 0x70 means the notifyPeople slot, the profile or a full rebind. A
                        // missing value unboxes to false, which unchecks actionText5.
                        LiveData<Boolean> profileNotifyPeopleLiveData = profile != null ? profile.getNotifyPeopleLiveData() : null;
                        updateLiveDataRegistration(4, profileNotifyPeopleLiveData);
                        profileNotifyPeople = ViewDataBinding.safeUnbox(profileNotifyPeopleLiveData != null ? profileNotifyPeopleLiveData.getValue() : null);
                }
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // The checkbox state is written before the listeners are attached on the first pass,
            // so this initial value never goes through the inverse listener.
            CompoundButtonBindingAdapter.setChecked(this.actionText, profileNotifyGroupMembers);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Inverse listeners are attached only on a full rebind. They read profile on every
            // change, so replacing the profile needs no reattachment.
            CompoundButtonBindingAdapter.setListeners(this.actionText, null, optionAandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.actionText5, null, optionBandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.infoLayout, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.avatarLayout, null, null, null, autoCompleteInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionText5, profileNotifyPeople);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // infoLayout shows the search query, while avatarLayout below shows the message.
            TextViewBindingAdapter.setText(this.infoLayout, profileSearchQuery);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both views share one visibility value, GONE or VISIBLE, and neither ever becomes
            // INVISIBLE.
            this.headerDivider.setVisibility(profileCanShareVisibility);
            this.subtitleText.setVisibility(profileCanShareVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.avatarLayout, profileMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile.notifyGroupMembersLiveData
        flag 1 (0x2L): profile.messageLiveData
        flag 2 (0x4L): profile.canShareLiveData
        flag 3 (0x8L): profile.searchQueryLiveData
        flag 4 (0x10L): profile.notifyPeopleLiveData
        flag 5 (0x20L): profile
        flag 6 (0x40L): null
        flag 7 (0x80L): !profile.canShare
        flag 8 (0x100L): profile.canShare
    flag mapping end*/
}
