/*
 * Concrete binding for a content card that maps seven views from an inflated root and holds an
 * LxpContentModel. setContentModel stores the model, marks bit 0 dirty and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reads the model once and
 * pushes its image, duration, title and formatted rating into four views. The button and the view
 * at index 5 are captured in the constructor but never written here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;

public class LxpContentBinding extends LxpContentItemBinding {

    /**
     * Bit 0 marks that the model changed and bit 1 marks a full invalidate. The initial -1 sets
     * both bits, so the first pass runs.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;

    public LxpContentBinding(DataBindingComponent context, View root) {
        // mapBindings fills a seven-element array. The two ids listed in viewsWithIds land at
        // indices 5 and 6, and the other views fill the remaining slots.
        this(context, root, ViewDataBinding.mapBindings(context, root, 7, includes,
                 viewsWithIds));
    }

    private LxpContentBinding(DataBindingComponent context, final View root, Object[] bindings) {
        super(context, root, 0
                , (MaterialButton) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
        );
        // Clears the binding tags on the mapped views that this class later writes to, and on the
        // card.
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.durationView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which still passes the 0x3 mask in executeBindings, so every view
            // is refreshed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Matches on id 127, the same id that setContentModel passes to notifyPropertyChanged. Any
     * other id returns false so the caller knows this layout lacks that variable. Passing an
     * object that is not an LxpContentModel for id 127 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setContentModel((LxpContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentModel(@Nullable com.garrinix.screens.recommendation.data.model.LxpContentModel Content) {
        this.contentModel = Content;
        synchronized (this) {
            // ORing the bit in keeps an already-pending invalidate bit set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Defers the view writes to executeBindings instead of updating the views here.
        super.requestRebind();
    }

    private static final SparseIntArray viewsWithIds;
    static {
        final SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(2131432117, 5);
        viewIdValues.put(2131427877, 6);
        viewsWithIds = viewIdValues;    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during a pass
        // sets the flags again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LxpContentModel content = this.contentModel;
        java.lang.Integer contentM = null;
        java.lang.String contentJ = null;
        java.lang.String contentW = null;
        double contentT = 0;
        java.lang.String textViewAndroidStringLxpRatingValue = null;
        int contentMInt0 = 0;
        java.lang.String contentL = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, so the views receive a null
                // URL, an error drawable of 0, null duration and title text, and a rating of 0 in
                // the formatted string.
                if (content != null) {
                    // read content.imageURLErrorDrawable
                    contentM = content.getImageURLErrorDrawable();
                    // read content.duration
                    contentJ = content.getDuration();
                    // read content.title
                    contentW = content.getTitle();
                    // read content.rating
                    contentT = content.getRating();
                    // read content.imageURL
                    contentL = content.getImageURL();
                }


                // safeUnbox maps a null Integer to 0, so passing the primitive below never throws
                // on unboxing.
                contentMInt0 = ViewDataBinding.safeUnbox(contentM);
                // Uses the resource string as the format and the rating double as its only
                // argument, formatted with the default locale.
                textViewAndroidStringLxpRatingValue = String.format(subtitleView.getResources().getString(2132017488), contentT);
        }
        // Uses the same mask as the computation above, so the values are only written after they
        // have been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrinix.util.ImageBindings.loadImageWithErrorTint(this.imageView, contentL, contentMInt0);
            com.garrinix.util.ImageBindings.setDurationText(this.durationView, contentJ, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, textViewAndroidStringLxpRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentW);
        }
    }

}
