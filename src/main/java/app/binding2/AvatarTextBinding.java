/*
 * Binds a MediaTrack to a circular avatar and two text views, in a layout whose four views data
 * binding locates by tag. Each change is recorded as a bit in mDirtyFlags under the instance lock,
 * and requestRebind schedules executeBindings. That method takes and clears the flags before
 * pushing values to the views. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and
 * either bit refreshes all three views together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.util.CircleImageView;
import app.model2.MediaTrack;
import app.recycler.BindingAdapters;

public class AvatarTextBinding extends BaseAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the first executeBindings call binds all views even if no
     * setter ran.
     */
    private long mDirtyFlags = -1L;

    public AvatarTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has four slots: index 0 is the root layout, 1 the avatar, 2 and 3 the
        // two text views, matching the casts below.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private AvatarTextBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        // root view
        setRootTag(root);

        // request rebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, but 0x2 still passes the 0x3 mask, so the view
            // model is rebound anyway.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id matches the one setViewModel passes to notifyPropertyChanged; any other id is
        // reported as not set.
        if (69 == variableId) {
            setViewModel((MediaTrack) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@NonNull final MediaTrack viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MediaTrack viewModel = this.viewModel;

        String viewModelVersion = null;
        String viewModelStreamUrl = null;
        String viewModelAlbumName = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so all three
        // views update; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the three locals stay null, so the image loader and both text
            // views receive null.
            if (viewModel != null) {
                viewModelVersion = viewModel.getVersion(); // subtitle
                viewModelStreamUrl = viewModel.getStreamUrl(); // title
                viewModelAlbumName = viewModel.getAlbumName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar image is loaded from the track's album name value.
            BindingAdapters.loadCircleImage(avatar, viewModelAlbumName);

            TextViewBindingAdapter.setText(titleText, viewModelStreamUrl);
            TextViewBindingAdapter.setText(subtitleText, viewModelVersion);
        }
    }

}
