/*
 * Serves a fixed set of fragments as pager pages, with optional titles. The page count is taken
 * from the fragment list's size at construction, so later changes to that list do not change the
 * count.
 */
package app.activitystream.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private int count;
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        this.count = fragments.size();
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
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<String> list = this.titles;
        // With no titles list, or an empty one, the superclass title is used. Otherwise titles
        // needs an entry for each position, or get throws.
        return (list == null || list.size() <= 0) ? super.getPageTitle(position) : this.titles.get(position);
    }
}
