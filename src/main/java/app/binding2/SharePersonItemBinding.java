/*
 * Holds the views of a person row in a share list: a checkbox, an avatar, a name text, a divider
 * and a row container. It also holds the bound Person. setPerson is left to a subclass, while
 * getPerson reads mPerson directly.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SharePersonItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.garrinix.util.CircleImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final ConstraintLayout rowContainer;
    @NonNull
    public final CheckBox selectCheckBox;
    // variables
    protected com.garrinix.screens.workspace.share.data.SharePersonApiModel.Result.Person mPerson;

    /**
     * Parameters start with the checkbox and avatar, while fields are assigned in alphabetical
     * order. Each field takes the parameter of its own name.
     */
    protected SharePersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectCheckBox
        , com.garrinix.util.CircleImageView avatarImage
        , ConstraintLayout rowContainer
        , View divider
        , AppCompatTextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.nameText = nameText;
        this.rowContainer = rowContainer;
        this.selectCheckBox = selectCheckBox;
    }
    //setters
    public abstract void setPerson(@Nullable com.garrinix.screens.workspace.share.data.SharePersonApiModel.Result.Person person);

    @Nullable
    public com.garrinix.screens.workspace.share.data.SharePersonApiModel.Result.Person getPerson() {
        // Returns null until a subclass has stored a Person in mPerson.
        return mPerson;
    }
}
