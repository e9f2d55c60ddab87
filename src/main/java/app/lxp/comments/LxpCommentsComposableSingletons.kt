package app.lxp.comments

import r0.m_2

object LxpCommentsComposableSingletons {
  /**
   * Built once when the object is initialised and shared afterwards. 2017116802 is the same key
   * LxpCommentsItemLambda passes to p_2.S.
   */
  @JvmField
  var itemLambda: (a0.c_2, m_2, Int) -> Unit = z0.c_2.b(2017116802, false,
      LxpCommentsItemLambda) as (a0.c_2, m_2, Int) -> Unit


  fun getItemLambda(): (a0.c_2, m_2, Int) -> Unit = itemLambda

  /**
   * 561008988 matches the key used by LxpCommentsTextLambda.
   */
  @JvmField
  var textLambda: (m_2, Int) -> Unit = z0.c_2.b(561008988, false,
      LxpCommentsTextLambda) as (m_2, Int) -> Unit


  fun getTextLambda(): (m_2, Int) -> Unit = textLambda
}
