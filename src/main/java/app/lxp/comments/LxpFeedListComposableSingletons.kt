package app.lxp.comments

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object LxpFeedListComposableSingletons {
  /** The feed grid's footer while the next page loads, built once and shared. */
  val dividerLambda: @Composable LazyGridItemScope.() -> Unit = { LxpFeedListDividerLambda() }
}
