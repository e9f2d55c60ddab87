/*
 * Holds the seventeen values of one search-bar call. When invoked with a Composer and an Integer,
 * it hands all of them plus those two to SearchBarComposables.searchBarWithState. Each field is
 * final and set only in the constructor, so repeated invocations pass identical captured values.
 * The constructor, the fields and the forwarded call list share one order, and that order must
 * stay aligned with the target's parameter list.
 */
package app.compose;

import androidx.compose.material3.k1_2;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import j1.b3_2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class ActionLambda implements Function2 {
  public final Modifier modifier;

  public final boolean enabled;

  public final float startPadding;

  public final float endPadding;

  public final String placeholder;

  public final b3_2 textStyle;

  public final k1_2 colors;

  public final ImageVector shape;

  public final Function2 onItemClick;

  public final MutableInteractionSource interactionSource;

  public final int maxLines;

  public final boolean singleLine;

  public final Function0 onSearch;

  public final Function1 onSelect;

  public final int minWidth;

  public final int maxWidth;

  public final int imeAction;

  /**
   * Several neighbouring parameters share a type: startPadding with endPadding, and minWidth with
   * maxWidth and imeAction. Swapping two of them at a call site compiles and silently passes wrong
   * values.
   */
  public ActionLambda(Modifier modifier, boolean enabled, float startPadding, float endPadding,
      String placeholder, b3_2 textStyle, k1_2 colors, ImageVector shape, Function2 onItemClick,
      MutableInteractionSource interactionSource, int maxLines, boolean singleLine, Function0 onSearch,
      Function1 onSelect, int minWidth, int maxWidth, int imeAction) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.placeholder = placeholder;
    this.textStyle = textStyle;
    this.colors = colors;
    this.shape = shape;
    this.onItemClick = onItemClick;
    this.interactionSource = interactionSource;
    this.maxLines = maxLines;
    this.singleLine = singleLine;
    this.onSearch = onSearch;
    this.onSelect = onSelect;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.imeAction = imeAction;
  }

  /**
   * A caller passing anything other than an Composer and an Integer gets a ClassCastException here,
   * before the composable runs. The return value is whatever searchBarWithState returns.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    // Unlike LabelLambda, this passes maxLines between interactionSource and singleLine and has no
    // label argument.
    return SearchBarComposables.searchBarWithState(modifier, enabled, startPadding, endPadding, placeholder, textStyle, colors, shape, onItemClick, interactionSource, maxLines, singleLine, onSearch, onSelect, minWidth, maxWidth, imeAction, (Composer) p1, (Integer) p2);
  }
}
