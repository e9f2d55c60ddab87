/*
 * Captures the seventeen arguments of one search-bar call. When invoked with a Composer and an
 * Integer, it hands them plus those two to SearchBarComposables.basicSearchBar and returns its
 * result. The fields are final and assigned once, so each invocation forwards the same values.
 * Compared with LabelLambda, it carries no ImageVector, takes a y.l_2 leadingIcon after
 * singleLine, and types onSelect as wt.l_2 instead of Function1.
 */
package app.compose;

import androidx.compose.material3.k1_2;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import j1.b3_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y.l_2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class IconLambda implements Function2 {
  public final String label;

  public final Modifier modifier;

  public final boolean enabled;

  public final float startPadding;

  public final float endPadding;

  public final String placeholder;

  public final b3_2 textStyle;

  public final k1_2 colors;

  public final Function2 onItemClick;

  public final MutableInteractionSource interactionSource;

  public final boolean singleLine;

  public final l_2 leadingIcon;

  public final Function0 onSearch;

  /**
   * onSelect is declared with the fully qualified wt.l_2 because the imported simple name l_2
   * already refers to y.l_2, used for leadingIcon.
   */
  public final wt.l_2 onSelect;

  public final int minWidth;

  public final int maxWidth;

  public final int imeAction;

  public IconLambda(String label, Modifier modifier, boolean enabled, float startPadding,
      float endPadding, String placeholder, b3_2 textStyle, k1_2 colors, Function2 onItemClick,
      MutableInteractionSource interactionSource, boolean singleLine, l_2 leadingIcon, Function0 onSearch,
      wt.l_2 onSelect, int minWidth, int maxWidth, int imeAction) {
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.placeholder = placeholder;
    this.textStyle = textStyle;
    this.colors = colors;
    this.onItemClick = onItemClick;
    this.interactionSource = interactionSource;
    this.singleLine = singleLine;
    this.leadingIcon = leadingIcon;
    this.onSearch = onSearch;
    this.onSelect = onSelect;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.imeAction = imeAction;
  }

  /**
   * p1 is cast to Composer and p2 to Integer, so any other argument types fail with
   * ClassCastException before basicSearchBar is reached.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    return SearchBarComposables.basicSearchBar(label, modifier, enabled, startPadding, endPadding, placeholder, textStyle, colors, onItemClick, interactionSource, singleLine, leadingIcon, onSearch, onSelect, minWidth, maxWidth, imeAction, (Composer) p1, (Integer) p2);
  }
}
