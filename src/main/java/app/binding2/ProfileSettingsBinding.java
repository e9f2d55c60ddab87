/*
 * Binds a profile settings layout to a ShareContentViewModel in both directions. setProfile or
 * invalidateAll marks dirty bits and requests a rebind. executeBindings then reads only the
 * LiveData whose bits are set, re-registers observers in slots 0 to 4, and pushes the values into
 * two check boxes, two text fields and the visibility of two views. Observer callbacks reach
 * onFieldChange, which marks the matching bit so the next pass refreshes just that view. The four
 * inverse listeners work the other way and copy user edits back into the model's MutableLiveData.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.result.ShareContentViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.CustomAutoCompleteTextView;

public class ProfileSettingsBinding extends ProfileFormBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps resource ids to slots 7 to 18 of the 19-slot array; slots 0 to 6 are not listed, so
     * mapBindings finds those views through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131428389, 7);
        VIEW_IDS.put(2131428218, 8);
        VIEW_IDS.put(2131431520, 9);
        VIEW_IDS.put(2131428850, 10);
        VIEW_IDS.put(2131428562, 11);
        VIEW_IDS.put(2131431505, 12);
        VIEW_IDS.put(2131431511, 13);
        VIEW_IDS.put(2131430175, 14);
        VIEW_IDS.put(2131429186, 15);
        VIEW_IDS.put(2131431503, 16);
        VIEW_IDS.put(2131429150, 17);
        VIEW_IDS.put(2131431482, 18);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener optionACheckedListener = new InverseBindingListener() {
        // Copies actionText's checked state into notifyGroupMembers; when there is no profile or
        // the LiveData is null, the change is dropped.
        @Override
        public void onChange() {
            boolean isChecked = actionText.isChecked();
            // localize variables for thread safety
            // profile
            ShareContentViewModel profile = ProfileSettingsBinding.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.notifyGroupMembers
            MutableLiveData<Boolean> profileNotifyGroupMembers = null;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileNotifyGroupMembers = profile.getNotifyGroupMembersLiveData();
                if (profileNotifyGroupMembers != null) {
                    profileNotifyGroupMembers.setValue(isChecked);}
            }
        }
    };
    private InverseBindingListener optionBCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes actionText5's state into notifyPeople. The change is dropped when there is no
            // profile or no LiveData.
            boolean isChecked = actionText5.isChecked();
            // localize variables for thread safety
            // profile
            ShareContentViewModel profile = ProfileSettingsBinding.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.notifyPeople
            MutableLiveData<Boolean> profileNotifyPeople = null;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileNotifyPeople = profile.getNotifyPeopleLiveData();
                if( profileNotifyPeople != null) {
                    profileNotifyPeople.setValue(isChecked);}
            }
        }
    };
    private InverseBindingListener nameInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // infoLayout feeds searchQuery, not a name field. With no profile or no LiveData the
            // text is not stored.
            String nameInputText = TextViewBindingAdapter.getTextString(infoLayout);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.searchQuery
            MutableLiveData<String> profileSearchQuery = null;
            // profile
            ShareContentViewModel profile = ProfileSettingsBinding.this.profile;
            // profile.searchQuery != null
            boolean profileSearchQueryJavaLangObjectNull = false;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileSearchQuery = profile.getSearchQueryLiveData();

                profileSearchQueryJavaLangObjectNull = (profileSearchQuery) != (null);
                if (profileSearchQueryJavaLangObjectNull) {

                    profileSearchQuery.setValue(nameInputText);
                }
            }
        }
    };
    private InverseBindingListener autoCompleteInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // avatarLayout feeds message. With no profile or no LiveData the text is not
            // stored.
            String autoCompleteInputText = TextViewBindingAdapter.getTextString(avatarLayout);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.message
            MutableLiveData<String> profileMessage = null;
            // profile
            ShareContentViewModel profile = ProfileSettingsBinding.this.profile;
            // profile.message != null
            boolean profileMessageJavaLangObjectNull = false;


            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {


                profileMessage = profile.getMessageLiveData();

                profileMessageJavaLangObjectNull = (profileMessage) != (null);
                if (profileMessageJavaLangObjectNull) {

                    profileMessage.setValue(autoCompleteInputText);
                }
            }
        }
    };
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the mask with 0x40 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 19 slots, which matches the highest slot index, 18, in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private ProfileSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 matches the five LiveData slots, 0 to 4, that executeBindings registers and
        // onFieldChange dispatches.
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
        // Clears the binding tags left on the bound views once mapBindings has used them.
        this.actionText.setTag(null);
        this.actionText5.setTag(null);
        this.scrollContainer.setTag(null);
        this.infoLayout.setTag(null);
        this.headerDivider.setTag(null);
        this.avatarLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass, which is also the pass that attaches the inverse
        // listeners.
        invalidateAll();
    }
    // variable name handlers (set if variable exists)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id this binding accepts. Any other id is ignored and reported
        // with false, and a value of the wrong type would fail the cast.
        if (21 == variableId) {
            setProfile((ShareContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x40 alone selects every block
            // in executeBindings because each field mask includes it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is notifyGroupMembers, 1
        // is message, 2 is canShare, 3 is searchQuery and 4 is notifyPeople. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchAFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTextBFlag((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeTextDFlag((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSwitchCFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change that a LiveData observer reports;
     * returning true makes the base class request a rebind.
     */
    private boolean onChangeSwitchAFlag(MutableLiveData<Boolean> ProfileSettingsBindingAdapterLiveDataFromLiveDataS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the message slot, using bit 0x2.
     */
    private boolean onChangeTextBFlag(MutableLiveData<String> ProfileSettingsBindingAdapterLiveDataFromLiveDataS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the canShare slot, using bit 0x4.
     */
    private boolean onChangeVisibleFlag(MutableLiveData<Boolean> ProfileSettingsBindingAdapterLiveDataFromLiveDataS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the searchQuery slot, using bit 0x8.
     */
    private boolean onChangeTextDFlag(MutableLiveData<String> ProfileSettingsBindingAdapterLiveDataFromLiveDataS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the notifyPeople slot, using bit 0x10.
     */
    private boolean onChangeSwitchCFlag(MutableLiveData<Boolean> ProfileSettingsBindingAdapterLiveDataFromLiveDataS, int fieldId) {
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
        // Copies and clears the mask in one locked step. A change that arrives during this pass
        // sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // profile
        ShareContentViewModel profile = this.profile;
        // profile.getCanShareLiveData() ? 0 : 8
        int profileIsExternalVisibility;
        // profile.searchQuery value
        java.lang.String profileSearchQueryValue;
        // profile.notifyPeople value
        boolean profileNotifyPeopleValue;
        // profile.notifyGroupMembers value
        boolean profileNotifyGroupMembersValue;
        // profile.message value
        java.lang.String profileMessageValue;

        // 0x7f covers all seven bits. Each field mask combines its own bit with 0x20 and 0x40. For
        // example, setProfile (0x20) rereads all five values, while a searchQuery change (0x8)
        // touches only infoLayout.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> profileNotifyGroupMembers;
                if (profile != null) {
                    // read profile.notifyGroupMembers
                    profileNotifyGroupMembers = profile.getNotifyGroupMembersLiveData();
                } else {
                    profileNotifyGroupMembers = null;
                }
                // Moves observer slot 0 to the current LiveData. Passing null when the profile is
                // missing drops the old observer, so a replaced profile stops driving the view.
                updateLiveDataRegistration(0, profileNotifyGroupMembers);
                // safeUnbox turns a null LiveData or a null value into false, which unchecks
                // actionText.
                profileNotifyGroupMembersValue = safeUnbox(profileNotifyGroupMembers != null ? profileNotifyGroupMembers.getValue() : null);
            } else {
                profileNotifyGroupMembersValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> profileMessage;
                if (profile != null) {
                    // read profile.message
                    profileMessage = profile.getMessageLiveData();
                } else {
                    profileMessage = null;
                }
                updateLiveDataRegistration(1, profileMessage);
                // With no profile or no LiveData the value stays null, and that null is what
                // setText later receives for avatarLayout.
                if (profileMessage != null) {
                    profileMessageValue = profileMessage.getValue();
                } else {
                    profileMessageValue = null;
                }
            } else {
                profileMessageValue = null;
            }
            // Example: a canShare change sets 0x4, and 0x4 & 0x64 is nonzero, so this block and
            // the two visibility writes run while the other blocks are skipped.
            long profileIsExternalFlags = dirtyFlags & 0x64L;
            if (profileIsExternalFlags != 0) {
                LiveData<Boolean> profileIsExternal;
                if (profile != null) {
                    // read profile.getCanShareLiveData()
                    profileIsExternal = profile.getCanShareLiveData();
                } else {
                    profileIsExternal = null;
                }
                updateLiveDataRegistration(2, profileIsExternal);
                boolean profileIsExternalValue = safeUnbox(profileIsExternal != null ? profileIsExternal.getValue() : null);
                if (profileIsExternalFlags != 0) {
                    dirtyFlags |= profileIsExternalValue ? 256L : 128L;
                }
                // isExternal false, null or missing hides headerDivider and subtitleText with GONE
                // (8). True shows them with VISIBLE (0).
                if (!profileIsExternalValue) {
                    profileIsExternalVisibility = 8;
                } else {
                    profileIsExternalVisibility = 0;
                }
            } else {
                profileIsExternalVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> profileSearchQuery;
                if (profile != null) {
                    // read profile.searchQuery
                    profileSearchQuery = profile.getSearchQueryLiveData();
                } else {
                    profileSearchQuery = null;
                }
                // Slot 3 observes searchQuery. Text typed into infoLayout is written there by
                // nameInputTextListener and comes back as a 0x8 change;
                // TextViewBindingAdapter.setText compares the text first, so unchanged text is not
                // rewritten.
                updateLiveDataRegistration(3, profileSearchQuery);
                if (profileSearchQuery != null) {
                    profileSearchQueryValue = profileSearchQuery.getValue();
                } else {
                    profileSearchQueryValue = null;
                }
            } else {
                profileSearchQueryValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> profileNotifyPeople;
                if (profile != null) {
                    // read profile.notifyPeople
                    profileNotifyPeople = profile.getNotifyPeopleLiveData();
                } else {
                    profileNotifyPeople = null;
                }
                // Slot 4 follows notifyPeople, and a null value unboxes to false.
                updateLiveDataRegistration(4, profileNotifyPeople);
                profileNotifyPeopleValue = safeUnbox(profileNotifyPeople != null ? profileNotifyPeople.getValue() : null);
            } else {
                profileNotifyPeopleValue = false;
            }
        } else {
            // Reached when none of the seven bits are set. Every write below tests a subset of
            // 0x7f, so these defaults are never pushed to a view.
            profileMessageValue = null;
            profileSearchQueryValue = null;
            profileNotifyPeopleValue = false;
            profileNotifyGroupMembersValue = false;
            profileIsExternalVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so a
            // value that came from optionACheckedListener does not set the box again.
            CompoundButtonBindingAdapter.setChecked(this.actionText, profileNotifyGroupMembersValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // listeners are attached only on a full rebind after invalidateAll()
            CompoundButtonBindingAdapter.setListeners(this.actionText, (android.widget.CompoundButton.OnCheckedChangeListener)null, optionACheckedListener);
            // The null first argument adds no plain OnCheckedChangeListener; only the inverse
            // listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.actionText5, (android.widget.CompoundButton.OnCheckedChangeListener)null, optionBCheckedListener);
            // The three nulls add no before, on or after text-change callbacks, so each watcher
            // only reports to its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.infoLayout, null, null, null, nameInputTextListener);
            TextViewBindingAdapter.setTextWatcher(this.avatarLayout, null, null, null, autoCompleteInputTextListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.actionText5, profileNotifyPeopleValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.infoLayout, profileSearchQueryValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.headerDivider.setVisibility(profileIsExternalVisibility);
            this.subtitleText.setVisibility(profileIsExternalVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.avatarLayout, profileMessageValue);
        }
    }

    @Override
    public void setProfile(@Nullable ShareContentViewModel profile) {
        // The field is set outside the lock, and executeBindings copies it into a local, so a
        // single pass works with one profile.
        this.profile = profile;
        synchronized(this) {
            // ORs in 0x20 so that bits already pending from LiveData changes are kept until the
            // next pass.
            mDirtyFlags |= 0x20L;
        }
        // 21 is the same id that setVariable routes to this method.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
