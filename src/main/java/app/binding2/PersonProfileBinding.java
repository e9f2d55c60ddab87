/*
 * Abstract binding base for a person profile layout. It keeps thirteen view references fixed at
 * construction and one bindable Person variable held in mPerson. A concrete subclass implements
 * setPerson, and getPerson returns whatever mPerson currently holds.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.profile.data.BizProfileModel;
import com.garrinix.util.CircleImageView;

public abstract class PersonProfileBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final AppCompatTextView titleText;
    public final CircleImageView avatarImage;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView departmentText;
    public final AppCompatTextView managerText;
    public final AppCompatButton editButton;
    public final LinearLayout detailsContainer;
    public final ConstraintLayout headerContainer;
    public final FrameLayout contentFrame;
    public final View divider;
    // variables
    protected BizProfileModel.Person mPerson;

    protected PersonProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView nameText, AppCompatTextView titleText, CircleImageView avatarImage
            , AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView locationText
            , AppCompatTextView departmentText, AppCompatTextView managerText, AppCompatButton editButton
            , LinearLayout detailsContainer, ConstraintLayout headerContainer, FrameLayout contentFrame
            , View divider) {
        // The count of observed local fields is forwarded to ViewDataBinding unchanged. The view
        // arguments are stored as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.locationText = locationText;
        this.departmentText = departmentText;
        this.managerText = managerText;
        this.editButton = editButton;
        this.detailsContainer = detailsContainer;
        this.headerContainer = headerContainer;
        this.contentFrame = contentFrame;
        this.divider = divider;
    }

    /**
     * Each concrete subclass supplies how a new person is stored and rebound. The annotation
     * allows null to be passed.
     */
    public abstract void setPerson(@Nullable BizProfileModel.Person Person);

    /**
     * Returns null until a subclass assigns mPerson, because no code in this class writes that
     * field.
     */
    @Nullable
    public BizProfileModel.Person getPerson() {
        return mPerson;
    }

}
