/*
 * Declares the views of a language list row and a language variable that a concrete subclass binds
 * through setLanguage. The views are flag and arrow images, name, code, level, status and percent
 * texts, and a constraint barrier.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.profile.data.ProfileACLModel;

public abstract class LanguageItemBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ImageView flagView;

  public final ImageView arrowView;

  public final AppCompatTextView nameText;

  public final AppCompatTextView codeText;

  public final AppCompatTextView levelText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView percentText;

  /**
   * Holds the bound language for subclasses; this class only declares it.
   */
  protected ProfileACLModel.LanguageSection.Language mLanguage;

  /**
   * Passes the component, root and observable count to ViewDataBinding, then stores each view
   * handed over by the subclass.
   */
  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagView, ImageView arrowView, AppCompatTextView nameText,
      AppCompatTextView codeText, AppCompatTextView levelText, AppCompatTextView statusText,
      AppCompatTextView percentText, Barrier barrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagView = flagView;
    this.arrowView = arrowView;
    this.nameText = nameText;
    this.codeText = codeText;
    this.levelText = levelText;
    this.statusText = statusText;
    this.percentText = percentText;
    this.barrier = barrier;
  }

  public abstract void setLanguage(ProfileACLModel.LanguageSection.Language language);
}
