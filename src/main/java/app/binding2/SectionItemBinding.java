/*
 * Declares the views of a section row, a container with title and subtitle texts, plus a
 * RatingModel section that a concrete subclass binds through setSection.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import reviewscore.RatingModel;

public abstract class SectionItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * Bound section, stored for subclasses; this class only declares it.
   */
  protected RatingModel mSection;

  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSection(RatingModel section);
}
