/*
 * Exposes iconLambda, built once from LxpDetailIconLambda, through both a mutable static field and
 * a getter.
 */
package app.lxp.comments

import r0.m_2

object LxpDetailComposableSingletons {
  @JvmField
  var iconLambda: (m_2, Int) -> Unit = z0.c_2.b(-1379045811, false, LxpDetailIconLambda)
            as (m_2, Int) -> Unit


  fun getIconLambda(): (m_2, Int) -> Unit = iconLambda
}
