/*
 * Binds a CourseSettings item to a two-option radio row and a label, in both directions. setItem
 * stores the item and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings later copies
 * the item's done flag into the two buttons and its code into the label. On a full rebind it also
 * attaches two listeners that write button changes back through setDone. The dirtyFlags mask is
 * shared by all these methods and is always read and cleared under the binding's own lock.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.TextExtensionsKt;
import app.model2.CourseSettings;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class ChoiceOptionBinding extends ChoiceItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the radio group is located by id, into slot 4; slots 0 to 3 (root, label and both
        // buttons) are filled from the views' binding tags.
        viewIds.put(R.id.radio_group, 4);
    }

    public ChoiceOptionBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree into an array of five views, which the private
        // constructor casts into the typed fields by slot.
        this(component, view, mapBindings(component, view, 5, bindingInfo, viewIds));
    }

    // This number represents a bit mask, one bit per variable
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    private ChoiceOptionBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (RadioButton) bindings[3], (MaterialRadioButton) bindings[2], (RadioGroup) bindings[4], (AppCompatTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read to find these views.
        rootLayout.setTag(null);
        firstOption.setTag(null);
        secondOption.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2, so the first bind pass pushes the item's values and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because bit 0x2 already drives every view update and
            // listener, so earlier partial bits add nothing.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing here can
        // mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted; any other id returns false, so the caller knows this
        // binding did not take it.
        if (47 == variableId) {
            setItem((CourseSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseSettings Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls before the next frame lead to one bind pass.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseSettings item = this.mItem;

        java.lang.String itemCode = null;
        boolean itemDone = false;
        boolean itemEnabled = false;
        boolean itemNotDone = false;
        SpannableString appendRedStarItemCode = null;
        java.lang.CharSequence labelValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.enabled
                itemEnabled = item.isEnabled();
                // read item.uiValue
                itemDone = item.isDone();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Adds a branch bit to the local copy only: 0x8 for an enabled item, 0x4
                // otherwise. It decides below whether the starred label is built. For example,
                // invalidateAll with an enabled item turns 0x2 into 0xA.
                if (itemEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // A null item leaves itemDone false, so itemNotDone is true and the first option ends
            // up checked.
            itemNotDone = !itemDone;
        }

        // Either branch bit means the label text is needed, so the code is read here in both
        // cases.
        if ((dirtyFlags & 0xCL) != 0) {
            if (item != null) {
                // read item.code
                itemCode = item.getCode();
            }
            labelValue = itemCode;
            if ((dirtyFlags & 0x8L) != 0) {
                appendRedStarItemCode = TextExtensionsKt.appendRedStar(itemCode);
            }
        }

        // a required item gets a red star after its code
        if ((dirtyFlags & 0x3L) != 0) {
            // Enabled items get the starred code, and others keep the plain code set above. If
            // neither 0x1 nor 0x2 was set, labelValue is cleared, but then no view is touched
            // anyway.
            if (itemEnabled) {
                labelValue = appendRedStarItemCode;
            }
        } else {
            labelValue = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The two buttons always get opposite states: the first is checked when not done, the
            // second when done.
            CompoundButtonBindingAdapter.setChecked(this.firstOption, itemNotDone);
            CompoundButtonBindingAdapter.setChecked(this.secondOption, itemDone);
            TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
        // Listeners are attached only on a full rebind (bit 0x2), so a plain setItem (bit 0x1)
        // refreshes values without registering them again.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstOption, null, noButtonListener);
            CompoundButtonBindingAdapter.setListeners(this.secondOption, null, yesButtonListener);
        }
    }

    private InverseBindingListener noButtonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Checking the first option records done as false, and unchecking it records true;
            // with no item set the change is dropped.
            boolean isChecked = ChoiceOptionBinding.this.firstOption.isChecked();
            CourseSettings item = ChoiceOptionBinding.this.mItem;
            if (item != null) {
                item.setDone(!isChecked);
            }
        }
    };
    private InverseBindingListener yesButtonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second option writes its checked state straight into done; with no item set
            // nothing is stored.
            boolean isChecked = ChoiceOptionBinding.this.secondOption.isChecked();
            CourseSettings item = ChoiceOptionBinding.this.mItem;
            if (item != null) {
                item.setDone(isChecked);
            }
        }
    };
}
