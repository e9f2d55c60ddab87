package app.compose;

import androidx.compose.material3.k1_2;

import d1.i_2;

import g0.u_2;

import j1.b3_2;

import p1.d_2;

import r0.m_2;

import wt.a_2;
import wt.l_2;
import wt.p_2;

/**
 * Re-runs the composable with the captured arguments on recomposition.
 */
public final class ActionLambda implements p_2 {
  /**
   * Fields mirror searchBarWithState's parameters one for one. Adding or reordering a parameter
   * there means changing the fields, the constructor and the call in K together.
   */
  public final i_2 modifier;

  public final boolean enabled;

  public final float startPadding;

  public final float endPadding;

  public final String placeholder;

  public final b3_2 textStyle;

  public final k1_2 colors;

  public final d_2 shape;

  public final p_2 onItemClick;

  public final u_2 interactionSource;

  public final int maxLines;

  public final boolean singleLine;

  public final a_2 onSearch;

  public final l_2 onSelect;

  public final int minWidth;

  public final int maxWidth;

  public final int imeAction;

  public ActionLambda(i_2 modifier, boolean enabled, float startPadding, float endPadding,
      String placeholder, b3_2 textStyle, k1_2 colors, d_2 shape, p_2 onItemClick,
      u_2 interactionSource, int maxLines, boolean singleLine, a_2 onSearch,
      l_2 onSelect, int minWidth, int maxWidth, int imeAction) {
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
   * A caller passing anything other than an m_2 and an Integer gets a ClassCastException here,
   * before the composable runs. The return value is whatever searchBarWithState returns.
   */
  @Override
  public final Object K(Object p1, Object p2) {
    return SearchBarComposables.searchBarWithState(modifier, enabled, startPadding, endPadding, placeholder, textStyle, colors, shape, onItemClick, interactionSource, maxLines, singleLine, onSearch, onSelect, minWidth, maxWidth, imeAction, (m_2) p1, (Integer) p2);
  }
}
