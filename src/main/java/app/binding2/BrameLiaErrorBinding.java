/*
 * Holds the views of an error layout, a root ConstraintLayout with title and message text views,
 * together with a protected Errors slot for subclasses. Subclasses fill the views through the
 * constructor, and no setter is declared here.
 */
package app.binding2;

import android.view.View;

public abstract class BrameLiaErrorBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    protected com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean.Errors mErrors;

    protected BrameLiaErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
