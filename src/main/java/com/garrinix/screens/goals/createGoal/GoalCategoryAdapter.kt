/*
 * Shows each StatusInfo of a CategoryList as a tinted radio row and reports taps to
 * OnCategorySelectedListener by adapter position.
 */
package com.garrinix.screens.goals.createGoal

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioOptionItemBinding
import com.garrinix.util.ThemeUtil
import app.accessibility.AccessibilityUtil
import app.model2.CategoryList
import app.model2.StatusInfo

class GoalCategoryAdapter(private val goalCategoriesBean: CategoryList,
    private val listener: OnCategorySelectedListener) : RecyclerView.Adapter<GoalCategoryAdapter.GoalCategoryViewHolder>() {

  override fun onBindViewHolder(holder: GoalCategoryViewHolder, position: Int) {
    goalCategoriesBean.list[position].apply {
      holder.bind(position, this)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoalCategoryViewHolder(
      RadioOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  override fun getItemCount() = goalCategoriesBean.list.size

  inner class GoalCategoryViewHolder(private val binding: RadioOptionItemBinding) : RecyclerView.ViewHolder(
      binding.root) {
    fun bind(position: Int, item: StatusInfo) {
      binding.radioButton.text = item.secondaryLabel
      binding.radioButton.buttonTintList = ColorStateList.valueOf(ThemeUtil.primaryColor)
      // The checked state comes only from the item's own two fields, so a tap shows no change
      // until the listener updates the data and the row is rebound.
      binding.radioButton.isChecked = item.primaryLabel == item.color
      // The position is captured at bind time, so the reported index is the one this row had when
      // it was last bound.
      binding.root.setOnClickListener { listener.onCategorySelected(position) }
      // Only the first row triggers an announcement, and it repeats each time that row is rebound.
      if (position == 0) {
        AccessibilityUtil.announce(binding.radioButton, item.secondaryLabel)
      }
    }
  }

  interface OnCategorySelectedListener {
    fun onCategorySelected(position: Int)
  }
}
