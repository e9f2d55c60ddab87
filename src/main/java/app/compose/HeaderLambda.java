/*
 * Stores the fifteen arguments of one detail-actions call. When invoked with a Composer and an
 * Integer, it passes them plus those two to DetailActionComposables.showDetailGenActions and
 * returns its result. The fields are final and written only by the constructor, so each invocation
 * repeats exactly the captured call.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class HeaderLambda implements Function2 {
  public final Modifier modifier;

  public final long itemId;

  public final String title;

  public final boolean isEnabled;

  public final Function0 onRetry;

  public final Function0 onClick;

  public final String subtitle;

  public final String label;

  public final boolean isVisible;

  public final boolean isCompact;

  public final boolean isHighlighted;

  public final long timestamp;

  public final int spacing;

  public final int columns;

  public final int maxLines;

  /**
   * Many parameters share types: itemId and timestamp are long; title, subtitle and label are
   * String; isEnabled, isVisible, isCompact and isHighlighted are boolean; spacing, columns and
   * maxLines are int; onRetry and onClick are both Function0. A swap within any group compiles but
   * changes what the target receives.
   */
  public HeaderLambda(Modifier modifier, long itemId, String title, boolean isEnabled,
      Function0 onRetry, Function0 onClick, String subtitle, String label, boolean isVisible,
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
   * p1 must be an Composer and p2 an Integer, or the cast throws ClassCastException. The captured
   * fields go first, in constructor order, followed by these two.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return DetailActionComposables.showDetailGenActions(modifier, itemId, title, isEnabled, onRetry, onClick, subtitle, label, isVisible, isCompact, isHighlighted, timestamp, spacing, columns, maxLines, (Composer) p1, (Integer) p2);
  }
}
