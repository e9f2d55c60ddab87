/*
 * Wraps a view whose root is a ShimmerFrameLayout and has no child views to look up; bind throws a
 * NullPointerException for a null root and otherwise casts it, which throws ClassCastException for
 * any other view type.
 */
package app.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding2 implements androidx.viewbinding.ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding2(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding2((ShimmerFrameLayout) rootView);
  }
}
