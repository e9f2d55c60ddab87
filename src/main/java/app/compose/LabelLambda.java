/*
 * Keeps the seventeen arguments of one search-bar call. When invoked with a Composer and an
 * Integer, it forwards them plus those two to SearchBarComposables.searchBar and returns its
 * result. The fields are final and set only in the constructor, so every invocation passes the
 * same values. Its argument list matches ActionLambda's, except that label comes first and
 * maxLines is absent.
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
public final class LabelLambda implements Function2 {
  public final String label;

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

  public final boolean singleLine;

  public final Function0 onSearch;

  public final Function1 onSelect;

  public final int minWidth;

  public final int maxWidth;

  public final int imeAction;

  /**
   * label and placeholder are both String, and minWidth, maxWidth and imeAction are all int.
   * Swapping members of either group compiles but feeds searchBar the wrong values.
   */
  public LabelLambda(String label, Modifier modifier, boolean enabled, float startPadding,
      float endPadding, String placeholder, b3_2 textStyle, k1_2 colors, ImageVector shape,
      Function2 onItemClick, MutableInteractionSource interactionSource, boolean singleLine, Function0 onSearch,
      Function1 onSelect, int minWidth, int maxWidth, int imeAction) {
    this.label = label;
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
    this.singleLine = singleLine;
    this.onSearch = onSearch;
    this.onSelect = onSelect;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.imeAction = imeAction;
  }

  /**
   * A Composer and an Integer are required; anything else throws ClassCastException at the casts
   * before searchBar runs.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return SearchBarComposables.searchBar(label, modifier, enabled, startPadding, endPadding, placeholder, textStyle, colors, shape, onItemClick, interactionSource, singleLine, onSearch, onSelect, minWidth, maxWidth, imeAction, (Composer) p1, (Integer) p2);
  }
}
