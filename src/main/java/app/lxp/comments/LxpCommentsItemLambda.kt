package app.lxp.comments

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.n0_2
import androidx.compose.ui.node.g_2
import com.garrinix.util.ThemeColors
import d1.i_2
import j1.u1_2
import p2.h_2
import r0.j_2
import r0.m_2
import r0.p_2
import r0.t3_2

internal object LxpCommentsItemLambda : (a0.c_2, m_2, Int) -> Unit {
  override fun invoke(
    scope: a0.c_2,
    composer: m_2,
    changed: Int,
  ): Unit = renderItem(scope, composer, changed)


  fun renderItem(
    items: a0.c_2,
    composer: m_2,
    changed: Int,
  ) {
    // The bits under 0x11 must equal exactly 16 before composer.r() is consulted. For example,
    // changed=16 gives 16, but changed=17 gives 17 and renders.
    if ((changed and 0x11) == 16 && composer.r()) {
      composer.z()
    } else {
      // p_2.S here and p_2.R at the end sit under the same p_2.J() check, so keep them paired.
      if (p_2.J()) {
        p_2.S(2017116802, changed, -1,
            "com.garrinix.screens.lxp.detail.composeview.ComposableSingletons${'$'}LXPCommentsComposeViewKt.lambda-1.<anonymous> (LXPCommentsComposeView.kt:167)")
      }
      val modifierCompanion = i_2.a_5
      val rowModifier = x_2.i(d0_2.h(modifierCompanion, 0.0f, 1, null), h_2.n(8))
      val measurePolicy = a0_2.b(androidx.compose.foundation.layout.b_2.a.b(), d1.c_2.a.i(), composer, 54)
      val keyHash = j_2.a(composer, 0)
      val localMap = composer.D()
      val materializedModifier = d1.h_2.e(composer, rowModifier)
      val nodeCompanion = g_2.b_4
      val nodeFactory = nodeCompanion.a()
      if (composer.u() == null) {
        j_2.c()
      }
      // composer.q() and composer.P() below bracket this row. The n0_2.a child must stay between
      // them.
      composer.q()
      if (composer.l()) {
        composer.v(nodeFactory)
      } else {
        composer.G()
      }
      // Applies the row's measure policy, locals and modifier to the emitted node
      val updater = t3_2.a(composer)
      t3_2.b(updater, measurePolicy, nodeCompanion.c())
      t3_2.b(updater, localMap, nodeCompanion.e())
      val setKeyHash = nodeCompanion.b()
      // The key hash is written only when l() is true or the stored f() differs, so an unchanged
      // hash is not rewritten.
      if (updater.l() || updater.f() != keyHash) {
        updater.I(keyHash)
        updater.t(keyHash, setKeyHash)
      }
      t3_2.b(updater, materializedModifier, nodeCompanion.d())
      n0_2.a(d0_2.p(modifierCompanion, h_2.n(24)), u1_2.b(ThemeColors.themeColor), h_2.n(2), 0L, 0, composer, 390, 24)
      composer.P()
      if (p_2.J()) {
        p_2.R()
      }
    }
  }
}
