package app.lxp.comments

import androidx.compose.material3.g0_2
import androidx.compose.material3.o1_2
import androidx.compose.ui.text.o0_2
import b2.i_2
import p2.v_2
import r0.m_2
import r0.p_2

internal object LxpCommentsTextLambda : (m_2, Int) -> Unit {
  override fun invoke(composer: m_2, changed: Int): Unit = renderText(composer, changed)


  fun renderText(composer: m_2, changed: Int) {
    // The bits under 3 must equal exactly 2 before composer.r() is consulted. For example,
    // changed=2 gives 2, but changed=3 gives 3 and renders.
    if ((changed and 3) == 2 && composer.r()) {
      composer.z()
    } else {
      if (p_2.J()) {
        p_2.S(561008988, changed, -1,
            "com.garrinix.screens.lxp.detail.composeview.ComposableSingletons${'$'}LXPCommentsComposeViewKt.lambda-2.<anonymous> (LXPCommentsComposeView.kt:442)")
      }
      // Shows string 2132018280 at size v_2.f(16). Its colour is the g0_2 theme's A() passed with
      // 0.6f through j1.s1_2.n.
      o1_2.b(
        i_2.a(2132018280, composer, 6),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        o0_2(j1.s1_2.n(g0_2.a.a(composer, g0_2.b).A(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), v_2.f(16), null,
            null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
            0, null, 16777212, null),
        composer,
        0,
        0,
        65534,
      )
      if (p_2.J()) {
        p_2.R()
      }
    }
  }
}
