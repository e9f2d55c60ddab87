/*
 * Captures ten values for one button call. When invoked with a Composer and an Integer, it
 * forwards them with those two to ButtonViewComposables.buttonViewWrapper and returns that call's
 * result. The fields are final and assigned once in the constructor, so every invocation sees the
 * same values.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class AnimationLambda implements Function2 {
  public final long startColor;

  public final long endColor;

  public final Function0 onClick;

  public final float elevation;

  public final long borderColor;

  public final Modifier modifier;

  public final boolean enabled;

  public final Function3 onAnimate;

  public final int minWidth;

  public final int minHeight;

  /**
   * startColor, endColor and borderColor share the long type, so swapping them here or in the
   * forwarded call compiles but passes the wrong colour. The same holds for the int pair minWidth
   * and minHeight.
   */
  public AnimationLambda(long startColor, long endColor, Function0 onClick, float elevation,
      long borderColor, Modifier modifier, boolean enabled, Function3 onAnimate, int minWidth,
      int minHeight) {
    this.startColor = startColor;
    this.endColor = endColor;
    this.onClick = onClick;
    this.elevation = elevation;
    this.borderColor = borderColor;
    this.modifier = modifier;
    this.enabled = enabled;
    this.onAnimate = onAnimate;
    this.minWidth = minWidth;
    this.minHeight = minHeight;
  }

  /**
   * p1 is cast to Composer and p2 to Integer, and other types throw ClassCastException.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return ButtonViewComposables.buttonViewWrapper(startColor, endColor, onClick, elevation, borderColor, modifier, enabled, onAnimate, minWidth, minHeight, (Composer) p1, (Integer) p2);
  }
}
