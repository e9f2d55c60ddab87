/*
 * Gives callers typed, final references to every view of one data-binding layout, plus a nullable
 * PostImpressionViewModel slot that a concrete subclass binds through setViewModel. A subclass
 * constructor hands each view to the protected constructor. That constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views. Callers normally
 * get an instance from the static inflate methods. These inflate the layout and return whichever
 * binding the data-binding runtime creates for it, cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.impressions.PostImpressionViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.util.CustomAutoCompleteTextView;

/**
 * Abstract because the binding logic, including setViewModel, lives in a subclass; this type only
 * fixes which views exist and their types.
 */
public abstract class LayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView statusIconImage;

  @NonNull
  public final ImageView expandIconImage;

  @NonNull
  public final ImageView collapseIconImage;

  @NonNull
  public final ImageView actionIconImage;

  @NonNull
  public final ImageView closeIconImage;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FlexboxLayout chipContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final CustomAutoCompleteTextView suggestionInput;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until set; protected so the subclass that implements setViewModel can store it and read
   * it while binding.
   */
  @Nullable
  protected PostImpressionViewModel viewModel;

  /**
   * Each view argument is assigned once to its public final field, so the references stay fixed
   * for the life of the binding. _localFieldCount goes to ViewDataBinding as the number of
   * observable local fields the subclass tracks.
   */
  protected LayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull Button tertiaryButton,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline guideline, @NonNull ImageView iconImage, @NonNull ImageView avatarImage,
      @NonNull ImageView statusIconImage, @NonNull ImageView expandIconImage,
      @NonNull ImageView collapseIconImage, @NonNull ImageView actionIconImage,
      @NonNull ImageView closeIconImage, @NonNull EditText searchInput,
      @NonNull LinearLayout tagContainer, @NonNull RecyclerView itemList,
      @NonNull FlexboxLayout chipContainer, @NonNull ScrollView scrollContainer,
      @NonNull CustomAutoCompleteTextView suggestionInput,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.statusIconImage = statusIconImage;
    this.expandIconImage = expandIconImage;
    this.collapseIconImage = collapseIconImage;
    this.actionIconImage = actionIconImage;
    this.closeIconImage = closeIconImage;
    this.searchInput = searchInput;
    this.tagContainer = tagContainer;
    this.itemList = itemList;
    this.chipContainer = chipContainer;
    this.scrollContainer = scrollContainer;
    this.suggestionInput = suggestionInput;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.emptyText = emptyText;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and pushed into the views.
   */
  public abstract void setViewModel(@Nullable PostImpressionViewModel viewModel);

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so the
    // call site needs no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource id into root, attaching it only when
    // attachToRoot is true, and returns the binding the runtime maps to that layout. The cast
    // succeeds only if that binding extends LayoutBinding; otherwise a ClassCastException is
    // thrown here.
    return (LayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131624434, root, attachToRoot, component);
  }
}
