package checklist.detail

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.squareup.picasso.Callback
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.update

/**
 * Comment to be placed above: A false value, including the reset written below, does nothing.
 */
internal class ChecklistListObserver(private val fragment: ChecklistDetailFragment) {
    // Handles a raised flag once, then lowers it again.
    fun onChanged(value: Boolean) {
        if (value) {
            fragment.handlePendingFlag()
            fragment.getViewModelOf().pendingFlag.update { false }
        }
    }
}

internal class ChecklistBeanSender(
    private val fragment: ChecklistDetailFragment,
    private val bean: ChecklistDetailBean,
) {
    suspend fun send() {
        fragment.getViewModelOf().setupChecklistDetailBean(bean)
    }
}

internal class SyncAlertRefresher(private val fragment: ChecklistDetailFragment) {
    fun refresh() {
        fragment.getViewModelOf().refreshChecklistDetails(true)
    }
}

/**
 * Equality follows the wrapped function, so two wrappers around one lambda count as the same
 * observer.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(pt: Any?) {
        function(pt)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*>
            && other is FunctionAdapter
            && functionDelegate == (other as FunctionAdapter).functionDelegate

    /**
     * Kept in line with equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}

internal class ImageLoadCallback(
    private val view: AppCompatImageView,
    private val fragment: ChecklistDetailFragment,
) : Callback {
    override fun onSuccess() {
        // Drops any tint so the loaded image shows in its own colours.
        view.imageTintList = null
    }

    override fun onError(e: Exception?) {
        fragment.showDefaultImage()
    }
}
