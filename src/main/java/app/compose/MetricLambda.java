package app.compose;

import d1.i_2;

import r0.m_2;

import wt.l_2;
import wt.p_2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class MetricLambda implements p_2 {
  /**
   * Five long fields run in a row from lineHeight to textSize, and the ints collapsedLines,
   * expandedLines, animationDuration and maxLines are spread out. The compiler cannot catch a swap
   * among them, so keep the constructor, the fields and the call in the same order.
   */
  public final i_2 modifier;

  public final String text;

  public final String moreText;

  public final int collapsedLines;

  public final long lineHeight;

  public final long letterSpacing;

  public final long startOffset;

  public final long endOffset;

  public final long textSize;

  public final l_2 onSelect;

  public final String contentDescription;

  public final boolean expanded;

  public final int expandedLines;

  public final int animationDuration;

  public final int maxLines;

  public MetricLambda(i_2 modifier, String text, String moreText, int collapsedLines,
      long lineHeight, long letterSpacing, long startOffset, long endOffset, long textSize,
      l_2 onSelect, String contentDescription, boolean expanded, int expandedLines,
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
   * Arguments of the wrong type fail here with ClassCastException.
   */
  @Override
  public final Object K(Object p1, Object p2) {
    return TextViewComposables.readMoreTextViewCompat(modifier, text, moreText, collapsedLines, lineHeight, letterSpacing, startOffset, endOffset, textSize, onSelect, contentDescription, expanded, expandedLines, animationDuration, maxLines, (m_2) p1, (Integer) p2);
  }
}
