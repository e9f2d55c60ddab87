package settings.detail

import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.o_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.z_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.platform.l3_2

import b2.b_2

import d1.c_2
import d1.h_2
import d1.i_2

import d2.w_2
import d2.y_2

import j2.b0_2

import p2.v_2

import r0.g2_2
import r0.j_2
import r0.m_2
import r0.p_2
import r0.r2_2
import r0.t3_2
import r0.x_2

import z.d_2

/**
 * Column of an optional title, an optional subtitle and the detail text. `changed` packs three
 * bits per parameter above bit 0: showTitle under mask 6, title 48, subtitle 384, detailMsg 3072.
 */
public fun SettingsDetail(
  showTitle: Boolean,
  title: String?,
  subtitle: String?,
  detailMsg: String?,
  composer: m_2,
  changed: Int,
) {
  var composer: m_2 = composer
  var dirty: Int = changed
  composer = composer.o(-1070392823)
  // Records for each parameter whether it changed since the last composition.
  if (((changed and 6) == 0)) {
    // A zero group means the caller gave no state, so the value is compared here: 4 marks it
    // changed, 2 unchanged.
    dirty = (changed or if (composer.c(showTitle)) 4 else 2)
  }
  if (((changed and 48) == 0)) {
    dirty = (dirty or if (composer.R(title)) 32 else 16)
  }
  if (((changed and 384) == 0)) {
    dirty = (dirty or if (composer.R(subtitle)) 256 else 128)
  }
  if (((changed and 3072) == 0)) {
    dirty = (dirty or if (composer.R(detailMsg)) 2048 else 1024)
  }
  // 1171 is 1 + 2 + 16 + 128 + 1024. The body is skipped only when bit 0 is clear, every parameter
  // has its unchanged bit set, and composer.r() also returns true.
  if (((((dirty and 1171) == 1170) && composer.r()))) {
    composer.z()
  } else {
    if (p_2.J()) {
      p_2.S(-1070392823, dirty, -1, "com.example.screens.settings.Composables.SettingsDetail (SettingsDetail.kt:32)")
    }
    val scrollState: o_2 = androidx.compose.foundation.m_2.c(0, composer, 0, 1)
    val modifierCompanion: i_2.a_2 = i_2.a_5
    val columnModifier: i_2 = androidx.compose.foundation.m_2.f(androidx.compose.foundation.b_2.b(d0_2.e(modifierCompanion, 1f), b_2.a(2131100648, composer, 6), null, 2, null), scrollState, false, null, false, 14, null)
    val measurePolicy: i0_2 = androidx.compose.foundation.layout.g_2.a(androidx.compose.foundation.layout.b_2.a.h(), c_2.a.k(), composer, 0)
    val compositeKeyHash: Int = j_2.a(composer, 0)
    val localMap: x_2 = composer.D()
    val materializedModifier: i_2 = h_2.e(composer, columnModifier)
    val nodeCompanion: androidx.compose.ui.node.g_2.a_2 = androidx.compose.ui.node.g_2.b_4
    val factory = nodeCompanion.a()
    if (composer.u() == null) {
      j_2.c()
    }
    composer.q()
    if (composer.l()) {
      composer.v(factory)
    } else {
      composer.G()
    }
    val updater: m_2 = t3_2.a(composer)
    t3_2.b(updater, measurePolicy, nodeCompanion.c())
    t3_2.b(updater, localMap, nodeCompanion.e())
    val setCompositeKeyHash = nodeCompanion.b()
    // The hash is written only when updater.l() is true or the held value differs from
    // compositeKeyHash, so an unchanged hash is not set again.
    if ((updater.l() || (updater.f() != compositeKeyHash))) {
      updater.I(Integer.valueOf(compositeKeyHash))
      updater.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash)
    }
    t3_2.b(updater, materializedModifier, nodeCompanion.d())
    val columnScope: d_2 = d_2.a
    // Closed by the H call after the showTitle block, which runs on both branches; keep S and H
    // calls balanced when moving code.
    composer.S(-1703233426)
    if (showTitle) {
      composer.S(-1703228512)
      if (title != null) {
        val titleStart: Float = p2.h_2.n(8f)
        val titleEnd: Float = p2.h_2.n(8f)
        val focusableTitle: i_2 = FocusableKt.b(androidx.compose.foundation.layout.x_2.m(modifierCompanion, titleStart, p2.h_2.n(8f), titleEnd, 0f, 8, null), true, null, 2, null)
        composer.S(1387626083)
        var rememberedValue: Any? = composer.f()
        // The lambda is built only when f() returns the m_2.a.a() value; otherwise the earlier
        // value returned by f() is reused.
        if (rememberedValue == m_2.a.a()) {
          rememberedValue = { receiver: y_2 ->
            d2.v_2.p(receiver)
            w_2.a(receiver, true)
          }
          composer.I(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val titleSemantics = rememberedValue as (y_2) -> Unit
        composer.H()
        val testTagTitle: i_2 = l3_2.a(d2.o_2.d(focusableTitle, false, titleSemantics, 1, null), "mainTitle")
        val titleWeight: b0_2 = b0_2.y.b()
        o1_2.b(title, testTagTitle, 0L, v_2.f(20), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131028)
      }
      composer.H()
      // Emitted whenever showTitle is true, even when title is null and no title text is shown.
      val dividerModifier: i_2 = androidx.compose.foundation.layout.x_2.m(modifierCompanion, 0f, p2.h_2.n(8f), 0f, 0f, 13, null)
      val dividerColor: Long = b_2.a(2131100606, composer, 6)
      z_2.a(dividerModifier, p2.h_2.n(1f), dividerColor, composer, 54, 0)
    }
    composer.H()
    composer.S(-1703201971)
    if ((subtitle != null)) {
      val subtitleStart: Float = p2.h_2.n(16f)
      val subtitleEnd: Float = p2.h_2.n(16f)
      val focusableSubtitle: i_2 = FocusableKt.b(androidx.compose.foundation.layout.x_2.m(modifierCompanion, subtitleStart, p2.h_2.n(8f), subtitleEnd, 0f, 8, null), true, null, 2, null)
      composer.S(1387652055)
      var rememberedValue2: Any? = composer.f()
      if (rememberedValue2 == m_2.a.a()) {
        rememberedValue2 = { receiver: y_2 ->
          d2.v_2.p(receiver)
          w_2.a(receiver, true)
        }
        composer.I(rememberedValue2)
      }
      @Suppress("UNCHECKED_CAST")
      val subtitleSemantics = rememberedValue2 as (y_2) -> Unit
      composer.H()
      val testTagSubtitle: i_2 = l3_2.a(d2.o_2.d(focusableSubtitle, false, subtitleSemantics, 1, null), "subtitle")
      val subtitleWeight: b0_2 = b0_2.y.b()
      o1_2.b(subtitle, testTagSubtitle, 0L, v_2.f(12), null, subtitleWeight, null, 0L, null, null, v_2.f(14), 0, false, 0, 0, null, null, composer, 199680, 6, 130004)
    }
    composer.H()
    val focusableDetail: i_2 = FocusableKt.b(androidx.compose.foundation.layout.x_2.j(modifierCompanion, p2.h_2.n(16f), p2.h_2.n(8f)), true, null, 2, null)
    composer.S(-1703179958)
    var rememberedValue3: Any? = composer.f()
    if (rememberedValue3 == m_2.a.a()) {
      // Unlike the title and subtitle lambdas, this one does not call d2.v_2.p.
      rememberedValue3 = { receiver: y_2 ->
        w_2.a(receiver, true)
      }
      composer.I(rememberedValue3)
    }
    @Suppress("UNCHECKED_CAST")
    val detailSemantics = rememberedValue3 as (y_2) -> Unit
    composer.H()
    val testTagDetail: i_2 = l3_2.a(d2.o_2.d(focusableDetail, false, detailSemantics, 1, null), "detailMsg")
    // A null detailMsg still renders a text element, with empty content, while a null title or
    // subtitle leaves its element out.
    val detailText: String = detailMsg ?: ""
    o1_2.b(detailText, testTagDetail, 0L, v_2.f(12), null, null, null, 0L, null, null, v_2.f(14), 0, false, 0, 0, null, null, composer, 3072, 6, 130036)
    composer.P()
    if (p_2.J()) {
      p_2.R()
    }
  }
  // Lets the runtime recompose this function with the original arguments.
  val scope: r2_2? = composer.x()
  if (scope != null) {
    scope.a { restartComposer: m_2, restartChanged: Int ->
      renderSettingsDetail(showTitle, title, subtitle, detailMsg, changed, restartComposer, restartChanged)
    }
  }
}

private fun renderSettingsDetail(
  showTitle: Boolean,
  title: String?,
  subtitle: String?,
  detailMsg: String?,
  changed: Int,
  composer: m_2,
  changed1: Int,
) {
  // Setting bit 0 makes the skip test fail, so a restart always runs the body.
  SettingsDetail(showTitle, title, subtitle, detailMsg, composer, g2_2.a(changed or 1))
}
