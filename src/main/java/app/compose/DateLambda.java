/*
 * Keeps the fourteen arguments of one text call. When invoked with a Composer and an Integer, it
 * forwards them plus those two to TextViewComposables.textViewCompat and returns whatever that
 * returns. Because the fields are final and set only in the constructor, every invocation gets the
 * same inputs.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import j2.b0_2;
import j2.l_2;
import j2.w_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class DateLambda implements Function2 {
  public final String text;

  public final Modifier modifier;

  public final long color;

  public final l_2 fontSize;

  public final b0_2 fontWeight;

  public final w_2 fontFamily;

  public final long letterSpacing;

  public final int overflow;

  public final int maxLines;

  public final long lineHeight;

  public final o2.i_2 textStyle;

  public final int minLines;

  public final int startIndex;

  public final int endIndex;

  /**
   * color, letterSpacing and lineHeight are all long, and overflow, maxLines, minLines, startIndex
   * and endIndex are all int. A reordering within either group compiles yet hands the target the
   * wrong values.
   */
  public DateLambda(String text, Modifier modifier, long color, l_2 fontSize, b0_2 fontWeight,
      w_2 fontFamily, long letterSpacing, int overflow, int maxLines, long lineHeight,
      o2.i_2 textStyle, int minLines, int startIndex, int endIndex) {
    this.text = text;
    this.modifier = modifier;
    this.color = color;
    this.fontSize = fontSize;
    this.fontWeight = fontWeight;
    this.fontFamily = fontFamily;
    this.letterSpacing = letterSpacing;
    this.overflow = overflow;
    this.maxLines = maxLines;
    this.lineHeight = lineHeight;
    this.textStyle = textStyle;
    this.minLines = minLines;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  /**
   * Every captured value is passed unchanged, with p1 cast to Composer and p2 to Integer before the
   * call.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return TextViewComposables.textViewCompat(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, overflow, maxLines, lineHeight, textStyle, minLines, startIndex, endIndex, (Composer) p1, (Integer) p2);
  }
}
