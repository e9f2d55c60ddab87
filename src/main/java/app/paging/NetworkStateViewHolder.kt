/*
 * Row view holder that shows a NetworkState below a paged list. It shows a spinner while running,
 * a retry button on failure and the message text whenever one is present. create() inflates and
 * wires the row, and bind() is called with each new state. A tap on the button invokes the retry
 * callback given at construction.
 */
package app.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProgressButtonRowBinding
import com.google.android.material.button.MaterialButton
import com.garrinix.helperJetpack.pagingUtils.Status
import com.garrinix.util.ThemeUtil

class NetworkStateViewHolder(viewBinding: ProgressButtonRowBinding,
        private val retryCallback: () -> Unit) : RecyclerView.ViewHolder(viewBinding.root) {

    private val progressBar: ProgressBar
    private val retryButton: MaterialButton
    private val errorText: TextView

    init {
        progressBar = viewBinding.progressBar
        retryButton = viewBinding.actionButton
        errorText = viewBinding.titleText
        // The listener is set once here, so rebinding never stacks extra listeners.
        retryButton.setOnClickListener {
            this.retryCallback()
        }
    }

    /**
     * A null state hides the spinner, the button and the text, because each safe-call check then
     * evaluates to false.
     */
    fun bind(networkState: NetworkState?) {
        progressBar.setVisibility(Factory.visibilityFor(networkState?.status==Status.RUNNING))
        // Tint and button style are reapplied on each bind rather than once in init.
        progressBar.setIndeterminateTintList(ThemeUtil.primaryTint)
        retryButton.setVisibility(Factory.visibilityFor(networkState?.status==Status.FAILED))
        ThemeUtil.applyPrimaryButtonStyle(retryButton)
        errorText.setVisibility(Factory.visibilityFor( networkState?.message!=null))
        errorText.setText(networkState?.message)
    }

    companion object Factory {

        fun create(parent: ViewGroup,
                retryCallback: () -> Unit): NetworkStateViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val viewBinding = ProgressButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return NetworkStateViewHolder(viewBinding, retryCallback)
        }

        /**
         * Maps true to View.VISIBLE and false to 8. All three visibility calls in bind use it.
         */
        fun visibilityFor(constraint: Boolean): Int {
            return if (constraint) View.VISIBLE else 8
        }
    }
}
