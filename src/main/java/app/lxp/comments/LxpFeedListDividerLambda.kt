package app.lxp.comments

import androidx.compose.foundation.layout.d0_2
import app.ui.ListComposables
import b0.o_2
import d1.i_2
import p2.h_2
import r0.m_2
import r0.p_2
import z.z_2

internal object LxpFeedListDividerLambda : (o_2, m_2, Int) -> Unit {
  override fun invoke(
    scope: o_2,
    composer: m_2,
    changed: Int,
  ): Unit = renderDivider(scope, composer, changed)


  fun renderDivider(lazyItemScope: o_2, composer: m_2, changed: Int) {
    if ((changed and 0x11) == 16 && composer.r()) {
      composer.z()
    } else {
      if (p_2.J()) {
        p_2.S(479388943, changed, -1,
            "com.garrinix.screens.lxp.detail.composeview.ComposableSingletons${'$'}LXPFeedListComposeViewKt.lambda-1.<anonymous> (LXPFeedListComposeView.kt:123)")
      }
      // Emits z_2.a with h_2.n(8) first, then the footer, so the footer always follows it.
      z_2.a(d0_2.i(i_2.a_5, h_2.n(8)), composer, 6)
      ListComposables.listFooter(true, composer, 6, 0)
      if (p_2.J()) {
        p_2.R()
      }
    }
  }
}
