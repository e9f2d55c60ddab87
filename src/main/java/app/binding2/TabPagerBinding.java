/*
 * Holds a TabLayout and a ViewPager that a subclass fills through the constructor, with a
 * protected mData slot and setData left abstract for receiving a ProfileEditViewModel.
 */
package app.binding2;

import android.view.View;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    protected profile.ProfileEditViewModel mData;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setData(profile.ProfileEditViewModel data);
}
