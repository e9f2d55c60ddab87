/*
 * Abstract data-binding base that holds fourteen parts of one layout: a button, two image views,
 * six constraint containers, a list, an edit field, two text views and an included loading-state
 * binding. A subclass constructor passes each one in once, and the final fields keep them for the
 * life of the binding. Two variables, an ActionCallback owner and a LearningSearchViewModel item,
 * are stored in protected fields. Their setters are abstract, so the implementing subclass decides
 * how a new owner or item reaches the views and whether a rebind is requested.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.balloon.ActionCallback;
import app.myteam.filter.LearningSearchViewModel;

public abstract class ContentBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final AppCompatImageView iconView;
    @androidx.annotation.NonNull
    public final ConstraintLayout headerContainer;
    @androidx.annotation.NonNull
    public final AppCompatImageView closeIcon;
    @androidx.annotation.NonNull
    public final ConstraintLayout bodyContainer;
    @androidx.annotation.NonNull
    public final RecyclerView itemList;
    @androidx.annotation.NonNull
    public final ConstraintLayout footerContainer;
    /**
     * This is the binding of an included layout, not a view; reach that layout's own views through
     * it.
     */
    @androidx.annotation.NonNull
    public final LoadingStateBinding emptyState;
    @androidx.annotation.NonNull
    public final ConstraintLayout titleContainer;
    @androidx.annotation.NonNull
    public final ConstraintLayout subtitleContainer;
    @androidx.annotation.NonNull
    public final ConstraintLayout inputContainer;
    @androidx.annotation.NonNull
    public final AppCompatEditText inputField;
    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Written by the subclass's setOwner and read by it when binding; it stays null until set.
     */
    protected ActionCallback mOwner;
    /**
     * Written by the subclass's setItem; it stays null until set.
     */
    protected LearningSearchViewModel mItem;
    /**
     * The argument order must match the field assignments below. Passing two views of the same
     * type in swapped positions would compile but bind them to the wrong fields.
     */
    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , AppCompatImageView iconView
        , ConstraintLayout headerContainer
        , AppCompatImageView closeIcon
        , ConstraintLayout bodyContainer
        , RecyclerView itemList
        , ConstraintLayout footerContainer
        , LoadingStateBinding emptyState
        , ConstraintLayout titleContainer
        , ConstraintLayout subtitleContainer
        , ConstraintLayout inputContainer
        , AppCompatEditText inputField
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.headerContainer = headerContainer;
        this.closeIcon = closeIcon;
        this.bodyContainer = bodyContainer;
        this.itemList = itemList;
        this.footerContainer = footerContainer;
        this.emptyState = emptyState;
        this.titleContainer = titleContainer;
        this.subtitleContainer = subtitleContainer;
        this.inputContainer = inputContainer;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Null is accepted by contract; what the views show with a null owner or item depends on the
     * subclass.
     */
    public abstract void setOwner(@androidx.annotation.Nullable ActionCallback Owner);
    public abstract void setItem(@androidx.annotation.Nullable LearningSearchViewModel Item);
}
