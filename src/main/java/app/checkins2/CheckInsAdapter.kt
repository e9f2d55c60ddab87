/*
 * Shows a conversation's check-in topics and section headers in a RecyclerView, choosing a row
 * layout from each item's topicType and binding it through one holder class per type. Every topic
 * holder receives the shared checkInConversationBean and selectedPosition from the adapter, paints
 * the selected row differently, and reports taps back through CheckInsClickHandler by adapter
 * position. The CheckInsHelpers companion builds the tappable person link used by task and
 * impression rows and slides the evaluation arrow in or out. The adapter also answers
 * StickyHeaderDecoration, which asks which positions are headers and which header owns a row.
 */
package app.checkins2

import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding2.CheckInBinding
import app.binding2.CheckInItemBinding
import app.binding2.CheckInItemBinding2
import app.binding2.CheckInItemBinding4
import app.binding2.CheckInItemBinding5
import app.binding2.CheckinsHeaderItemBinding
import app.binding2.LinearLayoutBinding
import app.core.ListLiveData
import app.skills.filter.SkillProgressUtils
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInGoalBean
import com.garrinix.screens.checkins.data.CheckInImpressionBean
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.screens.checkins.data.CheckInSkillBean
import com.garrinix.screens.checkins.data.CheckInTaskBean
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.DimensionUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.StickyHeaderDecoration
import com.garrinix.util.ThemeUtil
import app.model2.MediaTrack as Person

/**
 * Reads list by position for the count, view types, binding and header lookups, so list changes
 * only show once the matching notify calls are made.
 */
class CheckInsAdapter(private val checkInsClickHandler: CheckInsClickHandler, private var list: ListLiveData<CheckInsBean>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), StickyHeaderDecoration.HeaderListener {

    /**
     * Must be assigned before the first goal, skill, task, impression or note row is bound,
     * because those binds read it and would throw UninitializedPropertyAccessException; header
     * rows do not touch it.
     */
    lateinit var checkInConversationBean: CheckInConversationBean
    var prevSelectedPosition: Int? = null ; private set
    var selectedPosition: Int? = null ; private set

    /**
     * Only stores the two positions and does not notify. The selected background changes only when
     * rows are rebound, so a caller moving the selection from 2 to 5 needs to notify both 2 and 5.
     */
    fun setPositions(prevSelectedPosition: Int?, selectedPosition: Int?) {
        this.prevSelectedPosition = prevSelectedPosition
        this.selectedPosition = selectedPosition
    }

