/*
 * Gives callers typed, public fields for the review-detail screen's widgets, so they need no id
 * lookups of their own. Callers either inflate the layout through one of the inflate methods, and
 * both of those end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id, in field order, and builds the binding only when all of them are present;
 * otherwise it throws and names the first id it could not find. The three included layouts are
 * exposed as their own bindings rather than plain views, and getRoot returns the ConstraintLayout
 * that holds the whole tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for fragment_review_book_detail: the review sheet with its counter and section
 * header, the current item (rating, question or goals) and the previous/next footer.
 */
public final class FragmentReviewBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtMainCounter;

  @NonNull
  public final AppCompatTextView txtSectionTitle;

  @NonNull
  public final AppCompatTextView txtSecItemCount;

  @NonNull
  public final AppCompatImageView imgAllSecAction;

  @NonNull
  public final AppCompatImageView imgCategoryInfo;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so those
   * views can be shown or hidden with one call.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding of an included layout, built in bind from the include's root view; reach its inner
   * widgets through this object's own fields.
   */
  @NonNull
  public final ReviewBookRatingBinding layoutRating;

  @NonNull
  public final ReviewBookQuestionBinding layoutQuestion;

  @NonNull
  public final LinearLayout futureGoalInfo;

  @NonNull
  public final AppCompatTextView txtFutureGoalInfo;

  @NonNull
  public final RecyclerView rcGoalItems;

  /**
   * Also a nested binding rather than a view, created the same way as layoutRating and
   * layoutQuestion.
   */
  @NonNull
  public final ReviewEmptyGoalsBinding emptyGoals;

  @NonNull
  public final ConstraintLayout footerView;

  @NonNull
  public final AppCompatImageView imgPrevAction;

  /**
   * Another Group, so changing its visibility changes that of all the views it references
   * together.
   */
  @NonNull
  public final Group grpPrevAction;

  @NonNull
  public final AppCompatImageView imgNextAction;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView imgActionIcon;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * found under rootView.
   */
  private FragmentReviewBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtMainCounter,
      @NonNull AppCompatTextView txtSectionTitle,
      @NonNull AppCompatTextView txtSecItemCount,
      @NonNull AppCompatImageView imgAllSecAction,
      @NonNull AppCompatImageView imgCategoryInfo,
      @NonNull Group headerGroup,
      @NonNull NestedScrollView scrollView,
      @NonNull ReviewBookRatingBinding layoutRating,
      @NonNull ReviewBookQuestionBinding layoutQuestion,
      @NonNull LinearLayout futureGoalInfo,
      @NonNull AppCompatTextView txtFutureGoalInfo,
      @NonNull RecyclerView rcGoalItems,
      @NonNull ReviewEmptyGoalsBinding emptyGoals,
      @NonNull ConstraintLayout footerView,
      @NonNull AppCompatImageView imgPrevAction,
      @NonNull Group grpPrevAction,
      @NonNull AppCompatImageView imgNextAction,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView imgActionIcon,
      @NonNull FrameLayout progressLayout,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.txtMainCounter = txtMainCounter;
    this.txtSectionTitle = txtSectionTitle;
    this.txtSecItemCount = txtSecItemCount;
    this.imgAllSecAction = imgAllSecAction;
    this.imgCategoryInfo = imgCategoryInfo;
    this.headerGroup = headerGroup;
    this.scrollView = scrollView;
    this.layoutRating = layoutRating;
    this.layoutQuestion = layoutQuestion;
    this.futureGoalInfo = futureGoalInfo;
    this.txtFutureGoalInfo = txtFutureGoalInfo;
    this.rcGoalItems = rcGoalItems;
    this.emptyGoals = emptyGoals;
    this.footerView = footerView;
    this.imgPrevAction = imgPrevAction;
    this.grpPrevAction = grpPrevAction;
    this.imgNextAction = imgNextAction;
    this.arrowIcon = arrowIcon;
    this.imgActionIcon = imgActionIcon;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // rather than the parent; passing parent still lets that root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_review_book_detail, parent, false);
    // Attaching is done by hand afterwards, and in that case parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind here means a layout that lacks a required view fails at inflation rather than
    // when the view is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBookDetailBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while a complete set of views
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id that was not
      // found. ViewBindings.findChildViewById searches the children of rootView and their
      // subtrees, not rootView itself.
      id = R.id.txtMainCounter;
      AppCompatTextView txtMainCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtMainCounter == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      AppCompatTextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      id = R.id.txtSecItemCount;
      AppCompatTextView txtSecItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSecItemCount == null) {
        break missingId;
      }

      id = R.id.imgAllSecAction;
      AppCompatImageView imgAllSecAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAllSecAction == null) {
        break missingId;
      }

      id = R.id.imgCategoryInfo;
      AppCompatImageView imgCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryInfo == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      // An included layout is found as a plain View and then wrapped by its own binding's bind, so
      // the include's root view is what must carry this id.
      View layoutRatingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingView == null) {
        break missingId;
      }
      ReviewBookRatingBinding layoutRating = ReviewBookRatingBinding.bind(layoutRatingView);

      id = R.id.layoutQuestion;
      View layoutQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionView == null) {
        break missingId;
      }
      ReviewBookQuestionBinding layoutQuestion = ReviewBookQuestionBinding.bind(layoutQuestionView);

      id = R.id.futureGoalInfo;
      LinearLayout futureGoalInfo = ViewBindings.findChildViewById(rootView, id);
      if (futureGoalInfo == null) {
        break missingId;
      }

      id = R.id.txtFutureGoalInfo;
      AppCompatTextView txtFutureGoalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFutureGoalInfo == null) {
        break missingId;
      }

      id = R.id.rcGoalItems;
      RecyclerView rcGoalItems = ViewBindings.findChildViewById(rootView, id);
      if (rcGoalItems == null) {
        break missingId;
      }

      id = R.id.emptyGoals;
      View emptyGoalsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoalsView == null) {
        break missingId;
      }
      ReviewEmptyGoalsBinding emptyGoals = ReviewEmptyGoalsBinding.bind(emptyGoalsView);

      id = R.id.footerView;
      ConstraintLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.imgPrevAction;
      AppCompatImageView imgPrevAction = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevAction == null) {
        break missingId;
      }

      id = R.id.grpPrevAction;
      Group grpPrevAction = ViewBindings.findChildViewById(rootView, id);
      if (grpPrevAction == null) {
        break missingId;
      }

      id = R.id.imgNextAction;
      AppCompatImageView imgNextAction = ViewBindings.findChildViewById(rootView, id);
      if (imgNextAction == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.imgActionIcon;
      AppCompatImageView imgActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActionIcon == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which is the type getRoot
      // returns.
      return new FragmentReviewBookDetailBinding((ConstraintLayout) rootView,
          txtMainCounter,
          txtSectionTitle,
          txtSecItemCount,
          imgAllSecAction,
          imgCategoryInfo,
          headerGroup,
          scrollView,
          layoutRating,
          layoutQuestion,
          futureGoalInfo,
          txtFutureGoalInfo,
          rcGoalItems,
          emptyGoals,
          footerView,
          imgPrevAction,
          grpPrevAction,
          imgNextAction,
          arrowIcon,
          imgActionIcon,
          progressLayout,
          progressBar);
    }
    // Turns the numeric id into its full resource name. For example, if txtMainCounter is found
    // but txtSectionTitle is not, id holds R.id.txtSectionTitle, the message names that entry, and
    // none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, thrown here and never as a null field
    // handed to the constructor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
