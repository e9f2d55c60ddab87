package app.compose;

import d1.i_2;
import r0.m_2;
import wt.a_2;
import wt.p_2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class HeaderLambda implements p_2 {
  /**
   * All captured values are final, so every re-run passes exactly the values given at
   * construction; new inputs need a new instance.
   */
  public final i_2 modifier;

  public final long itemId;

  public final String title;

  public final boolean isEnabled;

  public final a_2 onRetry;

  public final a_2 onClick;

  public final String subtitle;

  public final String label;

  public final boolean isVisible;

  public final boolean isCompact;

  public final boolean isHighlighted;

  public final long timestamp;

  public final int spacing;

  public final int columns;

  public final int maxLines;

  public HeaderLambda(i_2 modifier, long itemId, String title, boolean isEnabled,
      a_2 onRetry, a_2 onClick, String subtitle, String label, boolean isVisible,
      boolean isCompact, boolean isHighlighted, long timestamp, int spacing, int columns, int maxLines) {
    this.modifier = modifier;
    this.itemId = itemId;
    this.title = title;
    this.isEnabled = isEnabled;
    this.onRetry = onRetry;
    this.onClick = onClick;
    this.subtitle = subtitle;
    this.label = label;
    this.isVisible = isVisible;
    this.isCompact = isCompact;
    this.isHighlighted = isHighlighted;
    this.timestamp = timestamp;
    this.spacing = spacing;
    this.columns = columns;
    this.maxLines = maxLines;
  }

  /**
   * p1 must be an m_2 and p2 an Integer, or the cast throws ClassCastException. The captured
   * fields go first, in constructor order, followed by these two.
   */
  @Override
  public final Object K(Object p1, Object p2) {
    return DetailActionComposables.showDetailGenActions(modifier, itemId, title, isEnabled, onRetry, onClick, subtitle, label, isVisible, isCompact, isHighlighted, timestamp, spacing, columns, maxLines, (m_2) p1, (Integer) p2);
  }
}
