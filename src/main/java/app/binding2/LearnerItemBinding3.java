/*
 * Abstract data-binding base for a learner row that holds an image view and a text view, and
 * requires subclasses to accept a LearnerListApiModel.LearnerModel through setLearner.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel;

public abstract class LearnerItemBinding3 extends ViewDataBinding {
    public final AppCompatImageView imageView;
    /**
     * Protected so the subclass's setLearner and binding code can read the current model; this
     * class never assigns it.
     */
    protected LearnerListApiModel.LearnerModel learner;
    public final AppCompatTextView textView;

    protected LearnerItemBinding3(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView imageView, final AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setLearner(final LearnerListApiModel.LearnerModel learner);
}
