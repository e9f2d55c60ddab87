/*
 * View binding that maps the rated-item layout onto fourteen typed child references. inflate
 * creates the tree and passes its root to bind. bind resolves every child by id in declaration
 * order and either builds the binding in one constructor call or throws for the first id that
 * resolves to nothing. A built instance only holds references, never updates them, and exposes the
 * root through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for review_book_rating: one rated item of a review sheet, with its description,
 * rating scale, comment and the other reviewers' comments.
 */
public final class ReviewBookRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView txtSecDes;

  @NonNull
  public final AppCompatTextView txtVwMoreDesc;

  /**
   * ratingLblGroup and ratingValueGroup are ConstraintLayout Groups; changing a group's visibility
   * applies it to each view it references.
   */
  @NonNull
  public final Group ratingLblGroup;

  @NonNull
  public final AppCompatImageView imgRatingInfoAction;

  @NonNull
  public final Group ratingValueGroup;

  @NonNull
  public final AppCompatTextView txtSelectedRating;

  /**
   * This layout has two RecyclerViews, ratingRecycler and otherCommentsRecycler. Each is found
   * under its own id and shows nothing until it is given an adapter.
   */
  @NonNull
  public final RecyclerView ratingRecycler;

  @NonNull
  public final AppCompatEditText edtRatingComment;

  @NonNull
  public final AppCompatTextView txtVwMoreCmt;

  @NonNull
  public final Group otherCommentGroup;

  @NonNull
  public final AppCompatTextView txtOtherCntLbl;

  @NonNull
  public final AppCompatTextView otherCommentCount;

  @NonNull
  public final RecyclerView otherCommentsRecycler;

  private ReviewBookRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatTextView txtSecDes,
      @NonNull AppCompatTextView txtVwMoreDesc,
      @NonNull Group ratingLblGroup,
      @NonNull AppCompatImageView imgRatingInfoAction,
      @NonNull Group ratingValueGroup,
      @NonNull AppCompatTextView txtSelectedRating,
      @NonNull RecyclerView ratingRecycler,
      @NonNull AppCompatEditText edtRatingComment,
      @NonNull AppCompatTextView txtVwMoreCmt,
      @NonNull Group otherCommentGroup,
      @NonNull AppCompatTextView txtOtherCntLbl,
      @NonNull AppCompatTextView otherCommentCount,
      @NonNull RecyclerView otherCommentsRecycler) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.txtSecDes = txtSecDes;
    this.txtVwMoreDesc = txtVwMoreDesc;
    this.ratingLblGroup = ratingLblGroup;
    this.imgRatingInfoAction = imgRatingInfoAction;
    this.ratingValueGroup = ratingValueGroup;
    this.txtSelectedRating = txtSelectedRating;
    this.ratingRecycler = ratingRecycler;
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
  public static ReviewBookRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate never attaches the view itself, so the returned root is the layout's root rather
    // than the parent. Here parent, when given, only supplies layout params, and the view is added
    // to it below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.review_book_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookRatingBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below while id still
    // holds the id just tried. Worked case: if the first seven views exist but ratingRecycler is
    // missing, id equals R.id.ratingRecycler at the break and the six lookups after it are
    // skipped.
    missingId: {
      id = R.id.itemTitle;
      // Returns null both when no child has this id and when the root is not a ViewGroup; either
      // way the block is left.
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.txtSecDes;
      AppCompatTextView txtSecDes = ViewBindings.findChildViewById(rootView, id);
      if (txtSecDes == null) {
        break missingId;
      }

      id = R.id.txtVwMoreDesc;
      AppCompatTextView txtVwMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMoreDesc == null) {
        break missingId;
      }

      id = R.id.ratingLblGroup;
      Group ratingLblGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingLblGroup == null) {
        break missingId;
      }

      id = R.id.imgRatingInfoAction;
      AppCompatImageView imgRatingInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingInfoAction == null) {
        break missingId;
      }

      id = R.id.ratingValueGroup;
      Group ratingValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueGroup == null) {
        break missingId;
      }

      id = R.id.txtSelectedRating;
      AppCompatTextView txtSelectedRating = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedRating == null) {
        break missingId;
      }

      id = R.id.ratingRecycler;
      RecyclerView ratingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecycler == null) {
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

      // Reached only once all fourteen references are non-null, which matches the @NonNull fields;
      // the root must be a ConstraintLayout for the cast to succeed.
      return new ReviewBookRatingBinding((ConstraintLayout) rootView,
          itemTitle,
          txtSecDes,
          txtVwMoreDesc,
          ratingLblGroup,
          imgRatingInfoAction,
          ratingValueGroup,
          txtSelectedRating,
          ratingRecycler,
          edtRatingComment,
          txtVwMoreCmt,
          otherCommentGroup,
          txtOtherCntLbl,
          otherCommentCount,
          otherCommentsRecycler);
    }
    // Only the failure path gets here. The resource name gives the readable form of id in the
    // exception text, such as one ending in id/ratingRecycler for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
