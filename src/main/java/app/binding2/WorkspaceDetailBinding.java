/*
 * Abstract data-binding base that holds an image view, a title text view, a tab layout, a
 * ViewPager and an included loading-state binding, all passed in once by a subclass constructor.
 * It also carries three variables: an ActionCallback owner, a LiveData of a Resource2-wrapped
 * WorkspaceDetailBean and a plain WorkspaceDetailBean. The setters are abstract, so the
 * implementing subclass decides how each variable reaches the views. Only the detail bean has a
 * getter here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.screens.workspace.data.WorkspaceDetailBean;

import app.balloon.ActionCallback;
import app.core.Resource2;

public abstract class WorkspaceDetailBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView imageView9;
    /**
     * This is the binding of an included layout, not a view; reach that layout's views through it.
     */
    @androidx.annotation.NonNull
    public final LoadingStateBinding tabsHeader;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;
    protected ActionCallback mOwner;
    /**
     * The LiveData itself is the variable here, so the subclass can observe it. mWorkspaceDetail
     * is a separate value, and nothing in this class keeps the two in step.
     */
    protected androidx.lifecycle.LiveData<Resource2<WorkspaceDetailBean>> mWorkspaceLiveData;
    protected WorkspaceDetailBean mWorkspaceDetail;
    protected WorkspaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView9
        , LoadingStateBinding tabsHeader
        , TextView titleText
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.tabsHeader = tabsHeader;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setOwner(@androidx.annotation.Nullable ActionCallback Owner);
    public abstract void setWorkspaceLiveData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<Resource2<WorkspaceDetailBean>> WorkspaceLiveData);
    public abstract void setWorkspaceDetail(@androidx.annotation.Nullable WorkspaceDetailBean WorkspaceDetail);
    /**
     * This returns the field the subclass's setWorkspaceDetail is meant to store, and it is null
     * until then.
     */
    @androidx.annotation.Nullable
    public WorkspaceDetailBean getWorkspaceDetail() {
        return mWorkspaceDetail;
    }
}
