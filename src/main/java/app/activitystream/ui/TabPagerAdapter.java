package app.activitystream.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private int count;
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> list2) {
        super(fragmentManager);
        this.fragments = list;
        this.titles = list2;
        // The count is fixed here. Later changes to the fragment list do not change the page
        // count.
        this.count = list.size();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<String> list = this.titles;
        // A non-empty title list must be at least as long as the page count, or the lookup throws.
        // Null or empty falls back to super.
        return (list == null || list.size() <= 0) ? super.getPageTitle(position) : this.titles.get(position);
    }
}
