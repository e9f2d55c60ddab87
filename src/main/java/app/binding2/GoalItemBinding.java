/*
 * Abstract binding for a goal list card: the card, a title and three text views, bound to one
 * GoalListResult. Callers build it through inflate, which hands the work to
 * ViewDataBinding.inflateInternal with this layout's id. They then pass the data to setItem, which
 * a subclass implements, and getItem returns whatever was last stored.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.goals.goalList.GoalListBean;

public abstract class GoalItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final TextView txtDueDate;
    @NonNull
    public final TextView txtActive;
    @NonNull
    public final TextView tertiaryText;
    @Bindable
    protected GoalListBean.GoalListResult mItem;
    protected GoalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , AppCompatTextView title
        , TextView txtDueDate
        , TextView txtActive
        , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.title = title;
        this.txtDueDate = txtDueDate;
        this.txtActive = txtActive;
        this.tertiaryText = tertiaryText;
    }
    @NonNull
    public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. Callers that never set a component get the
        // same result as calling the four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GoalItemBinding>inflateInternal(inflater, 2131624342, root, attachToRoot, component);
    }

    @Nullable
    public GoalListBean.GoalListResult getItem() {
        // Null until setItem has stored a value, and null again after setItem(null).
        return mItem;
    }

    public abstract void setItem(@Nullable GoalListBean.GoalListResult Item);
}
