/*
 * Holds typed references to the sixteen child views of the review detail layout, plus its
 * FrameLayout root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks the views up in the same order the fields are declared. The first lookup
 * that fails stops the search and decides which id the exception names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrinix.spc.R;

/**
 * View binding for fragment_review_details_parent, the review detail screen. bind requires every
 * view and throws naming the first one missing.
 */
public final class FragmentReviewDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts whatever view it is given to FrameLayout, so a
     * layout whose root is another type fails with ClassCastException when the binding is built.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * bottomSection and line are typed as plain View, so a view of any class carrying those ids
     * binds without a cast failure.
     */
    @NonNull
    public final View bottomSection;
    @NonNull
    public final AppCompatButton btnResume;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatTextView dueDate;
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final AppCompatTextView label3Text;
    @NonNull
    public final AppCompatTextView label4Text;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatTextView overallRatingLbl;
    @NonNull
    public final AppCompatTextView overallRatingTxt;
    @NonNull
    public final AppCompatTextView overallScore;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView reviewStatusTxt;
    @NonNull
    public final AppCompatTextView reviewTitle;

    private FragmentReviewDetailBinding(@NonNull FrameLayout rootView,
            @NonNull View bottomSection,
            @NonNull AppCompatButton btnResume,
            @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatTextView dueDate,
            @NonNull AppCompatImageView headerImage,
            @NonNull AppCompatTextView label3Text,
            @NonNull AppCompatTextView label4Text,
            @NonNull View line,
            @NonNull AppCompatTextView overallRatingLbl,
            @NonNull AppCompatTextView overallRatingTxt,
            @NonNull AppCompatTextView overallScore,
            @NonNull ViewPager2 pager,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView reviewStatusTxt,
            @NonNull AppCompatTextView reviewTitle) {
        this.rootView = rootView;
        this.bottomSection = bottomSection;
        this.btnResume = btnResume;
        this.btnSubmit = btnSubmit;
        this.dueDate = dueDate;
        this.headerImage = headerImage;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.line = line;
        this.overallRatingLbl = overallRatingLbl;
        this.overallRatingTxt = overallRatingTxt;
        this.overallScore = overallScore;
        this.pager = pager;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.reviewStatusTxt = reviewStatusTxt;
        this.reviewTitle = reviewTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are dropped. Use the three-argument form when the view goes inside a
        // known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand when asked. Passing
        // attachToParent true with a null parent therefore throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_review_details_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root is bound the same way whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentReviewDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. A break leaves it at the failing id, and the
        // code after the block turns that id into the error message.
        int id;
        // Labelled block: every break jumps past the successful return straight to the throw. Only
        // the first missing id in this sequence is ever reported, even if several are absent.
        missingId: {
            id = R.id.bottomSection;
            // Looks the id up among rootView's descendants. A wrong view class under a right id
            // surfaces as a ClassCastException on assignment, not as a missing id.
            View bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }

            id = R.id.btnResume;
            AppCompatButton btnResume = ViewBindings.findChildViewById(rootView, id);
            if (btnResume == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.dueDate;
            AppCompatTextView dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.headerImage;
            AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.label3Text;
            AppCompatTextView label3Text = ViewBindings.findChildViewById(rootView, id);
            if (label3Text == null) {
                break missingId;
            }

            id = R.id.label4Text;
            AppCompatTextView label4Text = ViewBindings.findChildViewById(rootView, id);
            if (label4Text == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.overallRatingLbl;
            AppCompatTextView overallRatingLbl = ViewBindings.findChildViewById(rootView, id);
            if (overallRatingLbl == null) {
                break missingId;
            }

            id = R.id.overallRatingTxt;
            AppCompatTextView overallRatingTxt = ViewBindings.findChildViewById(rootView, id);
            if (overallRatingTxt == null) {
                break missingId;
            }

            id = R.id.overallScore;
            AppCompatTextView overallScore = ViewBindings.findChildViewById(rootView, id);
            if (overallScore == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reviewStatusTxt;
            AppCompatTextView reviewStatusTxt = ViewBindings.findChildViewById(rootView, id);
            if (reviewStatusTxt == null) {
                break missingId;
            }

            id = R.id.reviewTitle;
            AppCompatTextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (reviewTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; this is where a non-FrameLayout
            // root would fail its cast.
            return new FragmentReviewDetailBinding((FrameLayout) rootView, bottomSection, btnResume, btnSubmit, dueDate, headerImage, label3Text, label4Text, line, overallRatingLbl, overallRatingTxt, overallScore, pager, progressBar, recyclerView, reviewStatusTxt, reviewTitle);
        }
        // getResourceName gives the full package:type/entry form. For example, a layout lacking
        // dueDate leaves id at R.id.dueDate, and the message ends in that id's package-qualified
        // name ending in id/dueDate.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate are not forced to catch it, and a
        // layout that drifts from this class fails at inflate time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
