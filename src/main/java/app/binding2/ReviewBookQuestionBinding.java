/*
 * View binding that turns an inflated question-item layout into typed references to eleven of its
 * child views. inflate builds the view tree and hands the root to bind. bind looks the children up
 * one by one in a fixed order and either returns a binding holding all of them or throws, naming
 * the first id it could not find. Instances are immutable holders with no listeners or state, and
 * getRoot exposes the ConstraintLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for review_book_question: one question item of a review sheet, with its choices,
 * date, essay answer, comment and the other reviewers' answers.
 */
public final class ReviewBookQuestionBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final RecyclerView rcChoiceView;

  @NonNull
  public final AppCompatTextView txtDateSelection;

  @NonNull
  public final AppCompatEditText edtEssayAnswer;

  @NonNull
  public final AppCompatTextView txtVwMoreAnswer;

  @NonNull
  public final AppCompatEditText edtRatingComment;

  @NonNull
  public final AppCompatTextView txtVwMoreCmt;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together.
   */
  @NonNull
  public final Group otherCommentGroup;

  @NonNull
  public final AppCompatTextView txtOtherCntLbl;

  @NonNull
  public final AppCompatTextView otherCommentCount;

  @NonNull
  public final RecyclerView otherCommentsRecycler;

  private ReviewBookQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView questionText,
      @NonNull RecyclerView rcChoiceView,
      @NonNull AppCompatTextView txtDateSelection,
      @NonNull AppCompatEditText edtEssayAnswer,
      @NonNull AppCompatTextView txtVwMoreAnswer,
      @NonNull AppCompatEditText edtRatingComment,
      @NonNull AppCompatTextView txtVwMoreCmt,
      @NonNull Group otherCommentGroup,
      @NonNull AppCompatTextView txtOtherCntLbl,
      @NonNull AppCompatTextView otherCommentCount,
      @NonNull RecyclerView otherCommentsRecycler) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.rcChoiceView = rcChoiceView;
    this.txtDateSelection = txtDateSelection;
    this.edtEssayAnswer = edtEssayAnswer;
    this.txtVwMoreAnswer = txtVwMoreAnswer;
    this.edtRatingComment = edtRatingComment;
    this.txtVwMoreCmt = txtVwMoreCmt;
    this.otherCommentGroup = otherCommentGroup;
    this.txtOtherCntLbl = txtOtherCntLbl;
    this.otherCommentCount = otherCommentCount;
    this.otherCommentsRecycler = otherCommentsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root pointing at the layout's own
    // root; passing true would make inflate return the parent instead. The parent is still passed
    // so its layout params are applied. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.review_book_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookQuestionBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing. For example, if questionText and rcChoiceView are found but txtDateSelection is
    // not, the message names R.id.txtDateSelection and the later eight ids are never looked up.
    missingId: {
      id = R.id.questionText;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rcChoiceView;
      RecyclerView rcChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (rcChoiceView == null) {
        break missingId;
      }

      id = R.id.txtDateSelection;
      AppCompatTextView txtDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSelection == null) {
        break missingId;
      }

      id = R.id.edtEssayAnswer;
      AppCompatEditText edtEssayAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtEssayAnswer == null) {
        break missingId;
      }

      id = R.id.txtVwMoreAnswer;
      AppCompatTextView txtVwMoreAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMoreAnswer == null) {
        break missingId;
      }

      id = R.id.edtRatingComment;
      AppCompatEditText edtRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (edtRatingComment == null) {
        break missingId;
      }

      id = R.id.txtVwMoreCmt;
      AppCompatTextView txtVwMoreCmt = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMoreCmt == null) {
        break missingId;
      }

      id = R.id.otherCommentGroup;
      Group otherCommentGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentGroup == null) {
        break missingId;
      }

      id = R.id.txtOtherCntLbl;
      AppCompatTextView txtOtherCntLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherCntLbl == null) {
        break missingId;
      }

      id = R.id.otherCommentCount;
      AppCompatTextView otherCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentCount == null) {
        break missingId;
      }

      id = R.id.otherCommentsRecycler;
      RecyclerView otherCommentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentsRecycler == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the passed view to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new ReviewBookQuestionBinding((ConstraintLayout) rootView,
          questionText,
          rcChoiceView,
          txtDateSelection,
          edtEssayAnswer,
          txtVwMoreAnswer,
          edtRatingComment,
          txtVwMoreCmt,
          otherCommentGroup,
          txtOtherCntLbl,
          otherCommentCount,
          otherCommentsRecycler);
    }
    // getResourceName turns the int id into its full resource name (package, type and entry) for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
