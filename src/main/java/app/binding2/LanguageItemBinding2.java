/*
 * Binding for a language card that shows a Language model's name and ID in two text views and
 * hides the ID view when the ID is empty. setLanguage stores the model, marks bit 0x1 and requests
 * a rebind. executeBindings then snapshots the flags under the lock, reads both strings from the
 * model and applies text and visibility. The other views are only located through mapBindings and
 * handed to the superclass.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LanguageItemBinding2 extends LanguageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six view IDs map to slots 3 through 8; slots 1 and 2, the name and code views, are found
        // by their tags instead.
        sViewsWithIds.put(2131429134, 3);
        sViewsWithIds.put(2131429131, 4);
        sViewsWithIds.put(2131431441, 5);
        sViewsWithIds.put(2131431270, 6);
        sViewsWithIds.put(2131431325, 7);
        sViewsWithIds.put(2131431298, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public LanguageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the card root and slots 1 to 8 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
        );
        // The card root is kept only in this subclass and is not passed to the superclass.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts as null and is only replaced when a model is present.
        java.lang.String languageCode = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.profile.data.ProfileACLModel.LanguageSection.Language language = mLanguage;
        java.lang.String languageName = null;
        boolean languageCodeIsEmpty = false;


        if ((dirtyFlags & 0x3L) != 0) {
            // With a null language both strings stay null, so the name and code views are cleared.
            if (language != null) {
                languageCode = language.getLanguageID();
                languageName = language.getLanguage();
            }


            // TextUtils.isEmpty treats null and "" alike, so a null model or an ID that is null or
            // "" hides the code view, while any non-empty ID shows it.
            languageCodeIsEmpty = TextUtils.isEmpty(languageCode);
            if ((dirtyFlags & 0x3L) != 0) {
                if (languageCodeIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Name and code are written together because both come from the same read of the model.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, languageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, languageCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden code view takes up no layout space.
            this.codeText.setVisibility(languageCodeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    @Override
    public void setLanguage(@Nullable com.garrinix.screens.profile.data.ProfileACLModel.LanguageSection.Language Language) {
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 127, the same id that setVariable routes here.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 127 is left unhandled and returns false.
        if (127 == variableId) {
            setLanguage((com.garrinix.screens.profile.data.ProfileACLModel.LanguageSection.Language) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
        flag 2 (0x4L): language code not empty, code text visible
        flag 3 (0x8L): language code empty, code text gone
    flag mapping end*/
}
