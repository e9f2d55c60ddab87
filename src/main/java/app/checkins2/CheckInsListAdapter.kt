/*
 * Binds each check-in bean to one row of the past check-ins summary. A header bean shows only its
 * header text. A topic bean shows its topic name, its revisit status when that is non-empty, and
 * its comment in an edit box. The box is enabled only when showAll is set, the conversation status
 * is 200 and the row is no header; an enabled row then gets its own TextWatcher that reports the
 * bean with the box's text. Each holder keeps its watcher so a recycled row can detach it before
 * showing another bean.
 */
package app.checkins2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.spc.R

/**
 * The topics of a past check-in with their comments. While the check-in's summary is open
 * (status 200) a manager (showAll) edits the comments, and each edit goes to the listener.
 */
class CheckInsListAdapter(
    private val items: List<CheckInsBean>,
    private val conversation: CheckInConversationBean,
    private val listener: CommentListener,
    listHeight: Int,
    private val showAll: Boolean
) : RecyclerView.Adapter<CheckInsListAdapter.ViewHolder>() {

    interface CommentListener {
        fun onCommentUpdated(checkInsBean: CheckInsBean, text: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.profileTitleText)
        val subtitle: TextView = view.findViewById(R.id.profileSubtitleText)
        val comment: EditText = view.findViewById(R.id.profileEditText)
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it. On a
         * read-only row it still holds the old watcher, but that watcher is already removed from
         * the box.
         */
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.past_check_ins_summary_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        holder.title.text = if (bean.isHeader) bean.headerText else topicName(bean)
        holder.subtitle.visibility = if (bean.isHeader || bean.revisitStatusStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.subtitle.text = bean.revisitStatusStr
        // This must run before setText below. Otherwise a recycled holder's old watcher would fire
        // on the new text and report it against the previous bean.
        holder.watcher?.let { holder.comment.removeTextChangedListener(it) }
        holder.comment.visibility = if (bean.isHeader) View.GONE else View.VISIBLE
        holder.comment.setText(bean.topicComment ?: "")
        val editable = showAll && conversation.checkInConversationStatus == 200 && !bean.isHeader
        holder.comment.isEnabled = editable
        if (editable) {
            holder.watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = listener.onCommentUpdated(bean, s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            holder.comment.addTextChangedListener(holder.watcher)
        }
    }

    /**
     * Takes the first non-null name in this order: goal, skill, task, note, impression. It is null
     * when the bean carries none of them.
     */
    private fun topicName(bean: CheckInsBean): String? =
        bean.checkInGoalBean?.goalName ?: bean.checkInSkillBean?.skillName ?: bean.checkInTaskBean?.taskSubject
            ?: bean.checkInNoteBean?.title ?: bean.checkInImpressionBean?.impressionComment
}
