/*
 * Abstract base for the item_playlist_course layout. It exposes the layout's eleven views as
 * public final fields and holds two @Bindable variables, the intervention and its position. The
 * static inflate() methods inflate that layout through ViewDataBinding.inflateInternal and cast
 * the result to this type. Subclasses implement the setters that store the variables and drive the
 * rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;
import com.garrinix.screens.playlist.data.model.common.LearningModule;

public abstract class LearningInterventionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout parentItemPlaylist;
  @NonNull
  public final AppCompatTextView txtPlayRating;
  @NonNull
  public final TextView detailView;
  @NonNull
  public final View dividerView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final View iconDivider;
  @NonNull
  public final AppCompatImageView leadingIcon;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final AppCompatImageView playImg;
  @NonNull
  public final TextView btnLaunch;

  // variables
  @Bindable
  protected LearningModule.LearningIntervention mIntervention;
  /**
   * Has no getter here, unlike mIntervention; subclasses read and write it directly.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Parameters arrive in a different order from the field declarations; each is assigned by name,
   * so the order here only has to match what subclasses pass.
   */
  protected LearningInterventionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLaunch,
      View dividerView, View iconDivider, AppCompatImageView leadingIcon, ConstraintLayout parentItemPlaylist,
      AppCompatImageView playImg, TextView subtitleView, TextView detailView, AppCompatTextView txtPlayRating,
      TextView footerView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaunch = btnLaunch;
    this.dividerView = dividerView;
    this.iconDivider = iconDivider;
    this.leadingIcon = leadingIcon;
    this.parentItemPlaylist = parentItemPlaylist;
    this.playImg = playImg;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.txtPlayRating = txtPlayRating;
    this.footerView = footerView;
    this.statusView = statusView;

  }

  //getters and abstract setters
  @Nullable
  public LearningModule.LearningIntervention getIntervention() {
    return mIntervention;
  }

  /**
   * Subclasses store the intervention in mIntervention, which getIntervention() returns.
   */
  public abstract void setIntervention(@Nullable LearningModule.LearningIntervention Intervention);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static LearningInterventionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearningInterventionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_playlist_course into parent, attaching it only when
    // attachToParent is true, and the cast throws ClassCastException if the layout's binding is
    // not a LearningInterventionBinding.
    return (LearningInterventionBinding) ViewDataBinding.inflateInternal(inflater, com.garrinix.spc.R.layout.item_playlist_course, parent,
        attachToParent, bindingComponent);
  }

}
