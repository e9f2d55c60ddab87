package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Card with a label and two count variables. The counts are boxed, so either one may be null.
 */
public abstract class CardTextBinding4 extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    protected Integer mFirstCount;
    protected Integer mSecondCount;

    protected CardTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.appcompat.widget.AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.labelText = labelText;
    }

    public abstract void setFirstCount(Integer FirstCount);

    public Integer getFirstCount() {
        return mFirstCount;
    }

    public abstract void setSecondCount(Integer SecondCount);

    public Integer getSecondCount() {
        return mSecondCount;
    }

    public static CardTextBinding4 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the whole process.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardTextBinding4 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding is for include_activity_code_block. attachToRoot works as it does
        // in LayoutInflater.
        return ViewDataBinding.<CardTextBinding4>inflateInternal(inflater, com.garrinix.spc.R.layout.item_dashboard_tab_custom_view, root, attachToRoot, component);
    }
}
