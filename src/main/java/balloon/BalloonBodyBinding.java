/*
 * Binds the views of the balloon body layout. inflate creates the layout, and bind looks up its
 * five required children, failing with the name of the first one that is missing.
 */
package balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.skydoves.balloon.R;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BalloonBodyBinding implements ViewBinding
{
  public final FrameLayout container;
  public final ImageView arrow;
  public final RadiusLayout card;
  public final FrameLayout content;
  private final FrameLayout root;
  public final VectorTextView text;
  public final FrameLayout wrapper;

  /**
   * root and container are the same FrameLayout, kept under both names.
   */
  private BalloonBodyBinding(FrameLayout root, FrameLayout container, ImageView arrow, RadiusLayout card, FrameLayout content, VectorTextView text, FrameLayout wrapper)
  {
    this.root = root;
    this.container = container;
    this.arrow = arrow;
    this.card = card;
    this.content = content;
    this.text = text;
    this.wrapper = wrapper;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static BalloonBodyBinding bind(View view) {
    // Casting the root to FrameLayout throws ClassCastException if the view is of another type.
    final FrameLayout container = (FrameLayout)view;
    // id of the view being looked up, reported if it is missing
    int id = R.id.balloon_arrow;
    // Children are looked up in a fixed order, and each lookup runs only if every earlier one
    // succeeded. id always holds the id being searched, so when the card is absent the exception
    // below names balloon_card.
    final ImageView arrow = (ImageView)ViewBindings.findChildViewById(view, id);
    if (arrow != null) {
      id = R.id.balloon_card;
      final RadiusLayout card = (RadiusLayout)ViewBindings.findChildViewById(view, id);
      if (card != null) {
        id = R.id.balloon_content;
        final FrameLayout content = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (content != null) {
          id = R.id.balloon_text;
          final VectorTextView text = (VectorTextView)ViewBindings.findChildViewById(view, id);
          if (text != null) {
            id = R.id.balloon_wrapper;
            final FrameLayout wrapper = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (wrapper != null) {
              return new BalloonBodyBinding((FrameLayout)view, container, arrow, card, content, text, wrapper);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BalloonBodyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind gets the layout root. The root is added by hand only when asked; a null parent with
    // attachToParent true fails in addView.
    final View root = inflater.inflate(R.layout.balloon_layout_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
