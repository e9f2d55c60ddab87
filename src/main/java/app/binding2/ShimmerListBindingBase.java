package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A shimmer loading list: the container holding the placeholder rows, the shimmer around them and
 * the loading text. Subclasses supply the views and their placeholder cells.
 */
public abstract class ShimmerListBindingBase extends ShimmerLoadingBinding {

    public final LinearLayout loadingContainer;

    protected ShimmerListBindingBase(Object _bindingComponent
        , View _root
        , int _localFieldCount
            , LinearLayout loadingContainer
            , ShimmerFrameLayout shimmerLayout
            , AppCompatTextView loadingText
    ) {
        super(_bindingComponent, _root, _localFieldCount, shimmerLayout, loadingText);
        this.loadingContainer = loadingContainer;
    }
}
