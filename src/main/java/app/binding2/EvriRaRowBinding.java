/*
 * Finds and holds the views of a collapsible category row inside a LinearLayout root. inflate
 * builds the layout unattached, adds it to the parent if asked, and calls bind. bind looks up six
 * child views in order and returns the binding when every one is present. The labelled block lets
 * any failed lookup jump straight to the exception, with id still holding the id that failed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a collapsible category row: a header (title and chevron), a divider, a
 * subtitle shown when the category is empty, and the container its goal rows are added to.
 */
public final class EvriRaRowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout container;

  private EvriRaRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull View divider,
      @NonNull TextView subtitleView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvriRaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evri_ra_row, parent, false);
    // A true attachToParent requires a non-null parent; during inflation the parent only supplies
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvriRaRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the failing view's id for the message.
    // Checks run through layout, title, icon, divider, subtitle and container, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is bound as a plain View, so a view of any type with that id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new EvriRaRowBinding((LinearLayout) rootView, layout, titleView, iconView, divider,
          subtitleView, container);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
