package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import checklist.detail.CheckListDetailViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

/**
 * Abstract base for the checklist detail layout. It holds the view references and the view model
 * that a subclass binds.
 */
public abstract class DetailBinding2 extends ViewDataBinding {
  /**
   * Null until a subclass sets it through setViewModel.
   */
  protected CheckListDetailViewModel mViewModel;

  /**
   * The barriers are layout helpers that position other views; they carry no content of their own.
   */
  public final Barrier barrierBottom;

  public final Barrier barrierTop;

  public final MaterialButton saveButton;

  public final MaterialButton removeButton;

  public final AppCompatTextView errorText;

  public final AppCompatTextView assignName;

  public final MaterialButton shareButton;

  public final MaterialButton editButton;

  public final MaterialButton cancelButton;

  public final MaterialButton submitButton;

  public final LinearLayoutCompat optionsLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout headerLayout;

  /**
   * bottomDivider and footerDivider are plain Views that serve only as separators.
   */
  public final View bottomDivider;

  public final AppCompatTextView subtitleText;

  /**
   * inputField is the only editable view in this layout.
   */
  public final EditText inputField;

  public final AppCompatTextView titleText;

  public final ExpandableLayout sectionExpandable;

  public final ExpandableLayout detailsExpandable;

  public final FlexboxLayout tagsLayout;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView iconEnd;

  public final AppCompatImageView iconMiddle;

  public final ImageView avatarImage;

  public final AppCompatImageView iconStart;

  public final ConstraintLayout panelOne;

  public final ConstraintLayout panelTwo;

  public final ConstraintLayout rowOne;

  public final ConstraintLayout rowTwo;

  public final ConstraintLayout rowThree;

  public final ConstraintLayout rowFour;

  public final LinearLayout footerLayout;

  public final NestedScrollView contentScroll;

  public final TextView emptyText;

  public final ConstraintLayout rowFive;

  public final ConstraintLayout rowSix;

  /**
   * The three lists come with no adapter or layout manager from this class; whoever uses them must
   * set those.
   */
  public final RecyclerView listPrimary;

  public final RecyclerView listSecondary;

  public final RecyclerView listTertiary;

  public final ExpandableLayout summaryExpandable;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final AppCompatTextView labelSeven;

  public final AppCompatTextView labelEight;

  public final AppCompatTextView labelNine;

  public final AppCompatTextView labelTen;

  public final AppCompatTextView labelEleven;

  public final AppCompatTextView labelTwelve;

  public final AppCompatTextView labelThirteen;

  public final AppCompatTextView labelFourteen;

  public final AppCompatTextView labelFifteen;

  public final AppCompatTextView labelSixteen;

  public final AppCompatTextView labelSeventeen;

  public final AppCompatTextView labelEighteen;

  public final AppCompatTextView labelNineteen;

  public final AppCompatTextView labelTwenty;

  public final View footerDivider;

  /**
   * Views are matched by position alone. Twenty AppCompatTextView labels and several
   * ConstraintLayout rows sit side by side, so swapping two arguments still compiles but wires the
   * wrong view.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierTop, MaterialButton saveButton,
      MaterialButton removeButton, AppCompatTextView errorText, AppCompatTextView assignName,
      MaterialButton shareButton, MaterialButton editButton, MaterialButton cancelButton,
      MaterialButton submitButton, LinearLayoutCompat optionsLayout, ProgressBar progressBar,
      ConstraintLayout headerLayout, View bottomDivider, AppCompatTextView subtitleText,
      EditText inputField, AppCompatTextView titleText, ExpandableLayout sectionExpandable,
      ExpandableLayout detailsExpandable, FlexboxLayout tagsLayout, AppCompatImageView closeIcon,
      AppCompatImageView iconEnd, AppCompatImageView iconMiddle, ImageView avatarImage,
      AppCompatImageView iconStart, ConstraintLayout panelOne, ConstraintLayout panelTwo,
      ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree,
      ConstraintLayout rowFour, LinearLayout footerLayout, NestedScrollView contentScroll,
      TextView emptyText, ConstraintLayout rowFive, ConstraintLayout rowSix,
      RecyclerView listPrimary, RecyclerView listSecondary, RecyclerView listTertiary,
      ExpandableLayout summaryExpandable, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight,
      AppCompatTextView labelNine, AppCompatTextView labelTen, AppCompatTextView labelEleven,
      AppCompatTextView labelTwelve, AppCompatTextView labelThirteen,
      AppCompatTextView labelFourteen, AppCompatTextView labelFifteen,
      AppCompatTextView labelSixteen, AppCompatTextView labelSeventeen,
      AppCompatTextView labelEighteen, AppCompatTextView labelNineteen,
      AppCompatTextView labelTwenty, View footerDivider) {
    // The base constructor has to run first; it takes the root and the local field count before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.saveButton = saveButton;
    this.removeButton = removeButton;
    this.errorText = errorText;
    this.assignName = assignName;
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.titleText = titleText;
    this.sectionExpandable = sectionExpandable;
    this.detailsExpandable = detailsExpandable;
    this.tagsLayout = tagsLayout;
    this.closeIcon = closeIcon;
    this.iconEnd = iconEnd;
    this.iconMiddle = iconMiddle;
    this.avatarImage = avatarImage;
    this.iconStart = iconStart;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.footerLayout = footerLayout;
    this.contentScroll = contentScroll;
    this.emptyText = emptyText;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.listTertiary = listTertiary;
    this.summaryExpandable = summaryExpandable;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.footerDivider = footerDivider;
  }

  /**
   * Abstract here; the subclass decides how the model is stored and when a rebind follows.
   */
  public abstract void setViewModel(CheckListDetailViewModel viewModel);

}
