/*
 * View binding for a layout rooted in a MaterialCardView. inflate creates the view tree, and bind
 * looks up 24 required child views by id and hands them, with the root, to the private
 * constructor, which stores them as final fields. The first id that finds no view ends the search,
 * and bind throws a NullPointerException naming that id's resource. As a result, a binding is only
 * ever built with every field non-null. Nothing changes after construction: callers read the
 * public fields and getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Final, and created only through bind because the constructor is private. Implementing
 * ViewBinding makes getRoot return the card itself.
 */
public final class GoalCardBinding3 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public view field is final and set once from a lookup in bind that has already been
   * checked for null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton cascadePrimaryButton;

  @NonNull
  public final MaterialButton cascadeSecondaryButton;

  @NonNull
  public final MaterialButton cascadeTertiaryButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView filterSelectionTitle;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Guideline inputTextGuideline;

  @NonNull
  public final Guideline inputTextGuideline1;

  @NonNull
  public final Guideline inputTextGuideline2;

  @NonNull
  public final AppCompatImageView iviChecked;

  @NonNull
  public final View linesDivider;

  @NonNull
  public final View linesDivider1;

  @NonNull
  public final View linesDivider2;

  @NonNull
  public final ConstraintLayout llTodoRow;

  @NonNull
  public final ConstraintLayout llTodoRow2;

  @NonNull
  public final ConstraintLayout llTodoRow3;

  @NonNull
  public final RecyclerView rcvLinesView;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtDesc1;

  @NonNull
  public final AppCompatTextView txtDesc2;

  @NonNull
  public final AppCompatTextView txtRate;

  /**
   * Copies each argument into its field unchanged and does no checks of its own, relying on bind
   * having verified every view.
   */
  private GoalCardBinding3(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton cascadePrimaryButton,
      @NonNull MaterialButton cascadeSecondaryButton,
      @NonNull MaterialButton cascadeTertiaryButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView filterSelectionTitle,
      @NonNull EditText inputText, @NonNull Guideline inputTextGuideline,
      @NonNull Guideline inputTextGuideline1, @NonNull Guideline inputTextGuideline2,
      @NonNull AppCompatImageView iviChecked, @NonNull View linesDivider,
      @NonNull View linesDivider1, @NonNull View linesDivider2,
      @NonNull ConstraintLayout llTodoRow, @NonNull ConstraintLayout llTodoRow2,
      @NonNull ConstraintLayout llTodoRow3, @NonNull RecyclerView rcvLinesView,
      @NonNull Space space, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtDesc1, @NonNull AppCompatTextView txtDesc2,
      @NonNull AppCompatTextView txtRate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cascadePrimaryButton = cascadePrimaryButton;
    this.cascadeSecondaryButton = cascadeSecondaryButton;
    this.cascadeTertiaryButton = cascadeTertiaryButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.filterSelectionTitle = filterSelectionTitle;
    this.inputText = inputText;
    this.inputTextGuideline = inputTextGuideline;
    this.inputTextGuideline1 = inputTextGuideline1;
    this.inputTextGuideline2 = inputTextGuideline2;
    this.iviChecked = iviChecked;
    this.linesDivider = linesDivider;
    this.linesDivider1 = linesDivider1;
    this.linesDivider2 = linesDivider2;
    this.llTodoRow = llTodoRow;
    this.llTodoRow2 = llTodoRow2;
    this.llTodoRow3 = llTodoRow3;
    this.rcvLinesView = rcvLinesView;
    this.space = space;
    this.txtDesc = txtDesc;
    this.txtDesc1 = txtDesc1;
    this.txtDesc2 = txtDesc2;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the stored field, so repeated calls give the same MaterialCardView.
    return rootView;
  }

  @NonNull
  public static GoalCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is not added yet. The parent, if given, still
    // supplies layout params for the root.
    View root = inflater.inflate(2131624318, parent, false);
    // Attaching afterwards keeps one code path for both cases. Passing true requires a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing any required child fails here with the
    // NullPointerException from bind, after the root may already be attached.
    return bind(root);
  }

  @NonNull
  public static GoalCardBinding3 bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup can still be read after a
    // break.
    int id;
    // Labelled block: any lookup that returns null breaks out, skipping the return. Control then
    // falls to the error path with id holding the missing view's id.
    missingId: {
      id = 2131427611;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The result type comes from the variable, so a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Lookups run in declaration order. If several views are missing, only the first one in this
      // order is reported.
      id = 2131427907;
      MaterialButton cascadePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (cascadePrimaryButton == null) {
        break missingId;
      }

      id = 2131427917;
      MaterialButton cascadeSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (cascadeSecondaryButton == null) {
        break missingId;
      }

      id = 2131427929;
      MaterialButton cascadeTertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (cascadeTertiaryButton == null) {
        break missingId;
      }

      id = 2131428149;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428306;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428469;
      AppCompatTextView filterSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectionTitle == null) {
        break missingId;
      }

      id = 2131428595;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428955;
      Guideline inputTextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inputTextGuideline == null) {
        break missingId;
      }

      id = 2131428958;
      Guideline inputTextGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextGuideline1 == null) {
        break missingId;
      }

      id = 2131428959;
      Guideline inputTextGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextGuideline2 == null) {
        break missingId;
      }

      id = 2131429080;
      AppCompatImageView iviChecked = ViewBindings.findChildViewById(rootView, id);
      if (iviChecked == null) {
        break missingId;
      }

      id = 2131429277;
      // Typed as plain View, so any view class with this id is accepted. Only a missing view fails
      // here.
      View linesDivider = ViewBindings.findChildViewById(rootView, id);
      if (linesDivider == null) {
        break missingId;
      }

      id = 2131429278;
      View linesDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (linesDivider1 == null) {
        break missingId;
      }

      id = 2131429279;
      View linesDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (linesDivider2 == null) {
        break missingId;
      }

      id = 2131429368;
      ConstraintLayout llTodoRow = ViewBindings.findChildViewById(rootView, id);
      if (llTodoRow == null) {
        break missingId;
      }

      id = 2131429369;
      ConstraintLayout llTodoRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llTodoRow2 == null) {
        break missingId;
      }

      id = 2131430141;
      ConstraintLayout llTodoRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llTodoRow3 == null) {
        break missingId;
      }

      id = 2131430366;
      RecyclerView rcvLinesView = ViewBindings.findChildViewById(rootView, id);
      if (rcvLinesView == null) {
        break missingId;
      }

      id = 2131430788;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131431191;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = 2131431193;
      AppCompatTextView txtDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc1 == null) {
        break missingId;
      }

      id = 2131431194;
      AppCompatTextView txtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc2 == null) {
        break missingId;
      }

      id = 2131431291;
      AppCompatTextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast of rootView to MaterialCardView
      // happens here, after the lookups, so a root of another type fails with ClassCastException
      // only once every child is found.
      return new GoalCardBinding3((MaterialCardView) rootView, barrier, cascadePrimaryButton,
          cascadeSecondaryButton, cascadeTertiaryButton, checkBox, contentLayout,
          filterSelectionTitle, inputText, inputTextGuideline, inputTextGuideline1,
          inputTextGuideline2, iviChecked, linesDivider, linesDivider1, linesDivider2, llTodoRow,
          llTodoRow2, llTodoRow3, rcvLinesView, space, txtDesc, txtDesc1, txtDesc2, txtRate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. If the id
    // is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ending in the entry name of the first
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
