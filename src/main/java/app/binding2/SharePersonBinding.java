/*
 * Binds one person row of a share list: the person's name to a text view and their checked state
 * to a checkbox. setPerson, or setVariable with id 47, stores the model, sets dirty bit 0x1,
 * notifies property 47 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, copies the name and checked
 * state from the person to the views. Five slots come from mapBindings: the root, two tagged views
 * and two views found by id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.workspace.share.data.SharePersonApiModel;
import com.garrinix.util.CircleImageView;

public class SharePersonBinding extends SharePersonItemBinding {

    @Override
    public void setPerson(@Nullable SharePersonApiModel.Result.Person person) {
        this.mPerson = person;
        synchronized ( this ) {
            // ORed in so that a pending full-invalidation bit 0x2 is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together, so a setPerson during this pass leaves a new bit
        // for the next one.
        synchronized ( this ) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharePersonApiModel.Result.Person person = this.mPerson;
        // 0x1: person changed, 0x2: everything invalidated
        long changed = dirtyFlags & 0x3L;
        String personName;
        boolean personIsChecked;
        // A null person with a bit set still writes to the views. For example, after
        // setPerson(null) the checkbox is unchecked and the name is set to null.
        if (changed != 0 && person != null) {
            personName = person.getName();
            personIsChecked = person.isChecked();
        } else {
            personName = null;
            personIsChecked = false;
        }

        // With no bits set, the views are left untouched.
        if (changed != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, personIsChecked);
            TextViewBindingAdapter.setText(this.nameText, personName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47 is handled, and the value must be a Person or the cast throws
        // ClassCastException; any other id returns false.
        if (47 == variableId) {
            setPerson((( SharePersonApiModel.Result.Person ) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430699, 3);
        sViewsWithIds.put(2131429084, 4);
    }

    public SharePersonBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SharePersonBinding.sIncludes, SharePersonBinding.sViewsWithIds));
    }

    private SharePersonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots 0–2 are the views located by binding tags, and slots 3 and 4 are the ids in
        // sViewsWithIds; the checkbox is slot 2 and the name text slot 1.
        super(bindingComponent, root, 0, (CheckBox) array[2], (CircleImageView) array[4], (ConstraintLayout) array[0], (View) array[3], (AppCompatTextView) array[1]);
        // Clears the tags on the three tag-located views once they are stored.
        this.selectCheckBox.setTag((Object) null);
        this.rowContainer.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces executeBindings to update both views even if setPerson has never been
            // called.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
