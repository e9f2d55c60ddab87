package app.activitystream.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.util.ArrayList;
import java.util.List;

/** ViewPager2 adapter over a list of {@link PagerItem}s, in the list's order. */
public class GenericPagerAdapter extends FragmentStateAdapter {
  private final List<PagerItem> items;

  public GenericPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<PagerItem> items) {
    super(fragmentManager, lifecycle);
    this.items = new ArrayList<>(items);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    return items.get(position).getFragment();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // Ids follow the items, not their positions, so a page removed from the middle is not shown again.
  @Override
  public long getItemId(int position) {
    return System.identityHashCode(items.get(position));
  }

  @Override
  public boolean containsItem(long itemId) {
    for (PagerItem item : items) {
      if (System.identityHashCode(item) == itemId) {
        return true;
      }
    }
    return false;
  }

  /** The title of the page at {@code position}, as a tab shows it. */
  public String getPageTitle(int position) {
    return items.get(position).getTitle();
  }

  /** Removes the page whose tag is {@code tag}, if there is one. */
  public void removeFragment(String tag) {
    for (int i = 0; i < items.size(); i++) {
      if (tag.equals(items.get(i).getTag())) {
        items.remove(i);
        notifyItemRemoved(i);
        return;
      }
    }
  }
}
