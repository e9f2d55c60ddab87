package settings.detail

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.layout.i0_2

import d1.c_2
import d1.h_2
import d1.i_2

import r0.g2_2
import r0.j_2
import r0.m_2
import r0.p_2
import r0.r2_2
import r0.t3_2
import r0.x_2

import z.y_2

/**
 * Row that places one element before SettingsDetail and forwards all four parameters. `changed`
 * uses the same bit layout as SettingsDetail.
 */
public fun SettingsDetailMaster(
  showTitle: Boolean,
  title: String?,
  subtitle: String?,
  detailMsg: String?,
  composer: m_2,
  changed: Int,
) {
  var composer: m_2 = composer
  var dirty: Int = changed
  composer = composer.o(1730350085)
  // Records for each parameter whether it changed since the last composition.
  if (((changed and 6) == 0)) {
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
  // Same test as SettingsDetail: 1170 sets each parameter's unchanged bit while bit 0 stays clear.
  if (((((dirty and 1171) == 1170) && composer.r()))) {
    composer.z()
  } else {
    if (p_2.J()) {
      p_2.S(1730350085, dirty, -1, "com.example.screens.settings.Composables.SettingsDetailMaster (SettingsDetailMaster.kt:15)")
    }
    val modifierCompanion: i_2.a_2 = i_2.a_5
    val rowModifier: i_2 = d0_2.e(modifierCompanion, 1f)
    val measurePolicy: i0_2 = a0_2.b(b_2.a.g(), c_2.a.l(), composer, 0)
    val compositeKeyHash: Int = j_2.a(composer, 0)
    val localMap: x_2 = composer.D()
    val materializedModifier: i_2 = h_2.e(composer, rowModifier)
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
    if ((updater.l() || (updater.f() != compositeKeyHash))) {
      updater.I(Integer.valueOf(compositeKeyHash))
      updater.t(Integer.valueOf(compositeKeyHash), setCompositeKeyHash)
    }
    t3_2.b(updater, materializedModifier, nodeCompanion.d())
    val rowScope: y_2 = y_2.a
    val spacerModifier: i_2 = d0_2.g(modifierCompanion, 0.6f)
    d_2.a(spacerModifier, composer, 6)
    // 8190 covers bits 1 to 12. The four parameter groups pass through, but bit 0 is dropped, so
    // SettingsDetail can still skip when nothing changed.
    SettingsDetail(showTitle, title, subtitle, detailMsg, composer, dirty and 8190)
    composer.P()
    if (p_2.J()) {
      p_2.R()
    }
  }
  // Lets the runtime recompose this function with the original arguments.
  val scope: r2_2? = composer.x()
  if (scope != null) {
    scope.a { restartComposer: m_2, restartChanged: Int ->
      renderSettingsDetailMaster(showTitle, title, subtitle, detailMsg, changed, restartComposer, restartChanged)
    }
  }
}

private fun renderSettingsDetailMaster(
  showTitle: Boolean,
  title: String?,
  subtitle: String?,
  detailMsg: String?,
  changed: Int,
  composer: m_2,
  changed1: Int,
) {
  // Bit 0 forces the body to run on restart, as in renderSettingsDetail.
  SettingsDetailMaster(showTitle, title, subtitle, detailMsg, composer, g2_2.a(changed or 1))
}
