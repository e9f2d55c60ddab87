/*
 * Holds the views of a results list row: an avatar, a select checkbox and three text views. It
 * also holds the shown Result in mResult. The abstract setResult leaves storing that result and
 * binding it to the views to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultsListItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.garrinix.util.CircleImageView avatarImage;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    protected com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result mResult;

    /**
     * Parameter order differs from field order. The three text views share a type, so only
     * argument position decides which is which.
     */
    protected ResultsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView detailText
        , AppCompatCheckBox selectCheckBox
        , com.garrinix.util.CircleImageView avatarImage
        , androidx.appcompat.widget.AppCompatTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.detailText = detailText;
        this.selectCheckBox = selectCheckBox;
        this.statusText = statusText;
        this.titleText = titleText;
    }
    //setters
    public abstract void setResult(@Nullable com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result result);
}
