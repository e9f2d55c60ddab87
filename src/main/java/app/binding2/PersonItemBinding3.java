/*
 * Abstract holder for a person row. It exposes an avatar, a container, a divider and two text
 * views as final fields, and keeps one person record that subclasses receive through setPerson.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel;
import com.garrinix.util.CircleImageView;

public abstract class PersonItemBinding3 extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Set by subclasses in setPerson; it stays null until one is set.
     */
    protected SearchPersonApiModel.Result.Person mPerson;

    /**
     * The five views are stored in the order given; the count of local fields goes to the
     * superclass.
     */
    protected PersonItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, ConstraintLayout container, View divider, AppCompatTextView nameText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.divider = divider;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations receive a nullable person and decide how each view shows it.
     */
    public abstract void setPerson(@Nullable SearchPersonApiModel.Result.Person person);

}
