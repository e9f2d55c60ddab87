/*
 * Shows choices as rows the user can reorder. A long press on a row starts an ItemTouchHelper
 * drag, and onItemMove moves the row on screen through notifyItemMoved. The adapter's submitted
 * list is not reordered by onItemMove itself. For diffing, items are matched by ordinal and
 * compared by equals. attachItemTouchHelper must be called first; until then, long presses start
 * nothing.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChoiceItemBinding3
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.util.ThemeUtil

class ReorderableChoiceAdapter :
    ListAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice, ReorderableChoiceAdapter.ReorderViewHolder>(
            object : DiffUtil.ItemCallback<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>() {
                override fun areItemsTheSame(
                    oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice,
                    newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice
                ): Boolean {
                    return oldItem.ordinal == newItem.ordinal
                }

                override fun areContentsTheSame(
                    oldItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice,
                    newItem: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice
                ): Boolean {
                    return oldItem == newItem
                }
            }
        ),
        OnItemMoveListener {

    // The private setter means the helper can only be set through attachItemTouchHelper.
    var itemTouchHelper: ItemTouchHelper? = null
        private set

    fun attachItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper
    }

    inner class ReorderViewHolder(val binding: ChoiceItemBinding3) : RecyclerView.ViewHolder(binding.root),
        View.OnTouchListener, GestureDetector.OnGestureListener {

        /**
         * Sends this row's touches to a detector that uses the holder's own callbacks.
         */
        private val gestureDetector: GestureDetector = GestureDetector(binding.root.context, this)

        init {
            binding.checkIcon.imageTintList = ThemeUtil.primaryTint
            binding.root.setOnTouchListener(this)
        }

        /**
         * Starts the drag for this row only if a helper has been attached; otherwise the press is
         * ignored.
         */
        override fun onLongPress(e: MotionEvent) {
            itemTouchHelper?.startDrag(this)
        }

        override fun onShowPress(e: MotionEvent) {
        }

        /**
         * The values returned by these callbacks have no effect on the view, because onTouch
         * ignores the detector's result. Long-press detection still runs.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(event)
            // Returning true consumes every touch on the row, so the row root never handles clicks
            // or other touches itself.
            return true
        }
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {
        // Only the choice variable is set, and without executePendingBindings, so the change
        // appears on the next frame.
        holder.binding.setVariable(15, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ReorderViewHolder(ChoiceItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onItemMove(fromPos: Int, toPos: Int) {
        // Each call moves one row to its new position on screen and animates the move.
        notifyItemMoved(fromPos, toPos)
    }
}
