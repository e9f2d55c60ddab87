/*
 * Binds one review detail card from three variables. A score's rater supplies avatar, name and
 * anonymity, a boolean flag gates the summary, and a detail's finalization comments fill the title
 * text. Each setter sets a dirty bit and asks for a rebind. executeBindings reads the bits, adds
 * extra bits to record intermediate results, and updates only the views those bits reach. An
 * anonymous rater gets a fixed string and a hidden date. The summary container shows only when the
 * flag is true and the comments pass the null, literal "null" and non-blank checks in turn.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel;
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel;
import com.garrinix.screens.reviewMVVM.ui.ReviewRatingBarView;
import com.garrinix.util.CircleImageView;
import util.StringUtils;

public class ReviewDetailBinding2 extends ReviewDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 score, 0x2 flag, 0x4 detail, 0x8 full rebind. executeBindings adds 0x10 to 0x800
     * as branch markers.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;
    static {
        // These views get ids but no bound values; they take slots 6 to 10 of the eleven mapped views.
        sViewsWithIds.put(R.id.date_container, 6);
        sViewsWithIds.put(R.id.secondary_comment_text, 7);
        sViewsWithIds.put(R.id.primary_data_container, 8);
        sViewsWithIds.put(R.id.more_comment_text, 9);
        sViewsWithIds.put(R.id.reviewer_comment_title, 10);
    }

    public ReviewDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root. Slots 1 to 5 are the tagged bound views and 6 to 10 come from
     * sViewsWithIds, all passed to the base class in its own parameter order.
     */
    private ReviewDetailBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (CircleImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (ReviewRatingBarView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[10]
            );
        this.titleText.setTag(null);
        this.avatar.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.summaryContainer.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x8, which every input mask below includes, so the first pass updates
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 47, 46 and 18 route to setScore, setFlag and setDetail; other ids return
        // false.
        boolean variableSet = true;
        if (47 == variableId) {
            setScore((ReviewScoreModel.RestReviewScore.Score) variable);
        }
        else if (46 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (18 == variableId) {
            setDetail((RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setScore(ReviewScoreModel.RestReviewScore.Score Score) {
        this.score = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewScoreModel.RestReviewScore.Score score = this.score;
        Boolean flag = this.flag;
        RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel detail = this.detail;
        // Rater data is read when the score changed or on a full rebind.
        long scoreFlags = dirtyFlags & 9L;
        int commentsNotLiteralNull = 1;
        ReviewScoreModel.RestReviewScore.Score.ReviewRater scoreReviewRater;
        boolean resultAnonymous;
        boolean notAnonymous;
        String reviewRaterPicturePath;
        if (scoreFlags != 0L) {
            if (score != null) {
                scoreReviewRater = score.getReviewRater();
            } else {
                scoreReviewRater = null;
            }
            Boolean reviewRaterResultAnonymous;
            if (scoreReviewRater != null) {
                reviewRaterPicturePath = scoreReviewRater.getPictureURL();
                reviewRaterResultAnonymous = scoreReviewRater.getResultAnonymous();
            } else {
                reviewRaterPicturePath = null;
                reviewRaterResultAnonymous = null;
            }
            // A missing score, rater or anonymity value unboxes to false. Such a rater counts as
            // named and the date stays visible.
            if (ViewDataBinding.safeUnbox(reviewRaterResultAnonymous)) {
                resultAnonymous = true;
            } else {
                resultAnonymous = false;
            }
            if (scoreFlags != 0L) {
                if (resultAnonymous) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            notAnonymous = !resultAnonymous;
        } else {
            scoreReviewRater = null;
            notAnonymous = false;
            resultAnonymous = false;
            reviewRaterPicturePath = null;
        }
        // A null flag unboxes to false; 0x800 marks a true flag and 0x400 a false one. The mask
        // also covers detail and full rebind, because the summary checks below need the flag
        // whenever the comments can change.
        long flagFlags = dirtyFlags & 0xeL;
        int flagSet;
        if (flagFlags != 0L) {
            if (ViewDataBinding.safeUnbox(flag)) {
                flagSet = 1;
            } else {
                flagSet = 0;
            }
            if (flagFlags != 0L) {
                if (flagSet != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            flagSet = 0;
        }
        String detailFinalizationComments;
        // This read runs only on a detail change or full rebind. The later branches read the
        // comments again, so a flag-only change, which skips this line, still sees the current
        // comments.
        if ((dirtyFlags & 0xcL) != 0L && detail != null) {
            detailFinalizationComments = detail.getFinalizationComments();
        } else {
            detailFinalizationComments = null;
        }
        String partyDisplayName;
        // The party name is fetched only for a non-anonymous rater (0x40), since the anonymous
        // case shows a fixed string instead.
        if ((0x40L & dirtyFlags) != 0L) {
            ReviewScoreModel.RestReviewScore.Score.ReviewRater.Party scoreReviewRaterParty;
            if (scoreReviewRater != null) {
                scoreReviewRaterParty = scoreReviewRater.getParty();
            } else {
                scoreReviewRaterParty = null;
            }
            if (scoreReviewRaterParty != null) {
                partyDisplayName = scoreReviewRaterParty.getDisplayName();
            } else {
                partyDisplayName = null;
            }
        } else {
            partyDisplayName = null;
        }
        int commentsNotNull;
        // commentsNotNull becomes 1 only when the flag is true and the comments are non-null.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (detail != null) {
                detailFinalizationComments = detail.getFinalizationComments();
            }
            if (detailFinalizationComments != null) {
                commentsNotNull = 1;
            } else {
                commentsNotNull = 0;
            }
        } else {
            commentsNotNull = 0;
        }
        // anonymous raters are shown with a fixed text instead of their name
        String raterName = (dirtyFlags & 9L) != 0L
                ? resultAnonymous ? commentText.getResources().getString(R.string.review_rating_bar_error_text) : partyDisplayName : null;
        long commentsFlags = dirtyFlags & 0xeL;
        if (commentsFlags != 0L) {
            // A false flag forces the chain to 0, so the summary stays hidden.
            if (flagSet == 0) {
                commentsNotNull = 0;
            }
            if (commentsFlags != 0L) {
                if (commentsNotNull != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            commentsNotNull = 0;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (detail != null) {
                detailFinalizationComments = detail.getFinalizationComments();
            }
            // A comment equal to the four-letter string "null" is treated like a missing one.
            if ("null".equals(detailFinalizationComments)) {
                commentsNotLiteralNull = 0;
            }
        } else {
            commentsNotLiteralNull = 0;
        }
        long literalNullFlags = dirtyFlags & 0xeL;
        if (literalNullFlags != 0L) {
            // Worked chain: flag true with comments "Good work" gives commentsNotNull 1,
            // commentsNotLiteralNull 1 and bit 0x20. Flag true with comments "null" stops here at
            // 0 and sets 0x10.
            if (commentsNotNull == 0) {
                commentsNotLiteralNull = 0;
            }
            if (literalNullFlags != 0L) {
                if (commentsNotLiteralNull != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            commentsNotLiteralNull = 0;
        }
        boolean summaryVisible;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (detail != null) {
                detailFinalizationComments = detail.getFinalizationComments();
            }
            // Last test: the comments must also satisfy StringUtils.hasNonBlankText for the
            // summary to show.
            summaryVisible = StringUtils.hasNonBlankText(detailFinalizationComments);
        } else {
            summaryVisible = false;
        }
        long summaryFlags = dirtyFlags & 0xeL;
        // Any earlier failure, or no relevant bit at all, leaves the summary hidden.
        if (summaryFlags == 0L || commentsNotLiteralNull == 0) {
            summaryVisible = false;
        }
        // The title takes the comments as they are whenever the detail changes; the checks above
        // apply only to the summary container's visibility.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, detailFinalizationComments);
        }
        // Avatar, rater name and date visibility depend only on the score, so a flag or detail
        // change leaves them untouched.
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdapters.loadCircleImage(this.avatar, reviewRaterPicturePath);
            TextViewBindingAdapter.setText(this.commentText, raterName);
            BindingAdapters.setVisible(this.dateText, notAnonymous);
        }
        if (summaryFlags != 0L) {
            BindingAdapters.setVisible(this.summaryContainer, summaryVisible);
        }
    }
}
