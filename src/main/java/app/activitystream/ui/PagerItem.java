package app.activitystream.ui;

import androidx.fragment.app.Fragment;

/** One page of a {@link GenericPagerAdapter}: its title, its fragment and an optional tag to find it by. */
public class PagerItem {
  private final String title;
  private final Fragment fragment;
  private final String tag;

  public PagerItem(String title, Fragment fragment) {
    this(title, fragment, null);
  }

  public PagerItem(String title, Fragment fragment, String tag) {
    this.title = title;
    this.fragment = fragment;
    this.tag = tag;
  }

  public String getTitle() {
    return title;
  }

  public Fragment getFragment() {
    return fragment;
  }

  public String getTag() {
    return tag;
  }
}
