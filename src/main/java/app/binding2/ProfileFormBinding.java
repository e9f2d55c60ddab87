/*
 * Abstract data-binding holder for a scrollable form with checkboxes, a FlexboxLayout, an
 * auto-complete field, circular images and text views, bound to one ShareContentViewModel
 * variable. Callers create it through the static inflate methods, which inflate
 * fragment_content_share via ViewDataBinding.inflateInternal and return the generated subclass.
 * That subclass passes the views to the constructor and implements setProfile.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.result.ShareContentViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.R;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.CustomAutoCompleteTextView;

public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox actionText;

  @NonNull
  public final AppCompatCheckBox actionText5;

  @NonNull
  public final FlexboxLayout autoCompleteInput;

  @NonNull
  public final ConstraintLayout avatarImage;

  @NonNull
  public final CustomAutoCompleteTextView avatarLayout;

  @NonNull
  public final View badgeImage;

  @NonNull
  public final CircleImageView captionText;

  @NonNull
  public final CircleImageView hintText;

  @NonNull
  public final ConstraintLayout headerDivider;

  @NonNull
  public final AppCompatEditText infoLayout;

  @NonNull
  public final AppCompatTextView nameInput;

  /**
   * The single bindable variable, written only through setProfile in the subclass.
   */
  @Bindable
  protected ShareContentViewModel profile;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Parameters arrive in an order different from the field declarations: scrollContainer is fifth
   * and formLayout twelfth. Several share types, including the two AppCompatCheckBoxes, the two
   * CircleImageViews and the AppCompatTextViews. A reorder among them compiles but puts views in
   * the wrong fields.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox actionText, AppCompatCheckBox actionText5, FlexboxLayout autoCompleteInput,
      ConstraintLayout avatarImage, ScrollView scrollContainer, View badgeImage,
      AppCompatEditText infoLayout, View separator, ConstraintLayout headerDivider,
      CircleImageView captionText, CircleImageView hintText, ConstraintLayout formLayout,
      CustomAutoCompleteTextView avatarLayout, View subtitleText, AppCompatTextView nameInput,
      AppCompatTextView titleText, AppCompatTextView valueText, AppCompatTextView labelText,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.actionText5 = actionText5;
    this.autoCompleteInput = autoCompleteInput;
    this.avatarImage = avatarImage;
    this.scrollContainer = scrollContainer;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.separator = separator;
    this.headerDivider = headerDivider;
    this.captionText = captionText;
    this.hintText = hintText;
    this.formLayout = formLayout;
    this.avatarLayout = avatarLayout;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds at the moment of the call.
    // root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is taken from com.garrinix.spc.R rather than the imported com.garrinix.R. If
    // the generated binding for that layout isn't a ProfileFormBinding, the call fails with
    // ClassCastException when the result is returned.
    return ViewDataBinding.<ProfileFormBinding>inflateInternal(inflater, com.garrinix.spc.R.layout.fragment_content_share, root, attachToRoot, component);
  }

  public abstract void setProfile(@Nullable ShareContentViewModel profile);
}
