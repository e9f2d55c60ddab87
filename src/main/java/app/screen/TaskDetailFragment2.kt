package app.screen

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import app.paging.NetworkState
import com.squareup.picasso.Callback
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Both collectors are launched in the receiver scope, so they stop when that scope is cancelled.
 */
object TaskDetailFragment2 {
    fun CoroutineScope.handleComments(
        fragment: TaskDetailMVVMFragment,
        commentLiveData: MutableLiveData<NetworkState>
    ) {
        launch {
            // collectLatest drops the handling of an older load state once a newer one arrives.
            commentsAdapterOf(fragment = fragment).loadStateFlow.collectLatest { loadStates ->
                val currentState = loadStates.source.refresh
                val append = loadStates.source.append
                when {
                    (currentState is LoadState.Loading || append is LoadState.Loading) -> {
                        commentLiveData.q(NetworkState.loadingState)
                    }
                    (currentState is LoadState.Error || append is LoadState.Error) -> {
                        // A refresh error takes priority over an append error. A null message
                        // becomes the text "null" through toString().
                        val error = if (currentState is LoadState.Error) currentState.error.message.toString()
                        else if (append is LoadState.Error) append.error.message.toString()
                        else ""
                        commentLiveData.q(NetworkState.error(error))
                        // After an error, the empty state appears only if no comments have loaded
                        // yet.
                        if (commentsAdapterOf(fragment = fragment).snapshot().items.isEmpty()) {
                            setCommentsEmptyState(fragment = fragment, shouldShow = true)
                        } else {
                            setCommentsEmptyState(fragment = fragment, shouldShow = false)
                        }
                    }
                    else -> {
                        if (commentsAdapterOf(fragment = fragment).snapshot().items.isEmpty()) {
                            commentLiveData.q(NetworkState.loadedState)
                            setCommentsEmptyState(fragment = fragment, shouldShow = true)
                        } else {
                            commentLiveData.q(NetworkState.runningState)
                            setCommentsEmptyState(fragment = fragment, shouldShow = false)
                            // The flag lives on the view model, so this step runs once for the
                            // first non-empty load, not after every refresh.
                            if (viewModelOf(fragment = fragment).commentsLoaded.not()) {
                                viewModelOf(fragment = fragment).commentsLoaded = true
                                bindingOf(fragment = fragment).secondList.z1(0)
                            }
                        }
                    }
                }
                // This runs after every branch, so the adapter always gets the state held in
                // commentLiveData.
                commentsAdapterOf(fragment = fragment).setNetworkState(commentLiveData.value)
            }
        }
        // A separate coroutine is needed because the collector above does not return while its
        // flow is active.
        launch {
            viewModelOf(fragment = fragment).comments.collectLatest {
                // submitData suspends. collectLatest cancels it when a new PagingData arrives.
                commentsAdapterOf(fragment = fragment).submitData(it)
            }
        }
    }

    // ── Inner Classes ─────────────────────────────────────────
    class DefaultTaskDetailSection : TaskDetailMVVMFragment.NoUnderlineSpan()

    class ImageTintCallback(
        private val imgView: AppCompatImageView,
        private val fragment: TaskDetailMVVMFragment
    ) : Callback {
        override fun onSuccess() { imgView.imageTintList = null }
        override fun onError(e: Exception?) { resetImage(fragment = fragment) }
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around the same lambda
     * count as the same observer.
     */
    class LiveDataFunctionObserver : Observer<Any?>, FunctionAdapter {
        private val function: (Any?) -> Unit

        constructor(function: (Any?) -> Unit) {
            this.function = function
        }

        override fun getFunctionDelegate(): Function<*> = this.function

        override fun onChanged(value: Any?) {
            this.function(value)
        }

        override fun hashCode(): Int {
            val result = getFunctionDelegate()
            return result.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                   this.getFunctionDelegate() == other.functionDelegate
        }
    }

}
