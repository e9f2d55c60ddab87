/*
 * Declares an abstract data-binding holder for one screen layout, in which every public field is a
 * final reference to a view of that layout, set once by the constructor and never reassigned. A
 * concrete subclass finds the views, passes them to the constructor in positional order, and
 * implements setModel to supply a TaskDetailViewModel for mModel. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding before it stores any view,
 * so the base class is set up before any field here is filled.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.CustomAppBarLayout;
import com.garrinix.util.ExpandableLayout;

import app.screen.TaskDetailViewModel;

/**
 * Abstract, so an instance exists only through a subclass that supplies every view reference and a
 * setModel body; callers then reach the views directly as public fields.
 */
public abstract class AbstractScreenBinding extends ViewDataBinding {
  /**
   * The constructor stores each argument without checking it, so the NonNull marks on these fields
   * hold only if the subclass passes a real view for every parameter.
   */
  @NonNull
  public final ExpandableLayout advancedSearchBox;

  @NonNull
  public final CustomAppBarLayout appBar;

  @NonNull
  public final Barrier barrier13;

  @NonNull
  public final MaterialButton buttonApplyAll;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonCourtSelection;

  @NonNull
  public final MaterialButton buttonDatePicker;

  @NonNull
  public final MaterialButton buttonDeleteSelected;

  @NonNull
  public final MaterialButton buttonRemoveRecentSearchOptions;

  @NonNull
  public final MaterialButton buttonSearch;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final MaterialButton clearHistoryButton;

  /**
   * Fields may be declared in any order, but the constructor parameters follow this same sequence,
   * so keeping the two lists aligned makes a wrong argument easier to spot.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ExpandableLayout expandableSecondAccessHeldArticles;

  @NonNull
  public final FlexboxLayout flexboxLabels;

  @NonNull
  public final AppCompatImageView imageView16;

  @NonNull
  public final AppCompatImageView imageView30;

  @NonNull
  public final AppCompatImageView infoTextViewBarrier;

  @NonNull
  public final ConstraintLayout layoutAdaBarazJudges;

  @NonNull
  public final ConstraintLayout layoutBanksresultTable;

  @NonNull
  public final ConstraintLayout layoutDateOfJudgement;

  @NonNull
  public final ConstraintLayout layoutDocumentTypes;

  @NonNull
  public final ConstraintLayout layoutEssentialsRules;

  @NonNull
  public final ConstraintLayout layoutHayeshSearch;

  @NonNull
  public final ConstraintLayout layoutJudgement;

  @NonNull
  public final ConstraintLayout layoutHayeshJudgement;

  /**
   * Stored like every other view; the root that ViewDataBinding keeps is the separate _root
   * argument, and nothing in this class requires the two to be the same view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout rootLayoutDanVeKhesart;

  @NonNull
  public final ConstraintLayout rootLayoutKashfFehreste;

  @NonNull
  public final ConstraintLayout rootLayoutTarikhcheDadrasiHa;

  @NonNull
  public final ConstraintLayout rootLayoutTarikhcheNobatDadrasi;

  /**
   * This class sets neither an adapter nor a layout manager on any of the three RecyclerView
   * fields; it only stores the references.
   */
  @NonNull
  public final RecyclerView rvBanksresultTable;

  @NonNull
  public final RecyclerView rvComplaintRulingResult;

  @NonNull
  public final RecyclerView rvDanVaKhesartDiff;

  @NonNull
  public final AppCompatTextView textView37;

  @NonNull
  public final AppCompatTextView textView38;

  @NonNull
  public final AppCompatTextView textView39;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView40;

  @NonNull
  public final AppCompatTextView textView41;

  @NonNull
  public final AppCompatTextView textView43;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textViewDanVaKhesart;

  @NonNull
  public final AppCompatTextView textViewKashfFehreste;

  @NonNull
  public final AppCompatTextView textViewTarikhcheDadrasiHa;

  @NonNull
  public final AppCompatTextView textViewTarikhcheNobatDadrasi;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Typed as plain View, so code using view6 gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View view6;

  /**
   * Nothing in this class reads or writes mModel, so it stays null until a subclass's setModel
   * assigns it; protected so that subclass bindings can read it.
   */
  protected TaskDetailViewModel mModel;

