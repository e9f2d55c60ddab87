/*
 * Two-way binding for a sharing form backed by the ShareContentViewModel held in profile.
 * executeBindings reads five LiveData fields of the profile, registers each in its own observer
 * slot, and pushes their values into two check boxes, two text inputs and the visibility of two
 * views. In the other direction, four InverseBindingListeners copy check-box state and typed text
 * back into the matching MutableLiveData when the user changes them. LiveData updates and a new
 * profile only set dirty bits and request a rebind, and each pass then touches only the views
 * whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AssessmentSettingsBinding extends ProfileFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 18 are views found by id, slot 0 is the root, and slots 1 to 6 are found
        // through layout tags, which gives the array size of 19 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.share_with_container, 7);
        sViewsWithIds.put(com.garrinix.R.id.chip_container_layout, 8);
        sViewsWithIds.put(com.garrinix.R.id.scroll_container, 9);
        sViewsWithIds.put(com.garrinix.R.id.contact_name_text, 10);
        sViewsWithIds.put(com.garrinix.R.id.notify_people_layout, 11);
        sViewsWithIds.put(com.garrinix.R.id.group_avatar_image, 12);
        sViewsWithIds.put(com.garrinix.R.id.contact_avatar_image, 13);
        sViewsWithIds.put(com.garrinix.R.id.notify_group_members_layout, 14);
        sViewsWithIds.put(com.garrinix.R.id.note_input, 15);
        sViewsWithIds.put(com.garrinix.R.id.owner_text, 16);
        sViewsWithIds.put(com.garrinix.R.id.contact_name_title, 17);
        sViewsWithIds.put(com.garrinix.R.id.group_name_title, 18);
    }


    /**
     * Runs when actionText changes and writes its checked state into notifyGroupMembersLiveData.
     * With no profile, or no LiveData on it, the change is dropped.
     */
    private InverseBindingListener mFirstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.notifyGroupMembersLiveData.getValue()
            boolean inverseProfileNotifyGroupMembersLiveDataGetValue =
                    actionText.isChecked();
            // profile
            ShareContentViewModel profile = AssessmentSettingsBinding.this.profile;

            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.notifyGroupMembersLiveData
            MutableLiveData<java.lang.Boolean>
                    profileNotifyGroupMembersLiveData = null;
            // profile.notifyGroupMembersLiveData != null
            boolean profileNotifyGroupMembersLiveDataJavaLangObjectNull = false;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileNotifyGroupMembersLiveData = profile.getNotifyGroupMembersLiveData();

                profileNotifyGroupMembersLiveDataJavaLangObjectNull = (profileNotifyGroupMembersLiveData) != (null);
                if (profileNotifyGroupMembersLiveDataJavaLangObjectNull) {




                    // setValue notifies the slot 0 observer, which sets 0x1 and requests a rebind.
                    // CompoundButtonBindingAdapter.setChecked only changes the box when its state
                    // differs, so the round trip stops there.
                    profileNotifyGroupMembersLiveData.setValue((inverseProfileNotifyGroupMembersLiveDataGetValue));
                }
            }
        }
    };
    /**
     * Same pattern for actionText5, which feeds notifyPeopleLiveData, observed in slot 4.
     */
    private InverseBindingListener mSecondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.notifyPeopleLiveData.getValue()
            boolean inverseProfileNotifyPeopleLiveDataGetValue =
                    actionText5.isChecked();
            // profile
            ShareContentViewModel profile = AssessmentSettingsBinding.this.profile;

            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.notifyPeopleLiveData
            MutableLiveData<java.lang.Boolean> profileNotifyPeopleLiveData =
                    null;
            // profile.notifyPeopleLiveData != null
            boolean profileNotifyPeopleLiveDataJavaLangObjectNull = false;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileNotifyPeopleLiveData = profile.getNotifyPeopleLiveData();

                profileNotifyPeopleLiveDataJavaLangObjectNull = (profileNotifyPeopleLiveData) != (null);
                if (profileNotifyPeopleLiveDataJavaLangObjectNull) {




                    profileNotifyPeopleLiveData.setValue((inverseProfileNotifyPeopleLiveDataGetValue));
                }
            }
        }
    };
    /**
     * Runs on text changes in infoLayout and stores its current text, as it is, into
     * searchQueryLiveData, which is observed in slot 3.
     */
    private InverseBindingListener mEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(infoLayout)
            java.lang.String inverseGetTextStringNameInput = TextViewBindingAdapter.getTextString(infoLayout);
            // profile
            ShareContentViewModel profile = AssessmentSettingsBinding.this.profile;

            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.searchQueryLiveData
            MutableLiveData<java.lang.String> profileSearchQueryLiveData =
                    null;
            // profile.searchQueryLiveData != null
            boolean profileSearchQueryLiveDataJavaLangObjectNull = false;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileSearchQueryLiveData = profile.getSearchQueryLiveData();

                profileSearchQueryLiveDataJavaLangObjectNull = (profileSearchQueryLiveData) != (null);
                if (profileSearchQueryLiveDataJavaLangObjectNull) {




                    // TextViewBindingAdapter.setText compares the new text with the current text
                    // before setting it, so the rebind caused by this setValue does not rewrite
                    // the field.
                    profileSearchQueryLiveData.setValue((((inverseGetTextStringNameInput) != null) ? (inverseGetTextStringNameInput) : null));
                }
            }
        }
    };
    /**
     * Same pattern for avatarLayout, which stores its text into messageLiveData, observed in slot
     * 1.
     */
    private InverseBindingListener mAutoCompleteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(avatarLayout)
            java.lang.String inverseGetTextStringAutoCompleteInput = TextViewBindingAdapter.getTextString(avatarLayout);
            // profile
            ShareContentViewModel profile = AssessmentSettingsBinding.this.profile;

            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.messageLiveData != null
            boolean profileMessageLiveDataJavaLangObjectNull = false;
            // profile.messageLiveData
            MutableLiveData<java.lang.String> profileMessageLiveData = null;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileMessageLiveData = profile.getMessageLiveData();

                profileMessageLiveDataJavaLangObjectNull = (profileMessageLiveData) != (null);
                if (profileMessageLiveDataJavaLangObjectNull) {




                    profileMessageLiveData.setValue((((inverseGetTextStringAutoCompleteInput) != null) ? (inverseGetTextStringAutoCompleteInput) : null));
                }
            }
        }
    };

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the notifyGroupMembers, message, canShare, searchQuery
     * and notifyPeople LiveData, one per observer slot. 0x20 marks a new profile and 0x40 a full
     * invalidation. Starting at -1 makes the first pass see every bit.
     */
    private long mDirtyFlags = -1L;

    public AssessmentSettingsBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AssessmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The 5 is the number of observed fields, one per profile LiveData slot handled in
        // onFieldChange.
        super(bindingComponent, root, 5,
                (AppCompatCheckBox) bindings[6],
                (AppCompatCheckBox) bindings[3],
                (FlexboxLayout) bindings[8],
                (ConstraintLayout) bindings[7],
                (ScrollView) bindings[0],
                (View) bindings[11],
                (AppCompatEditText) bindings[2],
                (View) bindings[10],
                (ConstraintLayout) bindings[5],
                (CircleImageView) bindings[17],
                (CircleImageView) bindings[15],
                (ConstraintLayout) bindings[14],
                (CustomAutoCompleteTextView) bindings[1],
                (View) bindings[4],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[9]
        );

        // The root and the six bound views have their mapping tags cleared once the bindings array
        // is built.
        this.actionText.setTag(null);
        this.actionText5.setTag(null);
        this.scrollContainer.setTag(null);
        this.infoLayout.setTag(null);
        this.headerDivider.setTag(null);
        this.avatarLayout.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every read mask and is the only bit that gates listener setup, so the
            // inverse listeners are attached only on a full invalidation, such as the one from the
            // constructor.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 21, the profile, is accepted. It matches the id that setProfile sends through
        // notifyPropertyChanged.
        if (21 == variableId) {
            setProfile((ShareContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable ShareContentViewModel Profile) {

        // 0x20 is in all five read masks, so the next pass re-reads and re-registers every
        // LiveData of the new profile, and the old profile's registrations are replaced.
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Slot n sets
        // bit 1 << n: 0 notifyGroupMembers, 1 message, 2 canShare, 3 searchQuery, 4 notifyPeople.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchOne((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSwitchTwo((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchOne(MutableLiveData<java.lang.Boolean> ProfileNotifyGroupMembersLiveData, int fieldId) {
        // fieldId 0 is the id a LiveData observer reports for a value change. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(MutableLiveData<java.lang.String> ProfileMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(MutableLiveData<java.lang.Boolean> ProfileCanShareLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(MutableLiveData<java.lang.String> ProfileSearchQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchTwo(MutableLiveData<java.lang.Boolean> ProfileNotifyPeopleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change arriving mid-pass set new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareContentViewModel profile = this.profile;
        int profileCanShareLiveDataViewVISIBLEViewGONE;
        boolean ProfileNotifyGroupMembersLiveDataGetValue;
        boolean ProfileNotifyPeopleLiveDataGetValue;
        java.lang.String ProfileSearchQueryLiveDataGetValue;
        java.lang.String ProfileMessageLiveDataGetValue;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Each block's mask is its own LiveData bit plus 0x60 (a new profile or a full pass),
            // for example 0x61 for notifyGroupMembers.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<java.lang.Boolean> ProfileNotifyGroupMembersLiveData = null;
                if (profile != null) {
                    // read profile.notifyGroupMembersLiveData
                    ProfileNotifyGroupMembersLiveData = profile.getNotifyGroupMembersLiveData();
                }
                // Registering the current LiveData in slot 0, or null when the profile is null,
                // replaces any earlier observer there, so a swapped-out profile stops driving this
                // check box.
                updateLiveDataRegistration(0, ProfileNotifyGroupMembersLiveData);
                // read profile.notifyGroupMembersLiveData.getValue()
                ProfileNotifyGroupMembersLiveDataGetValue = ViewDataBinding.safeUnbox(
                        ProfileNotifyGroupMembersLiveData != null ? ProfileNotifyGroupMembersLiveData.getValue() : null);
            } else {
                ProfileNotifyGroupMembersLiveDataGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<java.lang.String> ProfileMessageLiveData = null;
                if (profile != null) {
                    // read profile.messageLiveData
                    ProfileMessageLiveData = profile.getMessageLiveData();
                }
                updateLiveDataRegistration(1, ProfileMessageLiveData);
                if (ProfileMessageLiveData != null) {
                    // read profile.messageLiveData.getValue()
                    ProfileMessageLiveDataGetValue = ProfileMessageLiveData.getValue();
                } else {
                    ProfileMessageLiveDataGetValue = null;
                }
            } else {
                ProfileMessageLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<java.lang.Boolean> ProfileCanShareLiveData = null;
                if (profile != null) {
                    // read profile.canShareLiveData
                    ProfileCanShareLiveData = profile.getCanShareLiveData();
                }
                updateLiveDataRegistration(2, ProfileCanShareLiveData);
                // read profile.canShareLiveData.getValue()
                boolean ProfileCanShareLiveDataGetValue = ViewDataBinding.safeUnbox(
                        ProfileCanShareLiveData != null ? ProfileCanShareLiveData.getValue() : null);
                if (ProfileCanShareLiveDataGetValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // read (profile.canShareLiveData.getValue()) ? View.VISIBLE : View.GONE
                profileCanShareLiveDataViewVISIBLEViewGONE = ((ProfileCanShareLiveDataGetValue) ? (View.VISIBLE) : (View.GONE));
            } else {
                // The 0 is only a placeholder, because the visibility write below uses the same
                // 0x64 mask and never runs when this branch is taken.
                profileCanShareLiveDataViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.String> ProfileSearchQueryLiveData = null;
                if (profile != null) {
                    // read profile.searchQueryLiveData
                    ProfileSearchQueryLiveData = profile.getSearchQueryLiveData();
                }
                updateLiveDataRegistration(3, ProfileSearchQueryLiveData);
                if (ProfileSearchQueryLiveData != null) {
                    // read profile.searchQueryLiveData.getValue()
                    ProfileSearchQueryLiveDataGetValue = ProfileSearchQueryLiveData.getValue();
                } else {
                    ProfileSearchQueryLiveDataGetValue = null;
                }
            } else {
                ProfileSearchQueryLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<java.lang.Boolean> ProfileNotifyPeopleLiveData = null;
                if (profile != null) {
                    // read profile.notifyPeopleLiveData
                    ProfileNotifyPeopleLiveData = profile.getNotifyPeopleLiveData();
                }
                updateLiveDataRegistration(4, ProfileNotifyPeopleLiveData);
                // read profile.notifyPeopleLiveData.getValue()
                ProfileNotifyPeopleLiveDataGetValue = ViewDataBinding.safeUnbox(
                        ProfileNotifyPeopleLiveData != null ? ProfileNotifyPeopleLiveData.getValue() : null);
            } else {
                ProfileNotifyPeopleLiveDataGetValue = false;
            }
        } else {
            ProfileMessageLiveDataGetValue = null;
            ProfileSearchQueryLiveDataGetValue = null;
            ProfileNotifyPeopleLiveDataGetValue = false;
            ProfileNotifyGroupMembersLiveDataGetValue = false;
            profileCanShareLiveDataViewVISIBLEViewGONE = 0;
        }

        // Example: a canShare change sets only 0x4, so of the blocks below only the visibility
        // block (mask 0x64) runs.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionText, ProfileNotifyGroupMembersLiveDataGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full pass, not each time the profile changes. They
            // read profile at event time, so they follow a replaced profile.
            CompoundButtonBindingAdapter.setListeners(this.actionText, null, mFirstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.actionText5, null, mSecondCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.infoLayout, null, null, null, mEditTextListener);
            TextViewBindingAdapter.setTextWatcher(this.avatarLayout, null, null, null, mAutoCompleteListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionText5, ProfileNotifyPeopleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // searchQuery fills infoLayout and message fills avatarLayout below, the same pairings
            // the inverse listeners write back.
            TextViewBindingAdapter.setText(this.infoLayout, ProfileSearchQueryLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.headerDivider.setVisibility(profileCanShareLiveDataViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(profileCanShareLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.avatarLayout, ProfileMessageLiveDataGetValue);
        }
    }
}
