/*
 * Binds a single Person model to a profile card. setPerson stores the model, marks it dirty and
 * schedules a rebind, and executeBindings later copies the person's fields into the card's text
 * views and image. Each text view is hidden with View.GONE when its value is empty and shown
 * otherwise, and the email view is also hidden when its text is the string "null". Dirty state
 * lives in mDirtyFlags, which is read and written only inside blocks synchronized on this binding;
 * bit 0 marks a new person and bit 1 a full invalidation.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.profile.data.BizProfileModel;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.ImageBindings;

public class PersonCardBindingImpl extends PersonProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 12 hold views found only by id. Slots 1 to 8 are the views that receive
        // values in executeBindings, and slot 0 is the FrameLayout passed on as contentFrame, all
        // inside the 13-slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacerView, 9);
        sViewsWithIds.put(R.id.imgVoip, 10);
        sViewsWithIds.put(R.id.call, 11);
        sViewsWithIds.put(R.id.img_veh__image, 12);
    }

    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll replaces it with 2,
     * leaving only the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public PersonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PersonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (CircleImageView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatButton) bindings[11], (LinearLayout) bindings[10], (ConstraintLayout) bindings[9], (FrameLayout) bindings[0], (View) bindings[12]);
        this.departmentText.setTag(null);
        this.emailText.setTag(null);
        this.avatarImage.setTag(null);
        this.managerText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.titleText.setTag(null);
        this.locationText.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1. executeBindings tests dirtyFlags & 0x3, so this flag alone makes
            // the next pass rebind every view from the current mPerson.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is refused by returning false, and mPerson is left unchanged.
        if (69 == variableId) {
            setPerson((BizProfileModel.Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPerson(@Nullable BizProfileModel.Person person) {
        this.mPerson = person;
        synchronized (this) {
            // Bit 0 is ORed in rather than assigned, so a pending full invalidation (bit 1)
            // survives until executeBindings runs.
            mDirtyFlags |= 1;
        }
        // The views change only when executeBindings runs, not within this call.
        notifyPropertyChanged(69);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setPerson that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BizProfileModel.Person person = this.mPerson;
        // Either bit 0 (new person) or bit 1 (invalidateAll) makes this nonzero. For example,
        // after the constructor the flags are 2, and 2 & 3 = 2, so all values are recomputed.
        long personDirty = dirtyFlags & 0x3L;
        String personManagerName = null;
        String personEmail = null;
        String personUnits = null;
        // The profile holds no department, so departmentText stays empty and hidden.
        String personDepartment = null;
        String personImageUrl = null;
        String personTitle = null;
        String personPhone = null;
        String personName = null;
        boolean personIsEmailEmpty = false;
        int managerVisibility = 0;
        int unitsVisibility = 0;
        int departmentVisibility = 0;
        int titleVisibility = 0;
        int phoneVisibility = 0;

        if (personDirty != 0L) {
            // With a null person every string stays null. Each TextUtils.isEmpty check below is
            // then true, so every text view is cleared and set to GONE.
            if (person != null) {
                personManagerName = person.getManagerName();
                personUnits = person.getOrganization();
                personImageUrl = person.getPictureUrl();
                personEmail = person.getEmail();
                personTitle = person.getBusinessCardTitle();
                personPhone = person.getWorkPhone();
                personName = person.getFullName();
            }

            boolean personIsManagerNameEmpty = TextUtils.isEmpty(personManagerName);
            boolean personIsUnitsEmpty = TextUtils.isEmpty(personUnits);
            boolean personIsDepartmentEmpty = TextUtils.isEmpty(personDepartment);
            personIsEmailEmpty = TextUtils.isEmpty(personEmail);
            boolean personIsTitleEmpty = TextUtils.isEmpty(personTitle);
            boolean personIsPhoneEmpty = TextUtils.isEmpty(personPhone);
            if (personDirty != 0L) {
                // Bits from 0x4 upward record which branch each empty check took. Of these, only
                // 0x4000 (email not empty) is read again below.
                if (personIsManagerNameEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsUnitsEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsDepartmentEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsEmailEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsTitleEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsPhoneEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // When nothing is dirty these visibilities stay 0, which equals View.VISIBLE. They are
            // never applied in that case, because the view updates below need the same dirty bits.
            managerVisibility = personIsManagerNameEmpty ? View.GONE : View.VISIBLE;
            unitsVisibility = personIsUnitsEmpty ? View.GONE : View.VISIBLE;
            departmentVisibility = personIsDepartmentEmpty ? View.GONE : View.VISIBLE;
            titleVisibility = personIsTitleEmpty ? View.GONE : View.VISIBLE;
            phoneVisibility = personIsPhoneEmpty ? View.GONE : View.VISIBLE;
        }

        // an email that reads "null" is hidden like an empty one
        boolean hideEmail;
        if ((dirtyFlags & 0x4000L) != 0 && personEmail != null) {
            hideEmail = personEmail.equals("null");
        } else {
            hideEmail = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        int emailVisibility;
        if (bindDirty != 0) {
            if (personIsEmailEmpty) {
                hideEmail = true;
            }
            if (bindDirty != 0) {
                if (hideEmail) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            emailVisibility = hideEmail ? View.GONE : View.VISIBLE;
        } else {
            emailVisibility = 0;
        }

        // All views are written in one block under the same condition, so a change to any one
        // field rewrites every view of the card.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, personDepartment);
            this.departmentText.setVisibility(departmentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, personEmail);
            this.emailText.setVisibility(emailVisibility);
            ImageBindings.loadUrlImage(this.avatarImage, personImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.managerText, personManagerName);
            this.managerText.setVisibility(managerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personName);
            // nameText's visibility is computed inline here rather than above, using the same
            // empty-means-GONE rule.
            this.nameText.setVisibility(TextUtils.isEmpty(personName) ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, personPhone);
            this.phoneText.setVisibility(phoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, personTitle);
            this.titleText.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, personUnits);
            this.locationText.setVisibility(unitsVisibility);
        }
    }
}
