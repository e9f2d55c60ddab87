package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.playlist.comment.PlaylistDetailViewModel;

/**
 * Abstract binding that exposes the views of a layout with a header, two lists and several texts.
 * Subclasses implement setViewModel.
 */
public abstract class CourseDetailBinding3 extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final Group contentGroup;

  public final Guideline endGuide;

  public final HeaderBinding headerBinding;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final NestedScrollView scrollView;

  public final TextView hintText;

  public final TextView statusText;

  public final Guideline startGuide;

  public final TextView subtitleText;

  public final TextView countText;

  public final View dividerBottom;

  public final View dividerMiddle;

  public final View dividerTop;

  public final TextView titleText;

  protected PlaylistDetailViewModel mViewModel;

  /**
   * The parameter order differs from the field order. For example, startGuide comes right after
   * endGuide, so positional arguments must follow this signature.
   */
  protected CourseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, Group contentGroup, Guideline endGuide,
      Guideline startGuide, NestedScrollView scrollView, HeaderBinding headerBinding,
      RecyclerView primaryList, RecyclerView secondaryList, TextView titleText,
      TextView subtitleText, TextView statusText, TextView countText, TextView hintText,
      View dividerTop, View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.scrollView = scrollView;
    this.headerBinding = headerBinding;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.countText = countText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(PlaylistDetailViewModel viewModel);

  public static CourseDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates one fixed layout. If attachToRoot is true, the inflated view is added to root. The
    // component argument is passed through unchanged.
    return ViewDataBinding.<CourseDetailBinding3>inflateInternal(inflater, 2131624197, root, attachToRoot, component);
  }
}
