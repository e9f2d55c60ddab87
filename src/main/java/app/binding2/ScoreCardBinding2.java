/*
 * Gives typed access to the seven named child views of a score card whose root is a
 * MaterialCardView. inflate builds the view tree and passes the root to bind. bind finds each
 * child by id in a fixed order and throws on the first one that is absent. The constructor only
 * stores what bind found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ScoreCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView detailText;

  private ScoreCardBinding2(@NonNull MaterialCardView rootCard, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView statusIcon, @NonNull Barrier labelBarrier,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView detailText) {
    this.rootCard = rootCard;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.labelBarrier = labelBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card view that bind received as its root.
    return rootCard;
  }

  @NonNull
  public static ScoreCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root and not the parent; it is
    // added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreCardBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, with label_barrier missing, the icon and status views are found, and the four text
    // lookups are skipped.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to MaterialCardView, so a
      // root of another type throws ClassCastException.
      return new ScoreCardBinding2((MaterialCardView) rootView, iconView, statusIcon, labelBarrier,
          titleText, subtitleText, valueText, detailText);
    }
    // getResourceName turns the id into its package:type/entry name for the message, and the
    // thrown NullPointerException means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
