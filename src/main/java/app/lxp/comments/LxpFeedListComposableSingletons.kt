package app.lxp.comments

import b0.o_2
import r0.m_2

object LxpFeedListComposableSingletons {
  /**
   * Built once and shared. 479388943 is the same key LxpFeedListDividerLambda passes to p_2.S.
   */
  @JvmField
  var dividerLambda: (o_2, m_2, Int) -> Unit = z0.c_2.b(479388943, false,
      LxpFeedListDividerLambda) as (o_2, m_2, Int) -> Unit


  fun getDividerLambda(): (o_2, m_2, Int) -> Unit = dividerLambda
}
