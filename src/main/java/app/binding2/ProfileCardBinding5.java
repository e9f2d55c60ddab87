/*
 * Gives typed access to the nineteen child views of a card whose root is a MaterialCardView.
 * inflate creates the tree and delegates to bind. bind looks the views up one by one, in order:
 * four buttons, two layouts, the avatar and badge, a footer layout, then ten text views. The card
 * is built only if every lookup succeeds; the first missing id is reported in a
 * NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding5 implements androidx.viewbinding.ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, unlike the child views.
     */
    private final MaterialCardView rootCard;
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;
    public final MaterialButton buttonThird;
    public final MaterialButton buttonFourth;
    public final ConstraintLayout headerLayout;
    public final FlexboxLayout tagsLayout;
    public final ImageView avatar;
    public final AppCompatImageView badge;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView description;
    public final AppCompatTextView date;
    public final AppCompatTextView status;
    public final AppCompatTextView duration;
    public final AppCompatTextView location;
    public final AppCompatTextView price;
    public final AppCompatTextView rating;
    public final AppCompatTextView count;

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Parameters arrive in the same order that bind passes them. Many share the type
     * AppCompatTextView, so swapping two of them still compiles but wires the wrong views to the
     * fields.
     */
    private ProfileCardBinding5(MaterialCardView rootCard, MaterialButton buttonFirst
            , MaterialButton buttonSecond
            , MaterialButton buttonThird
            , MaterialButton buttonFourth
            , ConstraintLayout headerLayout
            , FlexboxLayout tagsLayout
            , ImageView avatar
            , AppCompatImageView badge
            , ConstraintLayout footerLayout
            , AppCompatTextView title
            , AppCompatTextView subtitle
            , AppCompatTextView description
            , AppCompatTextView date
            , AppCompatTextView status
            , AppCompatTextView duration
            , AppCompatTextView location
            , AppCompatTextView price
            , AppCompatTextView rating
            , AppCompatTextView count) {
        this.rootCard = rootCard;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.headerLayout = headerLayout;
        this.tagsLayout = tagsLayout;
        this.avatar = avatar;
        this.badge = badge;
        this.footerLayout = footerLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.date = date;
        this.status = status;
        this.duration = duration;
        this.location = location;
        this.price = price;
        this.rating = rating;
        this.count = count;
    }


    public static ProfileCardBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so root is the card itself. It is then added
        // by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(2131624405, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ProfileCardBinding5 bind(View rootView) {
        int id;
        // The id variable always holds the id about to be looked up. When a lookup returns null,
        // control drops through every closing brace to the throw, and the message names that id.
        id = 2131427776;
        // Each result is cast to the expected widget type. If a view with this id has another
        // type, a ClassCastException is thrown here instead of the missing-view error.
        MaterialButton btnFirst = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131427776);
        if (btnFirst != null) {
            id = 2131427881;
            MaterialButton btnSecond = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131427881);
            if (btnSecond != null) {
                id = 2131427886;
                MaterialButton btnThird = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131427886);
                if (btnThird != null) {
                    id = 2131427927;
                    MaterialButton btnFourth = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131427927);
                    if (btnFourth != null) {
                        id = 2131428283;
                        // The buttons are checked before the layouts, so if both a button and this
                        // layout are missing, the button's id is the one reported.
                        ConstraintLayout headerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131428283);
                        if (headerLayout != null) {
                            id = 2131428851;
                            FlexboxLayout tagsLayout = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131428851);
                            if (tagsLayout != null) {
                                id = 2131429030;
                                // The avatar is held as a plain ImageView while the badge is an
                                // AppCompatImageView. A layout change to either type must match
                                // these casts.
                                ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131429030);
                                if (avatar != null) {
                                    id = 2131429041;
                                    AppCompatImageView badge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131429041);
                                    if (badge != null) {
                                        id = 2131429276;
                                        // Reaching this lookup means all four buttons, both upper
                                        // layouts and both images were found.
                                        ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131429276);
                                        if (footerLayout != null) {
                                            id = 2131431128;
                                            // The ten text views start here, and their ids are
                                            // checked in ascending order. For example, if title
                                            // and count are both absent, title's id is reported
                                            // because it is tried first.
                                            AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431128);
                                            if (title != null) {
                                                id = 2131431129;
                                                AppCompatTextView subtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431129);
                                                if (subtitle != null) {
                                                    id = 2131431236;
                                                    AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431236);
                                                    if (description != null) {
                                                        id = 2131431273;
                                                        // Each further level of nesting adds one more
                                                        // required view; no view in this card is optional.
                                                        AppCompatTextView date = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431273);
                                                        if (date != null) {
                                                            id = 2131431274;
                                                            AppCompatTextView status = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431274);
                                                            if (status != null) {
                                                                id = 2131431281;
                                                                AppCompatTextView duration = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431281);
                                                                if (duration != null) {
                                                                    id = 2131431282;
                                                                    AppCompatTextView location = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431282);
                                                                    if (location != null) {
                                                                        id = 2131431308;
                                                                        // A failure this deep still reports only this id,
                                                                        // since id is overwritten before each lookup.
                                                                        AppCompatTextView price = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431308);
                                                                        if (price != null) {
                                                                            id = 2131431310;
                                                                            AppCompatTextView rating = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431310);
                                                                            if (rating != null) {
                                                                                id = 2131431311;
                                                                                // This is the last lookup; only when it succeeds
                                                                                // does bind return a binding.
                                                                                AppCompatTextView count = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431311);
                                                                                if (count != null) {
                                                                                    // The root cast requires a MaterialCardView. The
                                                                                    // argument order must match the private
                                                                                    // constructor's parameter list exactly.
                                                                                    return new ProfileCardBinding5((MaterialCardView) rootView
                                                                                            , btnFirst, btnSecond, btnThird, btnFourth, headerLayout
                                                                                            , tagsLayout, avatar, badge, footerLayout, title, subtitle
                                                                                            , description, date, status, duration, location, price, rating, count);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
