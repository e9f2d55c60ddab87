/*
 * Abstract data binding for a card with an icon and a title. Its static factories inflate the card
 * layout through the data binding library and return the binding created for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final MaterialCardView card;
    public final AppCompatTextView title;
    protected IconCardBinding(final Object o, final View view, final int n, final AppCompatImageView icon, final MaterialCardView card, final AppCompatTextView title) {
        super(o, view, n);
        this.icon = icon;
        this.card = card;
        this.title = title;
    }

    public static IconCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passes the library's default component, so callers without a custom DataBindingComponent
        // can use this three-argument form.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // inflateInternal inflates the layout, attaches it to viewGroup when b is true and returns
        // the matching binding; o is passed on as the component.
        return ViewDataBinding.<IconCardBinding>inflateInternal(layoutInflater, 2131624597, viewGroup, b, o);
    }
}
