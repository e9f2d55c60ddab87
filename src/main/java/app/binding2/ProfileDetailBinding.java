/*
 * Declares an abstract data-binding class for a layout made of a save button, fourteen cards, a
 * loading frame with a progress bar, four icons, avatar images and several text views. It also
 * declares two bindable variables, an ACL model and a ProfileEditViewModel. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then stores each view
 * argument in the field of the same name. The variable fields are protected and never touched
 * here, so the implementing subclass decides how either model changes the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.profile.data.ProfileACLModel;
import com.garrinix.util.CircleImageView;

import profile.ProfileEditViewModel;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and annotated non-null. Each is assigned once in the constructor
     * and never reassigned, so a reference taken from one stays the same for the binding's
     * lifetime.
     */
    @NonNull
    public final MaterialButton saveButton;

    /**
     * The fourteen card fields follow in the same order as the constructor's parameters. Adding a
     * card means adding a field, a parameter and an assignment, each at the matching position.
     */
    @NonNull
    public final MaterialCardView addressCard;

    @NonNull
    public final MaterialCardView careerCard;

    @NonNull
    public final MaterialCardView lanmeDexCard;

    @NonNull
    public final MaterialCardView contactCard;

    @NonNull
    public final MaterialCardView educationCard;

    @NonNull
    public final MaterialCardView experienceCard;

    @NonNull
    public final MaterialCardView externalWorkCard;

    @NonNull
    public final MaterialCardView interestsCard;

    @NonNull
    public final MaterialCardView languageCard;

    @NonNull
    public final MaterialCardView meetingCard;

    @NonNull
    public final MaterialCardView objectiveCard;

    @NonNull
    public final MaterialCardView personalCard;

    @NonNull
    public final MaterialCardView socialCard;

    @NonNull
    public final MaterialCardView workHistoryCard;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The four icons are told apart only by position; the constructor takes them in order from
     * icon1 to icon4.
     */
    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final CircleImageView profileAvatar;

    @NonNull
    public final AppCompatTextView firstNameText;

    @NonNull
    public final AppCompatTextView lastNameText;

    @NonNull
    public final AppCompatTextView departmentText;

    @NonNull
    public final AppCompatTextView managerText;

    @NonNull
    public final AppCompatTextView locationText;

    /**
     * Protected storage for the ACL model variable. It starts null, and this class never assigns
     * or reads it.
     */
    protected ProfileACLModel aclModel;

    /**
     * Protected storage for the profile data variable, also left null here for the subclass to
     * manage.
     */
    protected ProfileEditViewModel profileData;

    /**
     * After the first three arguments, the parameters come in field declaration order. Swapping
     * two same-typed arguments, such as two cards or two text views, still compiles but binds the
     * wrong views, so keep the order when editing.
     */
    protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialButton saveButton, MaterialCardView addressCard, MaterialCardView careerCard,
                                   MaterialCardView lanmeDexCard, MaterialCardView contactCard,
                                   MaterialCardView educationCard, MaterialCardView experienceCard,
                                   MaterialCardView externalWorkCard, MaterialCardView interestsCard,
                                   MaterialCardView languageCard, MaterialCardView meetingCard,
                                   MaterialCardView objectiveCard, MaterialCardView personalCard,
                                   MaterialCardView socialCard, MaterialCardView workHistoryCard,
                                   FrameLayout loadingFrame, ProgressBar progressBar, AppCompatImageView icon1,
                                   AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4,
                                   ImageView avatarImage, AppCompatTextView titleText,
                                   LinearLayout headerContainer, AppCompatTextView nameText,
                                   AppCompatTextView emailText, AppCompatTextView phoneText,
                                   CircleImageView profileAvatar, AppCompatTextView firstNameText,
                                   AppCompatTextView lastNameText, AppCompatTextView departmentText,
                                   AppCompatTextView managerText, AppCompatTextView locationText) {
        // ViewDataBinding must be set up with the component, root and local field count before any
        // field below is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.addressCard = addressCard;
        this.careerCard = careerCard;
        this.lanmeDexCard = lanmeDexCard;
        this.contactCard = contactCard;
        this.educationCard = educationCard;
        this.experienceCard = experienceCard;
        this.externalWorkCard = externalWorkCard;
        this.interestsCard = interestsCard;
        this.languageCard = languageCard;
        this.meetingCard = meetingCard;
        this.objectiveCard = objectiveCard;
        this.personalCard = personalCard;
        this.socialCard = socialCard;
        this.workHistoryCard = workHistoryCard;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.profileAvatar = profileAvatar;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.departmentText = departmentText;
        this.managerText = managerText;
        this.locationText = locationText;
    }

    public abstract void setAclModel(@Nullable ProfileACLModel aclModel);

    public abstract void setProfileData(@Nullable ProfileEditViewModel profileData);
}
