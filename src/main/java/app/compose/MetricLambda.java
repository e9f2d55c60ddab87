/*
 * Captures the fifteen arguments of one read-more text call. When invoked with a Composer and an
 * Integer, it passes them plus those two to TextViewComposables.readMoreTextViewCompat and returns
 * its result. The fields are final and only the constructor assigns them, so every invocation
 * repeats the same call.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class MetricLambda implements Function2 {
  public final Modifier modifier;

  public final String text;

  public final String moreText;

  public final int collapsedLines;

  public final long lineHeight;

  public final long letterSpacing;

  public final long startOffset;

  public final long endOffset;

  public final long textSize;

  public final Function1 onSelect;

  public final String contentDescription;

  public final boolean expanded;

  public final int expandedLines;

  public final int animationDuration;

  public final int maxLines;

  /**
   * Five long parameters sit side by side, from lineHeight to textSize, and collapsedLines,
   * expandedLines, animationDuration and maxLines are all int. A reordering here or in invoke
   * compiles yet passes wrong values.
   */
  public MetricLambda(Modifier modifier, String text, String moreText, int collapsedLines,
      long lineHeight, long letterSpacing, long startOffset, long endOffset, long textSize,
      Function1 onSelect, String contentDescription, boolean expanded, int expandedLines,
      int animationDuration, int maxLines) {
    this.modifier = modifier;
    this.text = text;
    this.moreText = moreText;
    this.collapsedLines = collapsedLines;
    this.lineHeight = lineHeight;
    this.letterSpacing = letterSpacing;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.textSize = textSize;
    this.onSelect = onSelect;
    this.contentDescription = contentDescription;
    this.expanded = expanded;
    this.expandedLines = expandedLines;
    this.animationDuration = animationDuration;
    this.maxLines = maxLines;
  }

  /**
   * Arguments that are not a Composer and an Integer throw ClassCastException at the casts.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return TextViewComposables.readMoreTextViewCompat(modifier, text, moreText, collapsedLines, lineHeight, letterSpacing, startOffset, endOffset, textSize, onSelect, contentDescription, expanded, expandedLines, animationDuration, maxLines, (Composer) p1, (Integer) p2);
  }
}
