/*
 * Abstract data-binding holder for a list panel, keeping typed references to its container,
 * loading bar, RecyclerView and two text views as set by a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding3 extends ViewDataBinding {

  public final LinearLayout listContainer;

  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * counter goes to ViewDataBinding as the number of observable fields the subclass tracks; the
   * view arguments are stored as given.
   */
  protected ListPanelBinding3(Object _bindingComponent, View _root,
      int counter, LinearLayout listContainer, ProgressBar loadingBar, RecyclerView itemList,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, counter);
    this.listContainer = listContainer;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
