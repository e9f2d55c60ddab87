/*
 * Abstract data-binding holder for a ShimmerFrameLayout and a placeholder text view. A subclass
 * supplies both to the constructor, which keeps them in final public fields. It has no variables,
 * listeners or inflate helpers.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBindingBase extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView placeholderText;
    protected ShimmerBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, ShimmerFrameLayout shimmerLayout, AppCompatTextView placeholderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.placeholderText = placeholderText;
    }
}