  /**
   * Views are matched to fields purely by position, and many neighbouring parameters share a type,
   * such as the nine MaterialButton and the thirteen AppCompatTextView parameters, so swapping two
   * arguments of the same type still compiles but stores the wrong view in both fields.
   */
  protected AbstractScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableLayout advancedSearchBox, CustomAppBarLayout appBar,
      Barrier barrier13, MaterialButton buttonApplyAll, MaterialButton buttonCancel,
      MaterialButton buttonCourtSelection, MaterialButton buttonDatePicker,
      MaterialButton buttonDeleteSelected, MaterialButton buttonRemoveRecentSearchOptions,
      MaterialButton buttonSearch, MaterialButton clearAllButton, MaterialButton clearHistoryButton,
      AppCompatTextView textView5, ConstraintLayout toolbar,
      ExpandableLayout expandableSecondAccessHeldArticles, FlexboxLayout flexboxLabels,
      AppCompatImageView imageView16, AppCompatImageView imageView30,
      AppCompatImageView infoTextViewBarrier, ConstraintLayout layoutAdaBarazJudges,
      ConstraintLayout layoutBanksresultTable, ConstraintLayout layoutDateOfJudgement,
      ConstraintLayout layoutDocumentTypes, ConstraintLayout layoutEssentialsRules,
      ConstraintLayout layoutHayeshSearch, ConstraintLayout layoutJudgement,
      ConstraintLayout layoutHayeshJudgement,
      CoordinatorLayout main, NestedScrollView nestedScroll,
      ConstraintLayout rootLayoutDanVeKhesart, ConstraintLayout rootLayoutKashfFehreste,
      ConstraintLayout rootLayoutTarikhcheDadrasiHa,
      ConstraintLayout rootLayoutTarikhcheNobatDadrasi, RecyclerView rvBanksresultTable,
      RecyclerView rvComplaintRulingResult, RecyclerView rvDanVaKhesartDiff,
      AppCompatTextView textView37, AppCompatTextView textView38, AppCompatTextView textView39,
      AppCompatTextView textView4, AppCompatTextView textView40, AppCompatTextView textView41,
      AppCompatTextView textView43,
      AppCompatTextView textView9, AppCompatTextView textViewDanVaKhesart,
      AppCompatTextView textViewKashfFehreste, AppCompatTextView textViewTarikhcheDadrasiHa,
      AppCompatTextView textViewTarikhcheNobatDadrasi,
      CollapsingToolbarLayout toolbarLayout, View view6) {
    // The super call must come first in Java; ViewDataBinding uses _localFieldCount to size its
    // table of observed local fields, so the subclass has to pass the number it actually
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference, so the fields and the subclass share the same view
    // objects rather than copies.
    this.advancedSearchBox = advancedSearchBox;
    this.appBar = appBar;
    this.barrier13 = barrier13;
    this.buttonApplyAll = buttonApplyAll;
    this.buttonCancel = buttonCancel;
    this.buttonCourtSelection = buttonCourtSelection;
    this.buttonDatePicker = buttonDatePicker;
    this.buttonDeleteSelected = buttonDeleteSelected;
    this.buttonRemoveRecentSearchOptions = buttonRemoveRecentSearchOptions;
    this.buttonSearch = buttonSearch;
    this.clearAllButton = clearAllButton;
    this.clearHistoryButton = clearHistoryButton;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.expandableSecondAccessHeldArticles = expandableSecondAccessHeldArticles;
    this.flexboxLabels = flexboxLabels;
    this.imageView16 = imageView16;
    this.imageView30 = imageView30;
    this.infoTextViewBarrier = infoTextViewBarrier;
    this.layoutAdaBarazJudges = layoutAdaBarazJudges;
    this.layoutBanksresultTable = layoutBanksresultTable;
    this.layoutDateOfJudgement = layoutDateOfJudgement;
    this.layoutDocumentTypes = layoutDocumentTypes;
    this.layoutEssentialsRules = layoutEssentialsRules;
    this.layoutHayeshSearch = layoutHayeshSearch;
    this.layoutJudgement = layoutJudgement;
    this.layoutHayeshJudgement = layoutHayeshJudgement;
    this.main = main;
    this.nestedScroll = nestedScroll;
    this.rootLayoutDanVeKhesart = rootLayoutDanVeKhesart;
    this.rootLayoutKashfFehreste = rootLayoutKashfFehreste;
    this.rootLayoutTarikhcheDadrasiHa = rootLayoutTarikhcheDadrasiHa;
    this.rootLayoutTarikhcheNobatDadrasi = rootLayoutTarikhcheNobatDadrasi;
    this.rvBanksresultTable = rvBanksresultTable;
    this.rvComplaintRulingResult = rvComplaintRulingResult;
    this.rvDanVaKhesartDiff = rvDanVaKhesartDiff;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView9 = textView9;
    this.textViewDanVaKhesart = textViewDanVaKhesart;
    this.textViewKashfFehreste = textViewKashfFehreste;
    this.textViewTarikhcheDadrasiHa = textViewTarikhcheDadrasiHa;
    this.textViewTarikhcheNobatDadrasi = textViewTarikhcheNobatDadrasi;
    this.toolbarLayout = toolbarLayout;
    this.view6 = view6;
  }

  /**
   * The parameter may be null, so an implementation must accept a call that clears the model as
   * well as one that sets it.
   */
  public abstract void setModel(@Nullable TaskDetailViewModel model);
}
