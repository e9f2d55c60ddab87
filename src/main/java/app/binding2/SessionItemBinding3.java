/*
 * Binds a SessionBean to an item row with an icon, a date line and a title line. setSession stores
 * the session and sets bit 0x1. executeBindings then recomputes everything from the session: the
 * icon chosen by isBadRequest, the start date text, whether that text is visible, and the
 * subtitle.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

import app.classstatus.SessionStatusKt;
import app.recycler.BindingAdapters;
import app.model2.LocalizedDate;

/**
 * Dirty bits: 0x1 session, 0x2 full rebind. executeBindings() sets 0x4 or 0x8 for the isBadRequest branch, and
 * nothing reads them afterwards.
 */
public class SessionItemBinding3 extends SessionDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 keeps everything pending until the constructor's invalidateAll() sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fixes slots 4 to 7 for views found by id rather than by binding tag. The constructor
        // casts them to the card, the spinner, the barrier and the plain view.
        sViewsWithIds.put(2131430805, 4);
        sViewsWithIds.put(2131428706, 5);
        sViewsWithIds.put(2131428455, 6);
        sViewsWithIds.put(2131428571, 7);
    }

    public SessionItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are the tagged views, and 4 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private SessionItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        // Only the root and the three bound views have their tags cleared. The views in slots 4 to
        // 7 are found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing is observed and nothing is handled here.
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is accepted. Any other id returns false.
        if (102 == variableId) {
            setSession((SessionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSession(@Nullable SessionBean Session) {
        // The session is not registered as observable, so later changes inside it reach the views
        // only when setSession or invalidateAll runs again.
        this.session = Session;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // session
        SessionBean session = this.session;
        // session.startDate
        LocalizedDate sessionUiFullDate = null;
        // session.title
        String sessionTitle = null;
        // session.startDate.displayText
        String sessionStartDate = null;
        // session.startDate.displayText is not empty
        boolean sessionJavaLangObjectNullJavaLangStringEmpty = false;
        // isBadRequest
        boolean isBadRequest = false;
        Drawable iconViewAndroidDrawableIcExclamationCircleLandIconViewAndroidDrawableIcInfo1 = null;

        // Every view update uses the same mask, 0x3, so any change recomputes and resets all four
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (session != null) {
                    // read session.startDate
                    sessionUiFullDate = session.getStartDate();
                    // read session.title
                    sessionTitle = session.getTitle();
                }


            // read SessionStatusKt.isBadRequest(session)
            isBadRequest = SessionStatusKt.isBadRequest(session);
            // isBadRequest is called even when session is null. Its result then picks the icon
            // between the two drawables.
            if((dirtyFlags & 0x3L) != 0) {
                if(isBadRequest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // With no start date, sessionStartDate stays null, which the emptiness check below
                // treats as empty.
                if (sessionUiFullDate != null) {
                    // read session.startDate.displayText
                    sessionStartDate = sessionUiFullDate.getDateInUserTimeZone();
                }
            // the icon depends on whether the session is a bad request
            iconViewAndroidDrawableIcExclamationCircleLandIconViewAndroidDrawableIcInfo1 = ((isBadRequest) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131231807)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131231481)));
                // For example, a null or "" date gives false, and titleView is hidden. Any
                // non-empty date text makes it visible.
                sessionJavaLangObjectNullJavaLangStringEmpty = !TextUtils.isEmpty(sessionStartDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableIcExclamationCircleLandIconViewAndroidDrawableIcInfo1);
            // Visibility is set before the text. Both come from the same date string, so a hidden
            // titleView holds null or empty text.
            BindingAdapters.setVisible(this.titleView, sessionJavaLangObjectNullJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sessionStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, sessionTitle);
        }
    }
}
