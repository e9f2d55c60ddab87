package app.lxp.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LxpCommentsComposableSingletons {
  /** The comments list's footer while the next page loads, built once and shared. */
  val itemLambda: @Composable LazyItemScope.() -> Unit = { LxpCommentsItemLambda() }

  /** The comment field's placeholder. */
  val textLambda: @Composable () -> Unit = { LxpCommentsTextLambda() }
}
