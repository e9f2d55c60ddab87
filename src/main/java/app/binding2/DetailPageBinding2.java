/*
 * Holds typed references to the views of the detail page layout, so callers reach them without
 * their own findViewById calls. inflate creates the layout from a LayoutInflater, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each child id in a fixed order and
 * builds a nested ButtonGroupBinding for the view under the include id. It then either passes all
 * references to the private constructor or throws a NullPointerException naming the first required
 * id it could not find. Every reference is a final field, so a built instance never changes which
 * views it points to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.util.ExpandableLayout;

/**
 * Implements the ViewBinding contract through getRoot; instances come only from bind, because the
 * constructor is private.
 */
public final class DetailPageBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and reached through getRoot, whose return type
   * narrows the ViewBinding contract to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Nested binding built by ButtonGroupBinding.bind from the view found under the include id, so
   * that layout's own children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ButtonGroupBinding innerLayoutBinding;

  /**
   * May be null because bind never checks it, so any code that uses it must handle null.
   */
  @Nullable
  public final Barrier headerBarrier;

  /**
   * Unlike the header and footer barriers, bind requires this one, so it is non-null in every
   * instance that bind returns.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * Nullable like headerBarrier; a missing view leaves this field null instead of making bind
   * fail.
   */
  @Nullable
  public final Barrier footerBarrier;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The only plain View that bind leaves unchecked, so it can be null; sectionDividerFirst,
   * sectionDividerSecond and footerDivider are also plain Views but are required.
   */
  @Nullable
  public final View dividerView;

  /**
   * Typed as the framework TextView rather than AppCompatTextView, so only TextView methods are
   * available on it without a further cast.
   */
  @NonNull
  public final TextView valueText;

  /**
   * The four ExpandableLayout fields are spread through the lookup order: first and second follow
   * valueText, while third and fourth each come right after a section divider.
   */
  @NonNull
  public final ExpandableLayout expandableFirst;

  @NonNull
  public final ExpandableLayout expandableSecond;

  /**
   * Five required icons, checked in order first to fifth; bind stops at the first one that is
   * absent, so later icons are not looked up at all.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  /**
   * Three required ConstraintLayout containers, checked after all five icons.
   */
  @NonNull
  public final ConstraintLayout cardFirst;

  @NonNull
  public final ConstraintLayout cardSecond;

  @NonNull
  public final ConstraintLayout cardThird;

  /**
   * Five required RecyclerViews; this class only holds them and sets no adapter or layout manager
   * on any of them.
   */
  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  @NonNull
  public final RecyclerView listFourth;

  @NonNull
  public final RecyclerView listFifth;

  /**
   * Required even though it is typed as a plain View, so bind applies no cast to it and any view
   * class under this id is accepted.
   */
  @NonNull
  public final View sectionDividerFirst;

  @NonNull
  public final ExpandableLayout expandableThird;

  @NonNull
  public final View sectionDividerSecond;

  @NonNull
  public final ExpandableLayout expandableFourth;

  /**
   * Header and subtitle labels are checked after the fourth expandable layout and before any
   * numbered label.
   */
  @NonNull
  public final AppCompatTextView headerLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  /**
   * detailLabel1 to detailLabel26 match the ids detail_label_1 to detail_label_26 one to one and
   * are looked up in numeric order.
   */
  @NonNull
  public final AppCompatTextView detailLabel1;

  @NonNull
  public final AppCompatTextView detailLabel2;

  @NonNull
  public final AppCompatTextView detailLabel3;

  @NonNull
  public final AppCompatTextView detailLabel4;

  @NonNull
  public final AppCompatTextView detailLabel5;

  @NonNull
  public final AppCompatTextView detailLabel6;

  @NonNull
  public final AppCompatTextView detailLabel7;

  @NonNull
  public final AppCompatTextView detailLabel8;

  @NonNull
  public final AppCompatTextView detailLabel9;

  @NonNull
  public final AppCompatTextView detailLabel10;

  @NonNull
  public final AppCompatTextView detailLabel11;

  @NonNull
  public final AppCompatTextView detailLabel12;

  @NonNull
  public final AppCompatTextView detailLabel13;

  @NonNull
  public final AppCompatTextView detailLabel14;

  @NonNull
  public final AppCompatTextView detailLabel15;

  @NonNull
  public final AppCompatTextView detailLabel16;

  @NonNull
  public final AppCompatTextView detailLabel17;

  @NonNull
  public final AppCompatTextView detailLabel18;

  @NonNull
  public final AppCompatTextView detailLabel19;

  @NonNull
  public final AppCompatTextView detailLabel20;

  @NonNull
  public final AppCompatTextView detailLabel21;

  @NonNull
  public final AppCompatTextView detailLabel22;

  @NonNull
  public final AppCompatTextView detailLabel23;

  @NonNull
  public final AppCompatTextView detailLabel24;

  @NonNull
  public final AppCompatTextView detailLabel25;

  @NonNull
  public final AppCompatTextView detailLabel26;

  /**
   * footerLabel1 to footerLabel11 match footer_label_1 to footer_label_11 the same way and are
   * checked only after all twenty-six detail labels are found.
   */
  @NonNull
  public final AppCompatTextView footerLabel1;

  @NonNull
  public final AppCompatTextView footerLabel2;

  @NonNull
  public final AppCompatTextView footerLabel3;

  @NonNull
  public final AppCompatTextView footerLabel4;

  @NonNull
  public final AppCompatTextView footerLabel5;

  @NonNull
  public final AppCompatTextView footerLabel6;

  @NonNull
  public final AppCompatTextView footerLabel7;

  @NonNull
  public final AppCompatTextView footerLabel8;

  @NonNull
  public final AppCompatTextView footerLabel9;

  @NonNull
  public final AppCompatTextView footerLabel10;

  @NonNull
  public final AppCompatTextView footerLabel11;

  /**
   * Last view bind checks; finding it is the final condition before an instance is built.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Only stores what it receives and does no checking of its own. The parameter order must match
   * the argument list in bind's return statement, because many neighbouring parameters share a
   * type and a swapped pair would still compile while binding the wrong views.
   */
  private DetailPageBinding2(@NonNull NestedScrollView rootScrollView,
      @NonNull ButtonGroupBinding innerLayoutBinding, @Nullable Barrier headerBarrier,
      @NonNull Barrier contentBarrier, @Nullable Barrier footerBarrier,
      @NonNull AppCompatTextView titleText, @Nullable View dividerView,
      @NonNull TextView valueText, @NonNull ExpandableLayout expandableFirst,
      @NonNull ExpandableLayout expandableSecond, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull AppCompatImageView iconFourth, @NonNull AppCompatImageView iconFifth,
      @NonNull ConstraintLayout cardFirst, @NonNull ConstraintLayout cardSecond,
      @NonNull ConstraintLayout cardThird, @NonNull RecyclerView listFirst,
      @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird,
      @NonNull RecyclerView listFourth, @NonNull RecyclerView listFifth,
      @NonNull View sectionDividerFirst, @NonNull ExpandableLayout expandableThird,
      @NonNull View sectionDividerSecond, @NonNull ExpandableLayout expandableFourth,
      @NonNull AppCompatTextView headerLabel, @NonNull AppCompatTextView subtitleLabel,
      @NonNull AppCompatTextView detailLabel1, @NonNull AppCompatTextView detailLabel2,
      @NonNull AppCompatTextView detailLabel3, @NonNull AppCompatTextView detailLabel4,
      @NonNull AppCompatTextView detailLabel5, @NonNull AppCompatTextView detailLabel6,
      @NonNull AppCompatTextView detailLabel7, @NonNull AppCompatTextView detailLabel8,
      @NonNull AppCompatTextView detailLabel9, @NonNull AppCompatTextView detailLabel10,
      @NonNull AppCompatTextView detailLabel11, @NonNull AppCompatTextView detailLabel12,
      @NonNull AppCompatTextView detailLabel13, @NonNull AppCompatTextView detailLabel14,
      @NonNull AppCompatTextView detailLabel15, @NonNull AppCompatTextView detailLabel16,
      @NonNull AppCompatTextView detailLabel17, @NonNull AppCompatTextView detailLabel18,
      @NonNull AppCompatTextView detailLabel19, @NonNull AppCompatTextView detailLabel20,
      @NonNull AppCompatTextView detailLabel21, @NonNull AppCompatTextView detailLabel22,
      @NonNull AppCompatTextView detailLabel23, @NonNull AppCompatTextView detailLabel24,
      @NonNull AppCompatTextView detailLabel25, @NonNull AppCompatTextView detailLabel26,
      @NonNull AppCompatTextView footerLabel1, @NonNull AppCompatTextView footerLabel2,
      @NonNull AppCompatTextView footerLabel3, @NonNull AppCompatTextView footerLabel4,
      @NonNull AppCompatTextView footerLabel5, @NonNull AppCompatTextView footerLabel6,
      @NonNull AppCompatTextView footerLabel7, @NonNull AppCompatTextView footerLabel8,
      @NonNull AppCompatTextView footerLabel9, @NonNull AppCompatTextView footerLabel10,
      @NonNull AppCompatTextView footerLabel11, @NonNull View footerDivider) {
    // Assignments carry no checks; the non-null guarantees of the annotated fields come entirely
    // from the lookups in bind.
    this.rootScrollView = rootScrollView;
    this.innerLayoutBinding = innerLayoutBinding;
    this.headerBarrier = headerBarrier;
    this.contentBarrier = contentBarrier;
    this.footerBarrier = footerBarrier;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.valueText = valueText;
    this.expandableFirst = expandableFirst;
    this.expandableSecond = expandableSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.listFourth = listFourth;
    this.listFifth = listFifth;
    this.sectionDividerFirst = sectionDividerFirst;
    this.expandableThird = expandableThird;
    this.sectionDividerSecond = sectionDividerSecond;
    this.expandableFourth = expandableFourth;
    this.headerLabel = headerLabel;
    this.subtitleLabel = subtitleLabel;
    this.detailLabel1 = detailLabel1;
    this.detailLabel2 = detailLabel2;
    this.detailLabel3 = detailLabel3;
    this.detailLabel4 = detailLabel4;
    this.detailLabel5 = detailLabel5;
    this.detailLabel6 = detailLabel6;
    this.detailLabel7 = detailLabel7;
    this.detailLabel8 = detailLabel8;
    this.detailLabel9 = detailLabel9;
    this.detailLabel10 = detailLabel10;
    this.detailLabel11 = detailLabel11;
    this.detailLabel12 = detailLabel12;
    this.detailLabel13 = detailLabel13;
    this.detailLabel14 = detailLabel14;
    this.detailLabel15 = detailLabel15;
    this.detailLabel16 = detailLabel16;
    this.detailLabel17 = detailLabel17;
    this.detailLabel18 = detailLabel18;
    this.detailLabel19 = detailLabel19;
    this.detailLabel20 = detailLabel20;
    this.detailLabel21 = detailLabel21;
    this.detailLabel22 = detailLabel22;
    this.detailLabel23 = detailLabel23;
    this.detailLabel24 = detailLabel24;
    this.detailLabel25 = detailLabel25;
    this.detailLabel26 = detailLabel26;
    this.footerLabel1 = footerLabel1;
    this.footerLabel2 = footerLabel2;
    this.footerLabel3 = footerLabel3;
    this.footerLabel4 = footerLabel4;
    this.footerLabel5 = footerLabel5;
    this.footerLabel6 = footerLabel6;
    this.footerLabel7 = footerLabel7;
    this.footerLabel8 = footerLabel8;
    this.footerLabel9 = footerLabel9;
    this.footerLabel10 = footerLabel10;
    this.footerLabel11 = footerLabel11;
    this.footerDivider = footerDivider;
  }

  /**
   * Covariant override, so callers get the NestedScrollView without casting; it is the same object
   * bind received as rootView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates without attaching and then attaches by hand when asked, because
   * LayoutInflater.inflate with attach set to true returns the parent instead of the inflated
   * root, and bind needs the root.
   */
  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even with attach set to false lets the inflater build layout params for the
    // root from the parent when parent is non-null; with a null parent the root gets no such
    // params here.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller asking to attach has to
    // pass a non-null parent; addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup runs whether or not the root was attached, so a layout lacking a required id
    // fails here with the exception from bind after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView has to be a NestedScrollView because the final step casts it; any other root type
   * raises ClassCastException, but only after every lookup has succeeded. A view found under an id
   * but with the wrong class also raises ClassCastException at its own cast, not the
   * NullPointerException at the end.
   */
  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing aborts the lookup; the barriers and the divider
    // view are optional.
    int id;
    // Labelled block: each break missingId skips the return and falls through to the throw.
    // Because id is set just before every lookup, it still holds the id of the lookup that failed.
    missingId: {
      // The include view is the first thing checked, so a layout without it fails before any other
      // view is examined.
      id = R.id.include;
      View innerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // Built at once, before any further lookup, so the work in ButtonGroupBinding.bind happens
      // even when a later required view turns out to be missing and this nested binding is thrown
      // away.
      ButtonGroupBinding innerLayoutBinding = ButtonGroupBinding.bind(innerLayout);
      // id is overwritten by the next assignment before any required check, so the optional
      // lookups never change the name reported on failure.
      id = R.id.header_barrier;
      Barrier headerBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      id = R.id.content_barrier;
      Barrier contentBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // Worked case: with content_barrier absent, id equals R.id.content_barrier at the break, so
      // the message ends in id/content_barrier and title_text is never looked up.
      if (contentBarrier == null) {
        break missingId;
      }
      id = R.id.footer_barrier;
      Barrier footerBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // dividerView is neither cast nor checked, so a view of any class, or no view at all, is
      // accepted under this id.
      id = R.id.divider_view;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      id = R.id.value_text;
      // The cast is to TextView, so an AppCompatTextView under this id also passes, since it
      // extends TextView.
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // From here to the end every lookup is required, and the first null ends the block.
      id = R.id.expandable_first;
      ExpandableLayout expandableFirst = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableFirst == null) {
        break missingId;
      }
      id = R.id.expandable_second;
      ExpandableLayout expandableSecond = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableSecond == null) {
        break missingId;
      }
      // Icons are checked in order first to fifth, so with icon_third missing the message names
      // icon_third even if icon_fourth is also missing.
      id = R.id.icon_first;
      AppCompatImageView iconFirst = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }
      id = R.id.icon_second;
      AppCompatImageView iconSecond = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }
      id = R.id.icon_third;
      AppCompatImageView iconThird = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }
      id = R.id.icon_fourth;
      AppCompatImageView iconFourth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }
      id = R.id.icon_fifth;
      AppCompatImageView iconFifth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }
      // Cards come after all icons, so a layout missing both an icon and a card reports the icon.
      id = R.id.card_first;
      ConstraintLayout cardFirst = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }
      id = R.id.card_second;
      ConstraintLayout cardSecond = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }
      id = R.id.card_third;
      ConstraintLayout cardThird = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }
      // The five lists are checked consecutively, first to fifth, right after the cards.
      id = R.id.list_first;
      RecyclerView listFirst = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }
      id = R.id.list_second;
      RecyclerView listSecond = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }
      id = R.id.list_third;
      RecyclerView listThird = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listThird == null) {
        break missingId;
      }
      id = R.id.list_fourth;
      RecyclerView listFourth = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFourth == null) {
        break missingId;
      }
      id = R.id.list_fifth;
      RecyclerView listFifth = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listFifth == null) {
        break missingId;
      }
      // The two section dividers alternate with the third and fourth expandable layouts in the
      // lookup order, divider first each time.
      id = R.id.section_divider_first;
      View sectionDividerFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionDividerFirst == null) {
        break missingId;
      }
      id = R.id.expandable_third;
      ExpandableLayout expandableThird = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableThird == null) {
        break missingId;
      }
      id = R.id.section_divider_second;
      View sectionDividerSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionDividerSecond == null) {
        break missingId;
      }
      id = R.id.expandable_fourth;
      ExpandableLayout expandableFourth = (ExpandableLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableFourth == null) {
        break missingId;
      }
      // Header and subtitle labels must both exist before any numbered detail label is looked up.
      id = R.id.header_label;
      AppCompatTextView headerLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }
      id = R.id.subtitle_label;
      AppCompatTextView subtitleLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }
      // Worked case: with detail_label_1 to detail_label_12 present and detail_label_13 missing,
      // twelve labels are found, the thirteenth lookup returns null and the message names
      // detail_label_13; labels 14 to 26 and every footer label are never looked up.
      id = R.id.detail_label_1;
      AppCompatTextView detailLabel1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel1 == null) {
        break missingId;
      }
      id = R.id.detail_label_2;
      AppCompatTextView detailLabel2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel2 == null) {
        break missingId;
      }
      id = R.id.detail_label_3;
      AppCompatTextView detailLabel3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel3 == null) {
        break missingId;
      }
      id = R.id.detail_label_4;
      AppCompatTextView detailLabel4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel4 == null) {
        break missingId;
      }
      id = R.id.detail_label_5;
      AppCompatTextView detailLabel5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel5 == null) {
        break missingId;
      }
      id = R.id.detail_label_6;
      AppCompatTextView detailLabel6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel6 == null) {
        break missingId;
      }
      id = R.id.detail_label_7;
      AppCompatTextView detailLabel7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel7 == null) {
        break missingId;
      }
      id = R.id.detail_label_8;
      AppCompatTextView detailLabel8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel8 == null) {
        break missingId;
      }
      id = R.id.detail_label_9;
      AppCompatTextView detailLabel9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel9 == null) {
        break missingId;
      }
      id = R.id.detail_label_10;
      AppCompatTextView detailLabel10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel10 == null) {
        break missingId;
      }
      id = R.id.detail_label_11;
      AppCompatTextView detailLabel11 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel11 == null) {
        break missingId;
      }
      id = R.id.detail_label_12;
      AppCompatTextView detailLabel12 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel12 == null) {
        break missingId;
      }
      id = R.id.detail_label_13;
      AppCompatTextView detailLabel13 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel13 == null) {
        break missingId;
      }
      id = R.id.detail_label_14;
      AppCompatTextView detailLabel14 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel14 == null) {
        break missingId;
      }
      id = R.id.detail_label_15;
      AppCompatTextView detailLabel15 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel15 == null) {
        break missingId;
      }
      id = R.id.detail_label_16;
      AppCompatTextView detailLabel16 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel16 == null) {
        break missingId;
      }
      id = R.id.detail_label_17;
      AppCompatTextView detailLabel17 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel17 == null) {
        break missingId;
      }
      id = R.id.detail_label_18;
      AppCompatTextView detailLabel18 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel18 == null) {
        break missingId;
      }
      id = R.id.detail_label_19;
      AppCompatTextView detailLabel19 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel19 == null) {
        break missingId;
      }
      id = R.id.detail_label_20;
      AppCompatTextView detailLabel20 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel20 == null) {
        break missingId;
      }
      id = R.id.detail_label_21;
      AppCompatTextView detailLabel21 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel21 == null) {
        break missingId;
      }
      id = R.id.detail_label_22;
      AppCompatTextView detailLabel22 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel22 == null) {
        break missingId;
      }
      id = R.id.detail_label_23;
      AppCompatTextView detailLabel23 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel23 == null) {
        break missingId;
      }
      id = R.id.detail_label_24;
      AppCompatTextView detailLabel24 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel24 == null) {
        break missingId;
      }
      id = R.id.detail_label_25;
      AppCompatTextView detailLabel25 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel25 == null) {
        break missingId;
      }
      id = R.id.detail_label_26;
      AppCompatTextView detailLabel26 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailLabel26 == null) {
        break missingId;
      }
      // Footer labels follow the same pattern, so a gap at footer_label_4 stops the lookup before
      // footer_label_5 and the footer divider.
      id = R.id.footer_label_1;
      AppCompatTextView footerLabel1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel1 == null) {
        break missingId;
      }
      id = R.id.footer_label_2;
      AppCompatTextView footerLabel2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel2 == null) {
        break missingId;
      }
      id = R.id.footer_label_3;
      AppCompatTextView footerLabel3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel3 == null) {
        break missingId;
      }
      id = R.id.footer_label_4;
      AppCompatTextView footerLabel4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel4 == null) {
        break missingId;
      }
      id = R.id.footer_label_5;
      AppCompatTextView footerLabel5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel5 == null) {
        break missingId;
      }
      id = R.id.footer_label_6;
      AppCompatTextView footerLabel6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel6 == null) {
        break missingId;
      }
      id = R.id.footer_label_7;
      AppCompatTextView footerLabel7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel7 == null) {
        break missingId;
      }
      id = R.id.footer_label_8;
      AppCompatTextView footerLabel8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel8 == null) {
        break missingId;
      }
      id = R.id.footer_label_9;
      AppCompatTextView footerLabel9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel9 == null) {
        break missingId;
      }
      id = R.id.footer_label_10;
      AppCompatTextView footerLabel10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel10 == null) {
        break missingId;
      }
      id = R.id.footer_label_11;
      AppCompatTextView footerLabel11 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLabel11 == null) {
        break missingId;
      }
      // Final required lookup; once it succeeds, the block can no longer break.
      id = R.id.footer_divider;
      View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Every required reference is non-null at this point; the cast of rootView to
      // NestedScrollView is the last step here that can still fail.
      return new DetailPageBinding2((NestedScrollView) rootView, innerLayoutBinding, headerBarrier,
          contentBarrier, footerBarrier, titleText, dividerView, valueText, expandableFirst,
          expandableSecond, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, cardFirst,
          cardSecond, cardThird, listFirst, listSecond, listThird, listFourth, listFifth,
          sectionDividerFirst, expandableThird, sectionDividerSecond, expandableFourth, headerLabel,
          subtitleLabel, detailLabel1, detailLabel2, detailLabel3, detailLabel4, detailLabel5,
          detailLabel6, detailLabel7, detailLabel8, detailLabel9, detailLabel10, detailLabel11,
          detailLabel12, detailLabel13, detailLabel14, detailLabel15, detailLabel16, detailLabel17,
          detailLabel18, detailLabel19, detailLabel20, detailLabel21, detailLabel22, detailLabel23,
          detailLabel24, detailLabel25, detailLabel26, footerLabel1, footerLabel2, footerLabel3,
          footerLabel4, footerLabel5, footerLabel6, footerLabel7, footerLabel8, footerLabel9,
          footerLabel10, footerLabel11, footerDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id back into a
    // package:type/name string, so the message names the view, for example ending in
    // id/footer_label_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers that catch only other exception types
    // will not intercept a layout that lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
