/*
 * Declares two text views of a layout as public fields for a data-binding subclass to supply
 * through the constructor; nothing here sets their text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextItemBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    protected TwoTextItemBinding2(Object bindingComponent, View rootView, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