    // View types: 100 goal, 200 skill, 300 task, 400 impression, 500 note, 1001 header
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Each branch casts to the holder that onCreateViewHolder made for that type and passes
        // the whole item plus its type-specific bean, which may be null. A row of type -1 (a null
        // item) matches no branch and is left unbound.
        when(holder.itemViewType) {
            100 -> (holder as GoalViewHolder).bind(list.getItem(position), list.getItem(position)?.checkInGoalBean,  checkInsClickHandler, checkInConversationBean, selectedPosition)
            200 -> (holder as SkillViewHolder).bind(list.getItem(position), list.getItem(position)?.checkInSkillBean,  checkInsClickHandler, checkInConversationBean, selectedPosition)
            300 -> (holder as TaskViewHolder).bind(list.getItem(position), list.getItem(position)?.checkInTaskBean,  checkInsClickHandler, checkInConversationBean, selectedPosition)
            400 -> (holder as ImpressionViewHolder).bind(list.getItem(position), list.getItem(position)?.checkInImpressionBean,  checkInsClickHandler, checkInConversationBean, selectedPosition)
            500 -> (holder as NoteViewHolder).bind(list.getItem(position), list.getItem(position)?.checkInNoteBean,  checkInsClickHandler, checkInConversationBean, selectedPosition)
            1001 -> (holder as HeaderViewHolder).bind(list.getItem(position))
        }
    }

    /**
     * Any type not listed here, including -1 from a null item, falls to the else branch and gets
     * the goal layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CheckInViewHolder(LinearLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            100 -> GoalViewHolder(CheckInItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false))
            200 -> SkillViewHolder(CheckInBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            300 -> TaskViewHolder(CheckInItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            400 -> ImpressionViewHolder(CheckInItemBinding5.inflate(LayoutInflater.from(parent.context), parent, false))
            500 -> NoteViewHolder(CheckInItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1001 -> HeaderViewHolder(CheckinsHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> GoalViewHolder(CheckInItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    // ---------------------
    // ViewHolders
    // ---------------------

    // GOAL
    private class GoalViewHolder(private val binding: CheckInItemBinding4) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(checkInsBean: CheckInsBean?, item: CheckInGoalBean?, checkInsClickHandler: CheckInsClickHandler, checkInConversationBean: CheckInConversationBean, selectedPosition: Int?) {
            // The comparison uses the holder's current adapterPosition, so only the row at
            // selectedPosition gets selected_background. Every other row is reset, because a
            // recycled view may still carry the highlight from an earlier position.
            if(selectedPosition == null || selectedPosition != adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.primary_background_color)
            }
            else {
                binding.root.setBackgroundResource(R.drawable.selected_background)
            }
            // When either bean is null, the data, click listener and arrow state from the view's
            // previous bind are left as they were; only the background and the avatar tint are
            // refreshed.
            if (checkInsBean != null && item != null) {
                binding.setCheckIn(checkInsBean)
                binding.setGoal(item)
                binding.root.setOnClickListener { onItemClick(checkInsClickHandler, this , it)  }

                CheckInsHelpers.animateArrow(binding.viewUnEvaluatedCheckInGoalItem, checkInsBean , checkInConversationBean )
            }
            binding.avatar.background.setTint(ThemeUtil.primaryColor)
        }

        private fun onItemClick(clickHandler: CheckInsClickHandler, holder: GoalViewHolder, view : View)   {
            // adapterPosition is read at tap time, so it reflects any moves since binding. It can
            // be -1 (NO_POSITION) while the row is being removed.
            clickHandler.onCheckInClick(holder.adapterPosition)
        }
    }

    // SKILL
    private class SkillViewHolder(private val binding: CheckInBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(checkInsBean: CheckInsBean?, item: CheckInSkillBean?,  checkInsClickHandler: CheckInsClickHandler, checkInConversationBean: CheckInConversationBean, selectedPosition: Int?) {
            if(selectedPosition == null || selectedPosition != adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.primary_background_color)
            }
            else {
                binding.root.setBackgroundResource(R.drawable.selected_background)
            }
            if (checkInsBean != null && item != null) {
                binding.setCheckIns(checkInsBean)
                binding.setCheckInSkill(item)

                // The required level's value is passed as the current value and the held level's
                // value as the target, each 0 when its level is missing. For example, required 2
                // and held 4 with totalProficiencyLevel 5 give animateProgress the values 2, 4 and
                // 5.
                var currentValue = item.requiredProficiencyLevelBean?.proficiencyValue ?: 0
                var targetValue = item.heldProficiencyLevelBean?.proficiencyValue ?: 0
                var totalCount = item.totalProficiencyLevel

                SkillProgressUtils.animateProgress("", binding.userInfo.seek, false ,currentValue, targetValue, totalCount, binding.userInfo.markerContainer, binding.userInfo.currentText)

                binding.root.setOnClickListener { onItemClick(checkInsClickHandler, this , it)  }


                CheckInsHelpers.animateArrow(binding.viewUnEvaluatedCheckInSkillItem, checkInsBean , checkInConversationBean )
            }
            binding.avatar.background.setTint(ThemeUtil.primaryColor)
        }

        private fun onItemClick(clickHandler: CheckInsClickHandler, holder: SkillViewHolder, view : View)   {
            clickHandler.onCheckInClick(holder.adapterPosition)
        }
    }

    // TASK
    private class TaskViewHolder(private val binding: CheckInItemBinding2) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(checkInsBean: CheckInsBean?, item: CheckInTaskBean?, clickHandler: CheckInsClickHandler, checkInConversationBean: CheckInConversationBean, selectedPosition: Int?) {
            if(selectedPosition == null || selectedPosition != adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.primary_background_color)
            }
            else {
                binding.root.setBackgroundResource(R.drawable.selected_background)
            }
            if (checkInsBean != null && item != null) {
                binding.setCheckIns(checkInsBean)
                binding.setCheckInTask(item)
                binding.root.setOnClickListener { onItemClick(clickHandler, this , it)  }

                // The arrow update sits inside this branch, so it runs only when the task bean is
                // present.
                if(checkInsBean.checkInTaskBean != null) {
                    // The owner's streamUrl is formatted into from_person, and its length is kept
                    // so applyPersonLink can mark the trailing name. The string resource must
                    // therefore end with the inserted value.
                    var label = AppContext.getResources().getString(R.string.from_person).format(checkInsBean.checkInTaskBean!!.owner.streamUrl)
                    var length = checkInsBean.checkInTaskBean!!.owner.streamUrl.length
                    // The current user is shown as "you" instead of by name
                    if(SecurePrefs.getInstance().getString("userId") == checkInsBean.checkInTaskBean!!.owner.identifier) {
                        label = AppContext.getResources().getString(R.string.from_person).format(AppContext.getResources().getString(R.string.you))
                        length = AppContext.getResources().getString(R.string.you).length
                    }
                    binding.name.text = CheckInsHelpers.applyPersonLink(clickHandler, checkInsBean.checkInTaskBean!!.owner, label, length)
                    // LinkMovementMethod is what delivers taps on the TextView to PersonClickSpan.
                    // Without it the span is drawn but never receives clicks.
                    binding.name.movementMethod = LinkMovementMethod.getInstance()

                    CheckInsHelpers.animateArrow(binding.viewUnEvaluatedCheckInTaskItem, checkInsBean, checkInConversationBean)
                }
            }
            binding.avatar.background.setTint(ThemeUtil.primaryColor)
        }

        private fun onItemClick(clickHandler: CheckInsClickHandler, holder: TaskViewHolder, view : View)   {
            clickHandler.onCheckInClick(holder.adapterPosition)
        }
    }

    // IMPRESSION
    private class ImpressionViewHolder(private val binding: CheckInItemBinding5) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(checkInsBean: CheckInsBean?, item: CheckInImpressionBean?, clickHandler: CheckInsClickHandler, checkInConversationBean: CheckInConversationBean, selectedPosition: Int?) {
            if(selectedPosition == null || selectedPosition != adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.primary_background_color)
            }
            else {
                binding.root.setBackgroundResource(R.drawable.selected_background)
            }
            if (checkInsBean != null && item != null) {
                binding.setCheckIns(checkInsBean)
                binding.setImpression(item)
                binding.root.setOnClickListener { onItemClick(clickHandler, this , it)  }

                if(checkInsBean.checkInImpressionBean != null) {
                    // Follows the same pattern as task rows, using person_label and submittedBy.
                    // The link covers the last length characters, so the inserted name has to end
                    // the formatted text.
                    var label = AppContext.getResources().getString(R.string.person_label).format(checkInsBean.checkInImpressionBean!!.submittedBy.streamUrl)
                    var length = checkInsBean.checkInImpressionBean!!.submittedBy.streamUrl.length
                    // The current user is shown as "you" instead of by name
                    if(SecurePrefs.getInstance().getString("userId") == checkInsBean.checkInImpressionBean!!.submittedBy.identifier) {
                        label = AppContext.getResources().getString(R.string.person_label).format(AppContext.getResources().getString(R.string.you))
                        length = AppContext.getResources().getString(R.string.you).length
                    }
                binding.locationLabel.text = CheckInsHelpers.applyPersonLink(clickHandler, checkInsBean.checkInImpressionBean!!.submittedBy, label, length)
                binding.locationLabel.movementMethod = LinkMovementMethod.getInstance()

                CheckInsHelpers.animateArrow(binding.viewUnEvaluatedCheckInImprItem , checkInsBean, checkInConversationBean)
                }



            }
            binding.avatar.background.setTint(ThemeUtil.primaryColor)
        }

        private fun onItemClick(clickHandler: CheckInsClickHandler, holder: ImpressionViewHolder, view : View)   {
            clickHandler.onCheckInClick(holder.adapterPosition)
        }
    }

    // NOTE
    private class NoteViewHolder(private val binding: CheckInItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(checkInsBean: CheckInsBean?, item: CheckInNoteBean?, clickHandler: CheckInsClickHandler, checkInConversationBean: CheckInConversationBean, selectedPosition: Int?) {
            if(selectedPosition == null || selectedPosition != adapterPosition) {
                binding.root.setBackgroundResource(R.drawable.primary_background_color)
            } else {
                binding.root.setBackgroundResource(R.drawable.selected_background)
            }
            if (checkInsBean != null && item != null) {
                binding.setCheckIn(checkInsBean)
                binding.setCheckInNote(item)
                // The icon and the row have separate listeners: the icon reports the note, and the
                // rest of the row reports the check-in position.
                binding.statusIcon.setOnClickListener { onNoteActionClick(checkInsBean, clickHandler, this , it) }
                binding.root.setOnClickListener { onItemClick(clickHandler, this , it)  }



                CheckInsHelpers.animateArrow(binding.viewUnEvaluatedCheckInNoteItem, checkInsBean , checkInConversationBean )
            }
            binding.avatarView.background.setTint(ThemeUtil.primaryColor)
        }

        private fun onItemClick(clickHandler: CheckInsClickHandler, holder: NoteViewHolder, view : View)   {
            clickHandler.onCheckInClick(holder.adapterPosition)
        }

        private fun onNoteActionClick(bean: CheckInsBean, clickHandler: CheckInsClickHandler, holder: NoteViewHolder, view : View)   {
            // Uses the bean captured at bind time, and reports nothing when that row has no note
            // bean.
            if(bean.checkInNoteBean != null) {
                clickHandler.onNoteClick(holder.adapterPosition, bean.checkInNoteBean!!.noteId)
            }
        }
    }

    /**
     * Declared with a plain ViewBinding, but bind casts it to CheckinsHeaderItemBinding, which
     * matches the only binding onCreateViewHolder gives this holder.
     */
    class HeaderViewHolder(private val binding: ViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: CheckInsBean?) {
            // Beans that are not headers leave the label text as it was.
            if(bean != null && bean.isHeader) {
                (binding as CheckinsHeaderItemBinding).label.text = bean.headerText
            }
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // -1 is RecyclerView's NO_POSITION, so it is answered false before the list is read.
        if (itemPosition == -1 ) { return false }
        return list.getItem(itemPosition)?.isHeader ?: false
    }

    /**
     * Walks backwards from itemPosition to the nearest header. For example, with headers at 0 and
     * 5, position 7 checks 7, 6 and 5 and returns 5. If no header is found above the row, the loop
     * stops below 0 and returns 0 whether or not 0 is a header; an input of -1 also returns 0.
     */
    override fun getHeaderPosition(itemPosition: Int): Int {
        var itemPosition = itemPosition
        while (!isHeader(itemPosition)) {
            itemPosition -= 1
            if (itemPosition < 0) {
                itemPosition = 0
                break
            }
        }
        return itemPosition
    }

    override fun getItemCount(): Int {
        return list.getCount()
    }

    override fun getItemViewType(position: Int): Int{
        // topicType doubles as the view type, so it has to be one of the values onCreateViewHolder
        // handles.
        return list.getItem(position)?.topicType ?: -1
    }

    // ---------------------
    // Helpers
    // ---------------------

    companion object CheckInsHelpers{
        // Makes the trailing `length` characters of the label a clickable, coloured link to the person
        private fun applyPersonLink(clickHandler: CheckInsClickHandler, person: Person, label: String, length: Int) : Spannable {
            val spannable = Spannable.Factory.getInstance().newSpannable(label)
            // For example, a 12-character label whose name is 3 characters gives start 9 and end
            // 12. length must not exceed label.length, or start goes negative and setSpan rejects
            // the range.
            val start = label.length - length
            val end = label.count()
            // Both spans share the same range: the click span handles taps and the foreground span
            // applies the actionable colour.
            val span = PersonClickSpan(person, clickHandler)
            spannable.setSpan(span, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ThemeUtil.actionableColor), start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }


        /**
         * Holds the person and the handler for the span's lifetime, and forwards taps only when
         * the person has an identifier.
         */
        class PersonClickSpan(private val person: Person, private val clickHandler: CheckInsClickHandler) : ClickableSpan() {
            override fun onClick(widget: View) {
                if(person.identifier != null) {
                    clickHandler.onPersonClick(person)
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link styling, and the underline is then switched off
                // so that only the colour marks the link.
                ds.isUnderlineText = false
            }
        }

        /**
         * Slides the arrow view to translationX 0 over 250 ms when the conversation status is 200,
         * canEndCheckIn is true and the check-in's associationId is empty. Otherwise it sets the
         * view's rotation and shifts it 4 dp. The isRtl resource picks the direction: in RTL
         * layouts the arrow is turned 180 degrees and shifted +4 dp, and in LTR layouts it gets
         * rotation 0 and -4 dp.
         */
        private fun animateArrow(view: View, checkInsBean: CheckInsBean, checkInConversationBean: CheckInConversationBean){
            if(AppContext.getResources().getBoolean(R.bool.isRtl)){
                if( checkInConversationBean.checkInConversationStatus == 200 && checkInConversationBean.canEndCheckIn == true && checkInsBean.associationId.equals("")) {
                    view.animate().translationX(0f).duration = 250
                    LogUtil.logLong(
                            "CHECKINS", checkInsBean.topicType.toString() + " Checkinadapter show"
                    )
                } else{
                    view.rotation = 180f
                    view.animate().translationX(DimensionUtils.dpToPx(view.context, 4).toFloat()).duration = 250
                    LogUtil.logLong("CHECKINS", checkInsBean.topicType.toString()  + " Checkinadapter hide")
                }
            }else{
                if( checkInConversationBean.checkInConversationStatus == 200 && checkInConversationBean.canEndCheckIn == true && checkInsBean.associationId.equals("")) {
                    view.animate().translationX(0f).duration = 250
                    LogUtil.logLong("CHECKINS", checkInsBean.topicType.toString()  + " Checkinadapter show")
                } else{
                    view.rotation = 0f
                    view.animate().translationX(DimensionUtils.dpToPx(view.context, 4).toFloat() * -1).duration = 250
                    LogUtil.logLong("CHECKINS", checkInsBean.topicType.toString()  + " Checkinadapter hide")
                }
            }
        }
    }

    // ---------------------
    // Listener
    // ---------------------

    interface CheckInsClickHandler{
        fun onCheckInClick(position: Int)
        /**
         * Called from task owner and impression submitter links, and only for people whose
         * identifier is not null.
         */
        fun onPersonClick(person: Person)
        /**
         * id is the row's noteId. This is called only from the note row's status icon.
         */
        fun onNoteClick(position: Int, id: String)
    }
}
