/*
 * Both entry points take a composer and the changed flags. renderIcon either calls composer.z() or
 * passes a resource id and a ThemeColors.themeColor tint to d0_2.a.
 */
package app.lxp.comments

import b2.e_2
import com.garrinix.util.ThemeColors
import j1.u1_2
import r0.m_2
import r0.p_2
import u.d0_2

internal object LxpDetailIconLambda : (m_2, Int) -> Unit {
  override fun invoke(composer: m_2, changed: Int): Unit = renderIcon(composer, changed)


  fun renderIcon(composer: m_2, changed: Int) {
    // Only the low two bits of changed are tested. A changed of 2 or 6 gives 2 and takes the
    // composer.z() branch when composer.r() is true, while 1 or 3 always reaches the else.
    if ((changed and 3) == 2 && composer.r()) {
      composer.z()
    } else {
      if (p_2.J()) {
        p_2.S(-1379045811, changed, -1,
            "com.garrinix.screens.lxp.detail.composeview.ComposableSingletons${'$'}LXPDetailComposeViewKt.lambda-1.<anonymous> (LXPDetailComposeView.kt:642)")
      }
      d0_2.a(
        e_2.c(2131231541, composer, 6),
        null,
        null,
        null,
        null,
        0.0f,
        j1.t1_2.a_2.b(j1.t1_2.b, u1_2.b(ThemeColors.themeColor), 0, 2, null),
        composer,
        48,
        60,
      )
      if (p_2.J()) {
        p_2.R()
      }
    }
  }
}
