/*
 * Declares the views of a task evaluator row as public fields: an avatar, an icon, a content area,
 * a progress area and two text views. It also holds a TaskEvaluatorBean field for a subclass.
 * Subclasses supply the views through the constructor and implement setTaskEvaluator to accept the
 * bean.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean;
import com.garrinix.util.CircleImageView;

public abstract class TaskEvaluatorItemBinding extends ViewDataBinding {

    public final CircleImageView avatarView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout progressLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Never assigned here, so it stays null until a subclass stores a bean.
     */
    protected TaskEvaluatorBean taskEvaluator;

    protected TaskEvaluatorItemBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            CircleImageView avatarView,
            ConstraintLayout contentLayout,
            ImageView iconView,
            ConstraintLayout progressLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        // The views are assigned once and never change; bindingComponent and localFieldCount pass
        // unchanged to ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTaskEvaluator(TaskEvaluatorBean evaluatorBean);
}
