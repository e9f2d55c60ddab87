/*
 * Shows one SkillAttachmentBean. setVariable or setAttachment stores it and flags it dirty.
 * executeBindings then fills two text views and switches which one is visible, depending on
 * whether the attachment is a URL. Bit 0x1 marks a new attachment and bit 0x2 the full
 * invalidation run by the constructor; the 0x3 mask treats both alike.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.checkins.data.SkillAttachmentBean;

public class SkillAttachmentBinding2 extends SkillAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 and 4 are mapped by id. Slots 1 and 2 are the two bound text views and slot 0 is
        // the root, which gives the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.copy_cta, 4);
    }

    private long mDirtyFlags = -1L;

    public SkillAttachmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private SkillAttachmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        this.name.setTag(null);
        this.rootView.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted, and its value is cast to SkillAttachmentBean. Any other
        // id returns false and changes nothing.
        if (47 == variableId) {
            setAttachment((SkillAttachmentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttachment(@Nullable SkillAttachmentBean Attachment) {
        // All view updates wait for the next pass. The bit is set under the lock, observers are
        // notified, and then a rebind is requested.
        this.attachment = Attachment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. An attachment set during this pass
        // therefore leaves a new bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkillAttachmentBean attachment = this.attachment;
        java.lang.String attachmentName = null;
        java.lang.String attachmentFileExtension = null;
        java.lang.String urlTextValue = null;
        int sizeVisibility = 0;
        int linkVisibility = 0;
        boolean isUrl = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null attachment leaves isUrl false and both strings null.
            if (attachment != null) {
                // read attachment.urlAttachment
                isUrl = attachment.isUrlAttachment();
                // read attachment.fileExtension
                attachmentFileExtension = attachment.getFileExtension();
                // read attachment.attachmentName
                attachmentName = attachment.getAttachmentName();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (isUrl) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            // read attachment.urlAttachment ? View.VISIBLE : View.INVISIBLE
            sizeVisibility = ((isUrl) ? (View.VISIBLE) : (View.INVISIBLE));
            // read attachment.urlAttachment ? View.INVISIBLE : View.VISIBLE
            linkVisibility = ((isUrl) ? (View.INVISIBLE) : (View.VISIBLE));

            // read (attachment.attachmentName) + (attachment.fileExtension)
            urlTextValue = (attachmentName) + (attachmentFileExtension);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is plain string concatenation with no separator. A name of "report" and an
            // extension of "pdf" give "reportpdf". A null part becomes the text "null", so a null
            // attachment yields "nullnull".
            TextViewBindingAdapter.setText(this.name, urlTextValue);
            // When isUrl is true, size is shown and name hidden; when it is false, the reverse.
            // INVISIBLE keeps the hidden view's space in the layout.
            this.name.setVisibility(linkVisibility);
            // size shows the bare attachment name, while name shows the name followed by the
            // extension.
            TextViewBindingAdapter.setText(this.size, attachmentName);
            this.size.setVisibility(sizeVisibility);
        }
    }
}
