/*
 * Wraps the single-view overlay layout, whose root is itself the BalloonAnchorOverlayView, so root
 * and overlay always refer to the same view.
 */
package balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.balloon.R;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import androidx.viewbinding.ViewBinding;
public final class BalloonOverlayBinding implements ViewBinding
{
  public final BalloonAnchorOverlayView overlay;
  private final BalloonAnchorOverlayView root;

  private BalloonOverlayBinding(BalloonAnchorOverlayView root, BalloonAnchorOverlayView overlay)
  {
    this.root = root;
    this.overlay = overlay;
  }

  @Override
  public BalloonAnchorOverlayView getRoot() {
    return root;
  }

  public static BalloonOverlayBinding bind(View view) {
    // A null view is rejected with a NullPointerException named rootView before the cast; a
    // non-null view of another type fails the cast instead.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    final BalloonAnchorOverlayView overlay = (BalloonAnchorOverlayView)view;
    return new BalloonOverlayBinding((BalloonAnchorOverlayView)view, overlay);
  }

  public static BalloonOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, reaches bind. addView
    // attaches it only when requested.
    final View root = inflater.inflate(R.layout.balloon_layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
