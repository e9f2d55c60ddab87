package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of the shimmer list bindings: the loading container, its shimmer layout and the loading
 * text. The subclasses hold the included shimmer cells. No variables.
 */
public abstract class ShimmerListBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView loadingText;

  protected ShimmerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingContainer, ShimmerFrameLayout shimmerLayout,
      AppCompatTextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.shimmerLayout = shimmerLayout;
    this.loadingText = loadingText;
  }
}
