package app.review.sheet

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the "more" view once the text is drawn cut off (more lines than it may show, or an
 * ellipsis on its last line), hides it otherwise. Runs for one layout pass, then removes itself.
 */
class ShowMoreIfTruncatedListener(
    private val textView: AppCompatTextView,
    private val moreTextView: AppCompatTextView
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val layout = textView.layout ?: return true
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        val lineCount = layout.lineCount
        val isTruncated = lineCount > textView.maxLines ||
            (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0)
        moreTextView.visibility = if (isTruncated) View.VISIBLE else View.GONE
        return true
    }
}
