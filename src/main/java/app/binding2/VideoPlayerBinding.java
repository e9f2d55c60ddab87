/*
 * Abstract data-binding base for a video screen. It holds a SabaVideoWebView and a nested
 * LoadingStateBinding, with a protected LiveData of Resource2<LearningItemBean> state, and a
 * subclass implements setState.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.Resource2;
import app.model2.LearningItemBean;

import com.garrinix.spc.customviews.SabaVideoWebView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setState; it is a LiveData, so its value can change after binding.
   */
  protected LiveData<Resource2<LearningItemBean>> state;

  public final SabaVideoWebView videoWebView;
  public final LoadingStateBinding toolbarBinding;

  protected VideoPlayerBinding(Object obj, View view, int localFieldCount, SabaVideoWebView sabaVideoWebView, LoadingStateBinding loadingStateBinding2) {
    super(obj, view, localFieldCount);
    this.videoWebView = sabaVideoWebView;
    this.toolbarBinding = loadingStateBinding2;
  }

  public abstract void setState(@Nullable LiveData<Resource2<LearningItemBean>> state);
}
