/*
 * Holds typed references to a shimmer container and a loading text view, which a subclass supplies
 * through the constructor after locating them.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView loadingText;

    protected ShimmerLoadingBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
            , ShimmerFrameLayout shimmerLayout
            , AppCompatTextView loadingText
    ) {
        // Only the view references are stored; observable tracking is left to the base class.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.shimmerLayout = shimmerLayout;
        this.loadingText = loadingText;
    }

}
