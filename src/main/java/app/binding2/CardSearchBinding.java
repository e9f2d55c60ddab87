/*
 * Holds typed references to the children of a card layout whose root is a MaterialCardView, so
 * callers can reach its two edit texts, two recycler views, two barriers, a group and six text
 * views without looking them up again. The static bind method looks each child up by id under a
 * given root and stops at the first one it cannot find. It builds an instance only when all
 * thirteen lookups succeed. All fields are final and set once by the private constructor, so a
 * binding reflects the view tree as it was at bind time.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding so that generic code can get the root view through getRoot without
 * knowing this layout.
 */
public final class CardSearchBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its narrower
     * MaterialCardView type.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatEditText detailInput;

    @NonNull
    public final Group group;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     */
    private CardSearchBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierTop,
            @NonNull AppCompatEditText searchInput, @NonNull AppCompatEditText detailInput,
            @NonNull Group group, @NonNull RecyclerView listView,
            @NonNull RecyclerView secondListView, @NonNull Barrier barrierBottom,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.searchInput = searchInput;
        this.detailInput = detailInput;
        this.group = group;
        this.listView = listView;
        this.secondListView = secondListView;
        this.barrierBottom = barrierBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant MaterialCardView return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Each cast assumes the layout declares that id with that view type. A type mismatch surfaces
     * as a ClassCastException rather than the missing-view error. rootView itself must be a
     * MaterialCardView for the final cast in the constructor call to succeed.
     */
    @NonNull
    public static CardSearchBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that on a break the error names the exact
        // child that was absent. For example, if the second lookup returns null, id still holds
        // that second value when control leaves the block.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return below. Because the
        // block ends in a return, the code after it runs only on the failure path.
        missingId: {
            id = 2131427657;
            Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = 2131428626;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131428643;
            AppCompatEditText detailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (detailInput == null) {
                break missingId;
            }

            id = 2131430099;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131430324;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131430325;
            RecyclerView secondListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondListView == null) {
                break missingId;
            }

            id = 2131431441;
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = 2131431620;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131431841;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131431842;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131431906;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131432021;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131432022;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Reached only when every one of the thirteen lookups returned a non-null view.
            return new CardSearchBinding((MaterialCardView) rootView, barrierTop, searchInput,
                    detailInput, group, listView, secondListView, barrierBottom, titleText,
                    subtitleText, dateText, statusText, countText, actionText);
        }
        // Turns the numeric id into its resource name for the message. Resources.getResourceName
        // throws NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
