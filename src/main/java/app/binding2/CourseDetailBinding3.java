/*
 * Declares the view fields and a view-model slot for a course detail screen, and leaves
 * setViewModel to a subclass. The static inflate methods build an instance from one fixed layout
 * resource. The three-argument form passes the default binding component to the four-argument
 * form. The header is held as a nested PlaylistItemBinding rather than as a plain view.
 */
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

import app.playlist.comment.PlayListDetailViewModel;

public abstract class CourseDetailBinding3 extends ViewDataBinding {
  public final MaterialButton btnMore;

  public final Group contentGroup;

  public final Guideline endGuide;

  /**
   * A nested binding, so the header's own views are reached through this object's fields.
   */
  public final PlaylistItemBinding headerBinding;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final NestedScrollView scrollView;

  public final TextView txtViewAllCmnt;

  public final TextView textView3;

  public final Guideline startGuide;

  public final TextView txtCourseLbl;

  public final TextView txtOverviewLbl;

  public final View dividerBottom;

  public final View dividerMiddle;

  public final View dividerTop;

  public final TextView txtCmntLbl;

  /**
   * A subclass sets this in setViewModel; getViewModel returns null until then.
   */
  protected PlayListDetailViewModel mViewModel;

  /**
   * Several parameters share a type, such as the five TextViews, so a wrong order still compiles.
   * Pass arguments in the order listed here, which differs from the order the fields are declared
   * in.
   */
  protected CourseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMore, Group contentGroup, Guideline endGuide,
      Guideline startGuide, NestedScrollView scrollView, PlaylistItemBinding headerBinding,
      RecyclerView primaryList, RecyclerView secondaryList, TextView txtCmntLbl,
      TextView txtCourseLbl, TextView textView3, TextView txtOverviewLbl, TextView txtViewAllCmnt,
      View dividerTop, View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.contentGroup = contentGroup;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.scrollView = scrollView;
    this.headerBinding = headerBinding;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.txtCmntLbl = txtCmntLbl;
    this.txtCourseLbl = txtCourseLbl;
    this.textView3 = textView3;
    this.txtOverviewLbl = txtOverviewLbl;
    this.txtViewAllCmnt = txtViewAllCmnt;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(PlayListDetailViewModel viewModel);

  public PlayListDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static CourseDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The given component and the fixed layout id go to the library's inflateInternal, and the
    // result is typed as this class.
    return ViewDataBinding.<CourseDetailBinding3>inflateInternal(inflater, 2131624197, root, attachToRoot, component);
  }
}
