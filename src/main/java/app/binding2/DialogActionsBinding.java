/*
 * Holds the views of a dialog, two buttons and three text views, plus one
 * LearningAssignmentViewModel handler. A concrete subclass sets the handler and getHandler reads
 * it back.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.learning2.LearningAssignmentViewModel;

public abstract class DialogActionsBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected LearningAssignmentViewModel handler;

    /**
     * The positive button comes before the negative one, and the texts run title, message, footer.
     * Because both buttons share a type, and so do all three texts, arguments passed in another
     * order still compile but swap the views.
     */
    protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button positiveButton,
                                   Button negativeButton,
                                   TextView titleText,
                                   TextView messageText,
                                   TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.footerText = footerText;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setHandler(@Nullable LearningAssignmentViewModel handler);

    @Nullable
    public LearningAssignmentViewModel getHandler() {
        return handler;
    }
}
