/*
 * Abstract data-binding holder for a layout with one Chip, plus a bound MeTimeInterest item.
 * Callers create it through the static inflate methods, which build the layout with
 * ViewDataBinding.inflateInternal and cast the result to this type. setItem is left to a subclass,
 * and getItem returns the protected item field, which only a subclass can set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.interests.MeTimeInterest;

import com.google.android.material.chip.Chip;

public abstract class ChipItemBindingBase extends ViewDataBinding {
    @NonNull
    public final Chip chip;
    protected MeTimeInterest item;
    protected ChipItemBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }
    public abstract void setItem(@Nullable MeTimeInterest item);
    @Nullable
    public MeTimeInterest getItem() {
        return item;
    }
    @NonNull
    public static ChipItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChipItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // tim2_interest_item has to produce a binding that extends this class, or this cast fails.
        return (ChipItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.tim2_interest_item, root, attachToRoot, component);
    }
}
