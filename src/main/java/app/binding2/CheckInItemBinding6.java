/*
 * Binds one check-in impression to a list row. setImpression stores the bean, sets bit 0x1 and
 * asks for a rebind; executeBindings later reads the bean and fills four labels. The dirtyFlags
 * field is shared under the object's lock. Setters and invalidateAll add bits to it, and
 * executeBindings copies and clears it before reading any value. A change that arrives during a
 * pass therefore marks the field again and gets a pass of its own. mapBindings fills the view
 * array first, and the private constructor hands its entries to the parent class by slot.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckInItemBinding6 extends CheckInItemBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id that carries no binding expression to its slot in the array mapBindings
        // fills, here slots 5 to 9; slot 0 is the root and the bound labels take the slots below
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_in_detail_time, 5);
        sViewsWithIds.put(R.id.check_in_detail_title, 6);
        sViewsWithIds.put(R.id.check_in_list_icon, 7);
        sViewsWithIds.put(R.id.check_in_list_icon_text, 8);
        sViewsWithIds.put(R.id.viewUnEvaluatedCheckInImprItem, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces that with 0x4. Bit 0x1
     * means a new impression and 0x4 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public CheckInItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine child views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckInItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view type stored at that slot.
        super (bindingComponent, root, 0,
            (com.garrinix.util.CircleImageView) bindings[7],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[4],
            (android.view.View) bindings[6],
            (android.view.View) bindings[5],
            (android.view.View) bindings[9]
        );
        // initialize root
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free.
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.countLabel.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // pass, so the labels are filled even before any impression is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask that executeBindings tests, so a full rebind
                // refills every label from the current impression.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observed fields, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its setter. Any other id returns false, which tells
        // the caller the variable does not belong here. A value of the wrong type fails the cast
        // with ClassCastException.
        if (47 == variableId) {
            setImpression((com.garrinix.screens.checkins.data.CheckInImpressionBean) variable);
        }
        else if (13 == variableId) {
            setCheckIns((com.garrinix.screens.checkins.data.CheckInsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckIns(@Nullable com.garrinix.screens.checkins.data.CheckInsBean checkIns) {
        // Stores the bean only: no bit is set and no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mCheckIns = checkIns;
    }

    @Override
    public void setImpression(@Nullable com.garrinix.screens.checkins.data.CheckInImpressionBean impression) {
        this.mImpression = impression;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass is sure to
            // see it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs after
            // this point starts a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean publicVisibility;
        android.content.res.Resources countLabelResources;
        int visibilityToInt;
        java.lang.String impressionScope = null;
        boolean publicVisibilityNull0 = false;
        int isBadgeNull0i = 0;
        int nameLabelVisibility = 0;
        com.garrinix.screens.checkins.data.CheckInImpressionBean impression = this.mImpression;
        java.lang.String countLabelAndroidStringTextInt0 = null;
        java.lang.String badgeBadgeDisplayName = null;
        java.lang.String stringPUBLICCountLabelResources = null;
        java.lang.String nameLabelAndroidStri = null;
        app.model2.LocalizedDate impressionSubmittedOn = null;
        com.garrinix.spc.bean.BadgesBean badge = null;
        java.lang.String impressionImpressionComment = null;

        // Mask 0x5 covers both a new impression (0x1) and a full rebind (0x4). For example, flags
        // 0x1 give 0x1 & 0x5 = 1, so the block runs.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null impression every read value stays null, so each label is bound with null
            // and the scope test below gives false.
            if (impression != null) {
                // read impression.submittedOn
                impressionSubmittedOn = impression.getSubmittedOn();
                // read impression.impressionScope
                impressionScope = impression.getImpressionScope();
                // read impression.impressionComment
                impressionImpressionComment = impression.getImpressionComment();
                // read impression.badge
                badge = impression.getBadge();
            }


            // The match is exact and case-sensitive: a null scope, or any other value such as
            // "public", counts as not public.
            if (impressionScope != null) {
                // read impression.impressionScope.equals("PUBLIC")
                publicVisibilityNull0 = impressionScope.equals("PUBLIC");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(publicVisibilityNull0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read impression.badge == null
            isBadgeNull0i = ((badge) == (null)) ? 1 : 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(isBadgeNull0i != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if (badge != null) {
                // read impression.badge.badgeDisplayName
                badgeBadgeDisplayName = badge.getBadgeDisplayName();
                // read impression.badge.badgeURL
                nameLabelAndroidStri = badge.getBadgeURL();
            }

            publicVisibility = publicVisibilityNull0;
            // Picks one of two string resources by scope. The chosen text then becomes the format
            // argument of a third string, which is shown in countLabel.
            if (publicVisibility) {
                countLabelResources = countLabel.getResources();
                visibilityToInt = 2132018852;
            }
            else {
                countLabelResources = countLabel.getResources();
                visibilityToInt = 2132019741;
            }
            stringPUBLICCountLabelResources = countLabelResources.getString(visibilityToInt);
            // read impression.badge == null ? View.GONE : View.VISIBLE
            if (isBadgeNull0i != 0) {
                // Otherwise the value stays 0, which is View.VISIBLE, so the name label shows
                // whenever a badge exists.
                nameLabelVisibility = View.GONE;
            }
            countLabelAndroidStringTextInt0 = countLabel.getResources().getString(2132020328, stringPUBLICCountLabelResources);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The badge URL becomes the label's compound drawable source and the badge display
            // name its text. Without a badge both are null and the label is hidden.
            BindingAdapters.loadCompoundDrawable(this.nameLabel, nameLabelAndroidStri);
            this.nameLabel.setVisibility(nameLabelVisibility);
            {
                TextViewBindingAdapter.setText(this.nameLabel, badgeBadgeDisplayName);
            }
            BindingAdapters.setDateSubtitle(this.timeLabel, impressionSubmittedOn);
            {
                TextViewBindingAdapter.setText(this.statusLabel, impressionImpressionComment);
            }
            {
                TextViewBindingAdapter.setText(this.countLabel, countLabelAndroidStringTextInt0);
            }
        }
    }
}
