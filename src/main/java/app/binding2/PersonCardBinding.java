/*
 * Data binding that shows a searched person's name and job name in two text views. setPerson
 * stores the person, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the instance lock. If either bit was set, it
 * copies both strings from the stored person into the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel;
import com.garrinix.util.CircleImageView;

public class PersonCardBinding extends PersonItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Two ids map to slots 3 and 4; slots 0 to 2 come from the layout itself and hold the root
        // and the two text views handled below.
        PersonCardBinding.sViewsWithIds.put(2131430699, 3);
        PersonCardBinding.sViewsWithIds.put(2131429084, 4);
    }

    public PersonCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, PersonCardBinding.includes, PersonCardBinding.sViewsWithIds));
    }

    private PersonCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 4 is the avatar, 0 the root container, 3 a plain View, and 2 and 1 the text views;
        // the order follows the superclass constructor.
        super(dataBindingComponent, view, 0, (CircleImageView)array[4], (ConstraintLayout)array[0], (View)array[3], (AppCompatTextView)array[2], (AppCompatTextView)array[1]);
        this.dirtyFlags = -1L;
        // Clears the tags on the root and the two bound text views once mapBindings has used them.
        this.container.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the next pass bind even when no person was ever set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 47 is the only one accepted; any other id returns false.
        if (47 == n) {
            this.setPerson((SearchPersonApiModel.Result.Person)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setPerson(final SearchPersonApiModel.Result.Person person) {
        this.mPerson = person;
        synchronized (this) {
            // ORed in, so a pending invalidation bit is kept.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags before the person is read means a setPerson during this pass sets
            // the bit again and schedules another pass.
            this.dirtyFlags = 0L;
        }
        final SearchPersonApiModel.Result.Person mPerson = this.mPerson;
        String s2;
        String s = s2 = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (mPerson != null) {
                s2 = mPerson.getJobName();
                s = mPerson.getName();
            }
            else {
                // A null person clears both text views.
                s2 = (s = null);
            }
        }
        // Example: after invalidateAll alone the flags are 0x2, 0x2 & 0x3 is nonzero, and both
        // views are set to null because mPerson is still null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, s);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, s2);
        }
    }
}
