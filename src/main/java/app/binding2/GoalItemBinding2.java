/*
 * Holds the checkbox and title views of a goal item, plus the ObjectDetail it shows. Subclasses
 * implement setObjectDetail, which decides how that detail reaches the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public abstract class GoalItemBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView title;

    protected GoalResponse.GoalMap.GoalBasic.ObjectDetail mObjectDetail;

    /**
     * The bindingComponent, root and field count go unchanged to ViewDataBinding.
     */
    protected GoalItemBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.title = title;
    }
    public abstract void setObjectDetail(GoalResponse.GoalMap.GoalBasic.ObjectDetail ObjectDetail);

    public GoalResponse.GoalMap.GoalBasic.ObjectDetail getObjectDetail() {
        return mObjectDetail;
    }
}
