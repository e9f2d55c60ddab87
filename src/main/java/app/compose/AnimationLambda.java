package app.compose;

import d1.i_2;

import r0.m_2;

import wt.a_2;
import wt.p_2;
import wt.q_2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class AnimationLambda implements p_2 {
  /**
   * The three long values (startColor, endColor and borderColor) and the two int minimums are
   * positional. A swap among them compiles but changes what buttonViewWrapper receives.
   */
  public final long startColor;

  public final long endColor;

  public final a_2 onClick;

  public final float elevation;

  public final long borderColor;

  public final i_2 modifier;

  public final boolean enabled;

  public final q_2 onAnimate;

  public final int minWidth;

  public final int minHeight;

  public AnimationLambda(long startColor, long endColor, a_2 onClick, float elevation,
      long borderColor, i_2 modifier, boolean enabled, q_2 onAnimate, int minWidth,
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
   * p1 is cast to m_2 and p2 to Integer, and other types throw ClassCastException.
   */
  @Override
  public final Object K(Object p1, Object p2) {
    return ButtonViewComposables.buttonViewWrapper(startColor, endColor, onClick, elevation, borderColor, modifier, enabled, onAnimate, minWidth, minHeight, (m_2) p1, (Integer) p2);
  }
}
