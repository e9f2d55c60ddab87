/*
 * Holds the views of a list layout for data binding: a RecyclerView, two text labels and a
 * ConstraintLayout container, plus an AssessmentMVVMViewModel reference. A subclass passes in the
 * child views it has already found and implements setViewModel. The protected constructor first
 * runs the ViewDataBinding setup with the root and local field count, then stores each view in a
 * public final field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;

public abstract class AssessmentFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView tevItemListCount;

  @NonNull
  public final TextView tevSearchEmptyText;

  @NonNull
  public final ConstraintLayout checklistListContainer;

  /**
   * Has no initializer, so it stays null until a subclass assigns it.
   */
  protected AssessmentMVVMViewModel mViewModel;

  protected AssessmentFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView tevItemListCount, TextView tevSearchEmptyText,
      ConstraintLayout checklistListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.tevItemListCount = tevItemListCount;
    this.tevSearchEmptyText = tevSearchEmptyText;
    this.checklistListContainer = checklistListContainer;
  }

  public abstract void setViewModel(@Nullable AssessmentMVVMViewModel viewModel);
}
