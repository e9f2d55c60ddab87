package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

  public final CardView cardView;

  public final RecyclerView recyclerView;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Views are captured once and held in final fields.
   */
  protected CardListBinding(Object bindingComponent, View _root, int _localFieldCount, CardView cardView, RecyclerView recyclerView, ImageView iconView, ProgressBar progressBar, TextView titleView, TextView subtitleView) {
      super(bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.recyclerView = recyclerView;
      this.iconView = iconView;
      this.progressBar = progressBar;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
  }

  public static CardListBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean attachToRoot) {
      // Passes DataBindingUtil.getDefaultComponent() as the component to the overload below.
      return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardListBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean attachToRoot, Object _bindingComponent) {
      // The layout ID must inflate to a CardListBinding, or the cast on return fails.
      return ViewDataBinding.inflateInternal(_inflater, 2131624125, _root, attachToRoot, _bindingComponent);
  }

}
