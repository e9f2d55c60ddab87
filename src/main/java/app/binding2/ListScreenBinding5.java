/*
 * Base binding for a list screen with a search input, a RecyclerView inside a NestedScrollView,
 * empty and footer texts, and three Material buttons. Its only layout variable is an
 * AttachmentViewModel, whose abstract setter a concrete subclass implements; the views are public
 * final fields found at inflation.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.screen.AttachmentViewModel;

public abstract class ListScreenBinding5 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecond;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton buttonEvaluationAddAttachment;
    public final com.google.android.material.button.MaterialButton buttonSubmit;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    /**
     * Model held for the subclass's setModel implementation; nothing in this class reads or
     * assigns it.
     */
    protected AttachmentViewModel mModel;

    /**
     * Parameters are positional. The second and third buttons land in
     * buttonEvaluationAddAttachment and buttonSubmit, so callers must pass them in that order even
     * though the parameter names differ from the field names.
     */
    protected ListScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutFirst,
            androidx.constraintlayout.widget.ConstraintLayout layoutSecond,
            com.google.android.material.button.MaterialButton primaryButton,
            com.google.android.material.button.MaterialButton secondaryButton,
            com.google.android.material.button.MaterialButton tertiaryButton,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatEditText searchInput,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView itemList,
            androidx.core.widget.NestedScrollView scrollContainer,
            androidx.appcompat.widget.AppCompatTextView emptyText,
            androidx.appcompat.widget.AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.primaryButton = primaryButton;
        this.buttonEvaluationAddAttachment = secondaryButton;
        this.buttonSubmit = tertiaryButton;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    /**
     * Implemented by the concrete binding; declaring it here lets callers set the model through
     * this base type.
     */
    public abstract void setModel(AttachmentViewModel model);
}
