/*
 * Receives an SPCScrollView with its current and previous horizontal and vertical values.
 */
package app.deeplink;

import com.garrinix.spc.page.renderer.SPCScrollView;

public interface ScrollChangeListener {
  void onScrolled(SPCScrollView widget, int horizontal, int vertical, int oldHorizontal, int oldVertical);
}
