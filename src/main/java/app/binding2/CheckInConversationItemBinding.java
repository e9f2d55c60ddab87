/*
 * Binds one check-in conversation bean to a row made of an avatar, three text views and a root
 * ConstraintLayout whose background follows the bean's selected flag. setConversation and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the bean's getters once and pushes the values to the
 * views. Every read is null-guarded, so a null bean yields null texts and the background chosen
 * for false.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model2.MediaTrack;
import app.recycler.BindingAdapters;

public class CheckInConversationItemBinding extends CheckInConversationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckInConversationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the layout's binding tags. Slot 0 is the root,
        // and slots 1 to 4 hold the avatar and the three text views, passed to the superclass in
        // the order shown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckInConversationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrinix.util.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to locate the views during mapping. setRootTag then ties the root
        // to this binding, and invalidateAll queues the first full bind.
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: binding variable id of the conversation
        if (47 == variableId) {
            setConversation((com.garrinix.screens.checkins.data.CheckInConversationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable com.garrinix.screens.checkins.data.CheckInConversationBean conversation) {
        this.mConversation = conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered; the local field count passed to
     * super is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // conversation.topicDetailStr
        java.lang.String topicDetailStr = null;
        // conversation
        com.garrinix.screens.checkins.data.CheckInConversationBean conversation = mConversation;
        // conversation.checkInConversationTimeStr
        java.lang.String checkInConversationTimeStr = null;
        // conversation.selected
        java.lang.Boolean selected = null;
        // conversation.checkInOfPerson
        MediaTrack conversationCheckInOfPerson = null;
        // selected.safeUnbox()
        boolean selectedSafeUnbox = false;
        // conversation.checkInOfPerson.albumName
        java.lang.String albumName = null;
        // conversation.checkInOfPerson.streamUrl
        java.lang.String conversationStreamUrl = null;
        // selected ? selected background : unselected background
        int selectedSafeUnboxAndroidDrawableSelectedCheckInConversationBackgroundAndroidDrawableUnselectedCheckInConversationBackground = 0;

        android.graphics.drawable.Drawable rootLayoutDroidGetDrawableRootLayoutContextDroidGetSelectedCheckInConversationBackgroundAndroidXAppCompactResourcesGetDrawableRootLayoutContextAndroidDrawableUnselectedCheckInConversationBackground = null;

        // Either bit forces every value to be reread. Nothing finer is tracked, because the bean
        // itself is not observed.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((conversation) != (null)) {
                // read conversation.checkInConversationTimeStr
                checkInConversationTimeStr = conversation.getCheckInConversationTimeStr();
                // read conversation.selected
                selected = conversation.getSelected();
                // read conversation.checkInOfPerson
                conversationCheckInOfPerson = conversation.getCheckInOfPerson();
                // read conversation.topicDetailStr
                topicDetailStr = conversation.getTopicDetailStr();
            }

            // read selected.safeUnbox()
            selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // checkInOfPerson can be null even when conversation is not; the avatar source and the
            // nameView text then stay null.
            if (conversationCheckInOfPerson != null) {
                albumName = conversationCheckInOfPerson.getAlbumName();
                conversationStreamUrl = conversationCheckInOfPerson.getStreamUrl();
            }

            // safeUnbox turns a null Boolean into false. A missing bean or a null selected flag
            // therefore both pick the second drawable id, while selected == TRUE picks the first.
            selectedSafeUnboxAndroidDrawableSelectedCheckInConversationBackgroundAndroidDrawableUnselectedCheckInConversationBackground = ((selectedSafeUnbox) ? (2131230916) : (2131230908));
            // Resolves the chosen drawable through the root's context on every pass, using
            // AppCompatResources so vector drawables load on older platform versions.
            rootLayoutDroidGetDrawableRootLayoutContextDroidGetSelectedCheckInConversationBackgroundAndroidXAppCompactResourcesGetDrawableRootLayoutContextAndroidDrawableUnselectedCheckInConversationBackground = AppCompatResources.getDrawable(rootLayout.getContext(), selectedSafeUnboxAndroidDrawableSelectedCheckInConversationBackgroundAndroidDrawableUnselectedCheckInConversationBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when 0x1 or 0x2 was set, so a pass with no dirty bits leaves all five
            // views untouched.
            BindingAdapters.loadImage(this.avatarView, albumName);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutDroidGetDrawableRootLayoutContextDroidGetSelectedCheckInConversationBackgroundAndroidXAppCompactResourcesGetDrawableRootLayoutContextAndroidDrawableUnselectedCheckInConversationBackground);
            TextViewBindingAdapter.setText(this.nameView, conversationStreamUrl);
            TextViewBindingAdapter.setText(this.timeView, checkInConversationTimeStr);
            TextViewBindingAdapter.setText(this.messageView, topicDetailStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
