/*
 * Binds a text input to the message of a CourseSettings object in both directions.
 * setRegistrationQuestion stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies getMessage into inputText, and on a full rebind (bit 0x2) it installs
 * mTextWatcher, which writes each edit back through setMessage. The setters and the binding pass
 * change the flags only under the lock on this.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class QuestionTextBinding2 extends RegistrationFieldBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuestionTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the tagged input at 1, and two id-mapped views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags are cleared once the views are found; invalidateAll then queues a full
        // first pass.
        this.inputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any pending bits; the 0x3 mask in executeBindings still
                // covers a model update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. A null value is stored and binds a null message, while a value
        // of another type throws ClassCastException.
        if (47 == variableId) {
            setRegistrationQuestion((app.model2.CourseSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationQuestion(app.model2.CourseSettings RegistrationQuestion) {
        this.mRegistrationQuestion = RegistrationQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setter called during the pass sets a new bit
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.CourseSettings registrationQuestion = this.mRegistrationQuestion;
        java.lang.String registrationQuestionMessage = null;

        // Either the question changed (0x1) or a full rebind is due (0x2). With no question set,
        // the message stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (registrationQuestion != null) {
                    // read registrationQuestion.message
                    registrationQuestionMessage = registrationQuestion.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, registrationQuestionMessage);
        }
        // Only a full rebind reinstalls the watcher. setRegistrationQuestion alone gives flags
        // 0x1, which passes the 0x3 test but not this one.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mTextWatcher);
        }
    }
    // writes the edited text back into registrationQuestion
    private androidx.databinding.InverseBindingListener mTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // registrationQuestion != null
            boolean registrationQuestionJavaLangObjectNull = false;
            // registrationQuestion
            app.model2.CourseSettings registrationQuestion = QuestionTextBinding2.this.mRegistrationQuestion;
            // inputText.getTextString()
            java.lang.String inputTextGetTextString = null;


            // Runs on each text change. The text is read even when no question is set, and is then
            // dropped in that case.
            inputTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);

            registrationQuestionJavaLangObjectNull = (registrationQuestion) != (null);
            if (registrationQuestionJavaLangObjectNull) {



                registrationQuestion.setMessage(((java.lang.String) (inputTextGetTextString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 2 and 3, which the constructor passes on as an
        // AppCompatTextView and a TextInputLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131431012, 2);
        sViewsWithIds.put(2131430976, 3);
    }
}
