/*
 * Binds an int current-page variable to a progress bar (button1) and a text view (mLast), and
 * themes both with ThemeUtil.primaryColor. setCurrent and invalidateAll record dirty bits and
 * request a rebind, and executeBindings snapshots and clears them under the lock. The page value
 * is pushed whenever either bit is set. The color is read and applied only on a full rebind, so a
 * later change to ThemeUtil.primaryColor appears only after invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.garrinix.util.ThemeUtil;

public class ProgressTabBinding extends TabbedSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 3 to 11. Slots 0 to 2 are the root layout, button1 and mLast, whose
        // tags the constructor clears.
        sViewsWithIds.put(2131430616, 3);
        sViewsWithIds.put(2131430904, 4);
        sViewsWithIds.put(2131432136, 5);
        sViewsWithIds.put(2131427502, 6);
        sViewsWithIds.put(2131428125, 7);
        sViewsWithIds.put(2131428101, 8);
        sViewsWithIds.put(2131428100, 9);
        sViewsWithIds.put(2131427503, 10);
        sViewsWithIds.put(2131427695, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ProgressTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one per indexed view 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProgressTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (MaterialButton) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatEditText) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.button1.setTag(null);
        this.mLast.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first pass apply both the page value and the
        // theme color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            // Casting Object to int unboxes an Integer. A null value throws NullPointerException,
            // and any other type throws ClassCastException.
            setCurrent((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrent(int CurrentPage) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new page.
        this.current = CurrentPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentPage = this.current;
        java.lang.String currentPageText = null;
        int primaryColor = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                    // Read only on a full rebind. On a page-only pass primaryColor stays 0, but it
                    // is not used then because the color steps below also require bit 0x2.
                    primaryColor = ThemeUtil.primaryColor;
        }
        // Either bit triggers this. For example, setCurrent(3) sets 0x1, so the progress
        // becomes 3 and the hint "3" while the tint is untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                    currentPageText = java.lang.String.valueOf(currentPage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setProgress takes the raw page number, so the fraction shown depends on the bar's
            // max.
            this.button1.setProgress(currentPage);
            TextViewBindingAdapter.setText(this.mLast, currentPageText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setProgressTintList needs API 21, so it is gated by getBuildSdkInt. The text color
            // below is set on every version.
            if (getBuildSdkInt() >= 21) {
                this.button1.setProgressTintList(Converters.convertColorToColorStateList(primaryColor));
            }
            this.mLast.setTextColor(primaryColor);
        }
    }
    // bit 0 (0x1L): currentPage changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
