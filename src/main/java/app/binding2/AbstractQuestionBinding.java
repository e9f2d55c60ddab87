/*
 * Declares an abstract data-binding base for a question choice row. It holds a text view, a
 * constraint layout and an image view. It also keeps protected state for subclasses to fill in and
 * bind: the choice, the question it belongs to, and two optional icons.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public abstract class AbstractQuestionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView imageView;
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice;
    @Nullable
    protected Drawable correctIcon;
    @Nullable
    protected Drawable wrongIcon;
    /**
     * The question data being presented.
     */
    @Nullable
    protected AssessmentBeanMVVM.PlayerExam.QuestionBean question;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps the three views the subclass located.
     */
    protected AbstractQuestionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView, ConstraintLayout layout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.layout = layout;
        this.imageView = imageView;
    }

}
