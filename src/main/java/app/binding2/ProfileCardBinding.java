/*
 * View binding for a profile card layout. It holds a final reference to the root ConstraintLayout
 * and to each child view the layout must contain. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind looks up each required child
 * by ID in a fixed order and calls the private constructor only when every lookup succeeds; the
 * first failed lookup ends in a NullPointerException naming that ID's resource name. The root is
 * stored both as rootView and as layoutFooter, so both fields refer to the same view.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.AppCompatTextView;
public final class ProfileCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view returned by getRoot; bind passes this same object again as layoutFooter.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardLeft;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconRight;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconExtra;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    @androidx.annotation.NonNull
    public final com.garrinix.util.CircleImageView avatarImage;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;

    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardBottom;

    /**
     * Not a child view: bind assigns the root itself here, so changes made through layoutFooter
     * affect the whole card.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;

    @androidx.annotation.NonNull
    public final android.view.View dividerTop;

    @androidx.annotation.NonNull
    public final android.view.View dividerBottom;

    public final AppCompatTextView stepNumber;

    public final AppCompatTextView currentStepTxt;

    public final CardView completedStepCard;

    public final CardView timeLineCard;

    public final AppCompatImageView collapseBtn;

    public final View verticalLine;

    public final View verticalLineCompleted;

    public final AppCompatTextView date;

    public final AppCompatImageView stepOwnersListBtn;

    public final AppCompatImageView expandItemBtn;

    public final AppCompatImageView completedStepImg;

    /**
     * Private, so instances come only from bind, which has null-checked every argument; the first
     * argument and layoutFooter receive the same root view.
     */
    private ProfileCardBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconLeft,
                               @androidx.annotation.NonNull androidx.cardview.widget.CardView cardLeft,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconRight,
                               @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutContent,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconExtra,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView valueText,
                               @androidx.annotation.NonNull com.garrinix.util.CircleImageView avatarImage,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView nameText,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView emailText,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView phoneText,
                               @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView statusIcon,
                               @androidx.annotation.NonNull androidx.cardview.widget.CardView cardBottom,
                               @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutFooter,
                               @androidx.annotation.NonNull android.view.View dividerTop,
                               @androidx.annotation.NonNull android.view.View dividerBottom, AppCompatTextView stepNumber, AppCompatTextView currentStepTxt, CardView completedStepCard, CardView timeLineCard, AppCompatImageView collapseBtn, View verticalLine, View verticalLineCompleted, AppCompatTextView date, AppCompatImageView stepOwnersListBtn, AppCompatImageView expandItemBtn, AppCompatImageView completedStepImg) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.cardLeft = cardLeft;
        this.iconRight = iconRight;
        this.layoutContent = layoutContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconExtra = iconExtra;
        this.valueText = valueText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusIcon = statusIcon;
        this.cardBottom = cardBottom;
        this.layoutFooter = layoutFooter;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.stepNumber = stepNumber;
        this.currentStepTxt = currentStepTxt;
        this.completedStepCard = completedStepCard;
        this.timeLineCard = timeLineCard;
        this.collapseBtn = collapseBtn;
        this.verticalLine = verticalLine;
        this.verticalLineCompleted = verticalLineCompleted;
        this.date = date;
        this.stepOwnersListBtn = stepOwnersListBtn;
        this.expandItemBtn = expandItemBtn;
        this.completedStepImg = completedStepImg;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since a true flag leads to
     * parent.addView.
     */
    @androidx.annotation.NonNull
    public static ProfileCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                             @androidx.annotation.Nullable android.view.ViewGroup parent,
                                             boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take the parent's layout
        // params without being added yet; the add happens explicitly next.
        android.view.View root = inflater.inflate(2131624398, parent, false);
        // With attachToParent true the root is added before binding, so bind's lookups run on a
        // view already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw, so inflate throws too; when attachToParent was true,
        // the root has already been added to the parent by then.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfileCardBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each break missingId skips the rest of the block, including the constructor call, and
        // lands on the exception code below; only a full run through the block returns.
        missingId: {
            id = 2131428290;
            // findChildViewById searches the root's descendants, not the root itself. The explicit
            // cast throws ClassCastException if a view with this ID has a different class.
            androidx.appcompat.widget.AppCompatImageView iconLeft = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing the message names
            // the first one in that order. For example, with both cardLeft and statusIcon absent,
            // the message names cardLeft's ID.
            id = 2131428325;
            androidx.cardview.widget.CardView cardLeft = (androidx.cardview.widget.CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardLeft == null) {
                break missingId;
            }

            // iconRight, layoutContent, titleText and subtitleText follow the same pattern; each
            // check must pass before the next ID is even assigned.
            id = 2131428326;
            androidx.appcompat.widget.AppCompatImageView iconRight = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131428327;
            androidx.constraintlayout.widget.ConstraintLayout layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = 2131428436;
            androidx.appcompat.widget.AppCompatTextView titleText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131428457;
            androidx.appcompat.widget.AppCompatTextView subtitleText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131428767;
            androidx.appcompat.widget.AppCompatImageView iconExtra = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconExtra == null) {
                break missingId;
            }

            // id is reassigned right before each lookup, so at a break it always holds the ID just
            // tried.
            id = 2131429969;
            androidx.appcompat.widget.AppCompatTextView valueText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The avatar is cast to CircleImageView, so the layout must use that class for this
            // ID.
            id = 2131430240;
            com.garrinix.util.CircleImageView avatarImage = (com.garrinix.util.CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131430543;
            androidx.appcompat.widget.AppCompatTextView nameText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131430841;
            androidx.appcompat.widget.AppCompatTextView emailText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = 2131430842;
            androidx.appcompat.widget.AppCompatTextView phoneText = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131430843;
            androidx.appcompat.widget.AppCompatImageView statusIcon = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // cardBottom is the last child looked up before the footer, so a missing bottom card
            // stops the block before the dividers are examined.
            id = 2131431373;
            androidx.cardview.widget.CardView cardBottom = (androidx.cardview.widget.CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            // findChildViewById would not match the root, so the root is cast directly; a root of
            // any other class throws ClassCastException here.
            androidx.constraintlayout.widget.ConstraintLayout layoutFooter = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = 2131432064;
            // Both dividers are taken as plain View, so any view class is accepted for these IDs.
            android.view.View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131432065;
            android.view.View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            // From here each lookup uses an R.id constant and lets findChildViewById infer the
            // target type. A view of the wrong class then fails with ClassCastException at the
            // assignment, not with the missing-view message.
            id = R.id.step_number;
            AppCompatTextView stepNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stepNumber == null) {
              break missingId;
            }
            id = R.id.current_step_txt;
            AppCompatTextView currentStepTxt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentStepTxt == null) {
              break missingId;
            }
            // completedStepCard and timeLineCard must be CardView instances for the assignment to
            // succeed.
            id = R.id.completed_step_card;
            CardView completedStepCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (completedStepCard == null) {
              break missingId;
            }
            id = R.id.time_line_card;
            CardView timeLineCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeLineCard == null) {
              break missingId;
            }
            id = R.id.collapse_btn;
            AppCompatImageView collapseBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collapseBtn == null) {
              break missingId;
            }
            // verticalLine and verticalLineCompleted are plain Views, so any view class satisfies
            // their lookups.
            id = R.id.vertical_line;
            View verticalLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
              break missingId;
            }
            id = R.id.vertical_line_completed;
            View verticalLineCompleted = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verticalLineCompleted == null) {
              break missingId;
            }
            id = R.id.date;
            AppCompatTextView date = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
              break missingId;
            }
            // The remaining image buttons are required too, and a layout without any one of them
            // cannot produce a binding.
            id = R.id.step_owners_list_btn;
            AppCompatImageView stepOwnersListBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stepOwnersListBtn == null) {
              break missingId;
            }
            id = R.id.expand_item_btn;
            AppCompatImageView expandItemBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expandItemBtn == null) {
              break missingId;
            }
            id = R.id.completed_step_img;
            AppCompatImageView completedStepImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (completedStepImg == null) {
              break missingId;
            }












            // Reached only when every lookup succeeded; layoutFooter appears twice, first as the
            // root and again in its own position.
            return new ProfileCardBinding(layoutFooter, iconLeft,
                    cardLeft, iconRight, layoutContent, titleText, subtitleText, iconExtra, valueText, avatarImage,
                    nameText, emailText, phoneText, statusIcon, cardBottom, layoutFooter, dividerTop, dividerBottom, stepNumber, currentStepTxt, completedStepCard, timeLineCard, collapseBtn, verticalLine, verticalLineCompleted, date, stepOwnersListBtn, expandItemBtn, completedStepImg);
        }
        // Resolves the failing ID to its resource name for the message; getResourceName throws
        // Resources.NotFoundException instead if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if no view under the root has statusIcon's ID, every earlier lookup succeeds
        // and id holds that ID at the break. The message is then the prefix followed by that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
