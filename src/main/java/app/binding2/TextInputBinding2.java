/*
 * Abstract data-binding base for a text-input layout. It exposes four labels, a Material
 * TextInputLayout and its TextInputEditText, and leaves binding of an error-text LiveData to a
 * subclass through setErrorText.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding2 extends ViewDataBinding {
  /**
   * LiveData that an implementation of setErrorText can store; it starts null.
   */
  protected MutableLiveData<String> mErrorText;

  @NonNull
  public final TextView mLabelOne;

  @NonNull
  public final TextView mLabelTwo;

  @NonNull
  public final TextView mLabelThree;

  @NonNull
  public final TextView mLabelFour;

  @NonNull
  public final TextInputLayout mInputLayout;

  @NonNull
  public final TextInputEditText mInputEditText;

  /**
   * Views are assigned positionally, so the four same-typed labels must be passed in order.
   */
  protected TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextInputLayout inputLayout, TextInputEditText inputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabelOne = labelOne;
    this.mLabelTwo = labelTwo;
    this.mLabelThree = labelThree;
    this.mLabelFour = labelFour;
    this.mInputLayout = inputLayout;
    this.mInputEditText = inputEditText;
  }

  public abstract void setErrorText(@Nullable MutableLiveData<String> errorText);
}
