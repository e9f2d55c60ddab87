/*
 * Abstract data-binding base for a list screen. It stores final references to a recycler view, two
 * images, two texts, a container, a refresh layout, a content layout, a filter field and a
 * separator. It also declares two bound variables, a view model and a mutable state flow of
 * strings, whose setters a subclass must implement, and that subclass decides how the variables
 * reach the views.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.customviews.MultiSwipeRefreshLayout;

import app.di.factories.InstructorClassListViewModel;

public abstract class RecyclerListBinding4 extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View separatorView;
    @NonNull
    public final MultiSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final EditText filterInput;

    /**
     * Protected so a subclass's setters can store the values and its binding code can read them;
     * both stay null until they are set.
     */
    protected InstructorClassListViewModel userInfo;
    protected kotlinx.coroutines.flow.MutableStateFlow<String> titleState;

    public abstract void setUserInfo(InstructorClassListViewModel classDetailUserInfo);
    public abstract void setTitleState(kotlinx.coroutines.flow.MutableStateFlow<String> titleState);

    /**
     * Parameters are positional and in a different order from the fields. statusText and countText
     * are both TextViews, and avatarImage and emptyImage are both ImageViews, so swapped arguments
     * would compile but bind the wrong views.
     */
    protected RecyclerListBinding4(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                   @NonNull RecyclerView itemList, @NonNull TextView statusText,
                                   @NonNull ImageView avatarImage, @NonNull FrameLayout container,
                                   @NonNull MultiSwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout contentLayout,
                                   @NonNull ImageView emptyImage, @NonNull EditText filterInput,
                                   @NonNull TextView countText, @NonNull View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.statusText = statusText;
        this.avatarImage = avatarImage;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.emptyImage = emptyImage;
        this.filterInput = filterInput;
        this.countText = countText;
        this.separatorView = separatorView;
    }

}
