/*
 * Shows the items of one ribbon and picks, for each item, either a content card or a "see all"
 * card. getItemViewType inspects each item, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back and binds it, so all three must agree on the enum
 * ordinals. Clicks are not handled here. They are forwarded to the ClickHandler supplied by the
 * parent adapter, and the see-all case also passes along this ribbon's metadata.
 */
package com.garrinix.screens.recommendation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import app.binding2.CardViewTextBindingBase
import app.binding2.LxpContentItemBinding

class LxpRibbonChildAdapter(
    private val clickHandler: LxpRibbonParentAdapter.ClickHandler,
    private val ribbonMeta: RibbonMetaModel.RibbonMeta
) :
    ListAdapter<LxpContentModel, RecyclerView.ViewHolder>(
        LxpContentDiffCallback()
    ) {

    /**
     * The ordinals of these values serve as the RecyclerView view type ids.
     */
    enum class ViewHolderType {
        SEE_ALL,

        LXP
    }

    /**
     * The cast relies on onCreateViewHolder having built a SeeAllViewHolder for the SEE_ALL
     * ordinal and a ContentViewHolder for every other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ViewHolderType.SEE_ALL.ordinal) {
            val seeAllViewHolder = holder as SeeAllViewHolder
            seeAllViewHolder.bind(
                getItem(position),
                ribbonMeta,
                clickHandler
            )
        } else {
            val contentViewHolder = holder as ContentViewHolder
            contentViewHolder.bind(getItem(position), clickHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding
        return if (viewType == ViewHolderType.SEE_ALL.ordinal) {
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.see_all_item,
                parent,
                false
            )

            SeeAllViewHolder(binding as CardViewTextBindingBase)
        } else {
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.lxp_cell,
                parent,
                false
            )

            ContentViewHolder(binding as LxpContentItemBinding)
        }
    }

    /**
     * An item is drawn as the see-all cell only when both actions and contentFormat are null or
     * empty. For example, actions ["LAUNCH"] with a null contentFormat still yields LXP, because
     * only one of the two is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).actions.isNullOrEmpty() &&
            getItem(position).contentFormat.isNullOrEmpty()
        ) {
            ViewHolderType.SEE_ALL.ordinal
        } else {
            ViewHolderType.LXP.ordinal
        }
    }

    /**
     * Both checks compare whole items with equals. Any changed field therefore makes DiffUtil
     * treat the item as removed and re-added rather than updated in place.
     */
    private class LxpContentDiffCallback : DiffUtil.ItemCallback<LxpContentModel>() {
        override fun areItemsTheSame(
            oldContent: LxpContentModel,
            newContent: LxpContentModel
        ): Boolean {
            return oldContent == newContent
        }

        override fun areContentsTheSame(
            oldContent: LxpContentModel,
            newContent: LxpContentModel
        ): Boolean {
            return oldContent == newContent
        }
    }

    class ContentViewHolder(private val binding: LxpContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(
            clickHandler: LxpRibbonParentAdapter.ClickHandler,
            lxpContentModel: LxpContentModel,
            view: View
        ) {
            clickHandler.onItemClick(lxpContentModel)
        }

        private fun handleActionClick(
            clickHandler: LxpRibbonParentAdapter.ClickHandler,
            lxpContentModel: LxpContentModel,
            view: View
        ) {
            clickHandler.onPrimaryClick(lxpContentModel)
        }

        fun bind(lxpContentModel: LxpContentModel, clickHandler: LxpRibbonParentAdapter.ClickHandler) {
            // View holders are recycled, so this clears any tint left by a placeholder from an
            // earlier bind. The tint is set again below only when a placeholder icon is shown.
            binding.imageView.imageTintList = null
            // Each format picks one icon. The icon becomes the placeholder when imageURL is null
            // or blank, and in every case it is stored on the model as imageURLErrorDrawable.
            // Unknown formats, including null, fall through to the online-course icon.
            when (lxpContentModel.contentFormat) {
                "VIDEOCONTENT" -> {
                    if (lxpContentModel.imageURL.isNullOrBlank()) {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_video
                            )
                        )
                        binding.imageView.imageTintList = ThemeUtil.primaryTint
                    }
                    // The icon is stored before setContentModel runs below, so the model handed to
                    // the binding already carries it.
                    lxpContentModel.imageURLErrorDrawable = R.drawable.ic_video
                }
                "FILE" -> {
                    if (lxpContentModel.imageURL.isNullOrBlank()) {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_document
                            )
                        )
                        binding.imageView.imageTintList = ThemeUtil.primaryTint
                    }
                    lxpContentModel.imageURLErrorDrawable = R.drawable.ic_document
                }
                "URL" -> {
                    if (lxpContentModel.imageURL.isNullOrBlank()) {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_link
                            )
                        )
                        binding.imageView.imageTintList = ThemeUtil.primaryTint
                    }
                    lxpContentModel.imageURLErrorDrawable = R.drawable.ic_link
                }
                else -> {
                    if (lxpContentModel.imageURL.isNullOrBlank()) {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_online_course
                            )
                        )
                        binding.imageView.imageTintList = ThemeUtil.primaryTint
                    }
                    lxpContentModel.imageURLErrorDrawable = R.drawable.ic_online_course
                }
            }

            // The view label is used only when learnerStatus is exactly "completed" and actions
            // contains "LAUNCH". A completed item without LAUNCH, or with null actions, still
            // shows the start label.
            if (lxpContentModel.learnerStatus == "completed" &&
                lxpContentModel.actions?.contains("LAUNCH") == true
            ) {
                binding.button.text = AppContext.getContext().getString(R.string.view)
            } else {
                binding.button.text = AppContext.getContext().getString(R.string.start)
            }
            binding.setContentModel(lxpContentModel)

            // The listeners are replaced on each bind, so a recycled holder reports the item it
            // now shows rather than an earlier one.
            binding.cardView.setOnClickListener {
                handleItemClick(clickHandler, lxpContentModel, it)
            }

            // A click on the card goes to onItemClick, while a click on the button goes to
            // onPrimaryClick.
            binding.button.setOnClickListener {
                handleActionClick(clickHandler, lxpContentModel, it)
            }

            //Setting text color according to theme
            ThemeUtil.applyTextPrimary(binding.button)
        }
    }

    /**
     * Binds the trailing see-all card. It takes no text from the item and only sets the click
     * listener and the title color.
     */
    class SeeAllViewHolder(private val binding: CardViewTextBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleSeeAllClick(
            clickHandler: LxpRibbonParentAdapter.ClickHandler,
            lxpContentModel: LxpContentModel,
            ribbonMetaModel: RibbonMetaModel.RibbonMeta,
            view: View
        ) {
            clickHandler.onSeeAllClick(lxpContentModel, ribbonMetaModel)
        }

        fun bind(
            lxpContentModel: LxpContentModel,
            ribbonMetaModel: RibbonMetaModel.RibbonMeta,
            clickHandler: LxpRibbonParentAdapter.ClickHandler
        ) {

            // The item and the ribbon metadata are captured on each bind, so onSeeAllClick
            // receives the ribbon that owns this card.
            binding.cardView.setOnClickListener {
                handleSeeAllClick(
                    clickHandler,
                    lxpContentModel,
                    ribbonMetaModel,
                    it
                )
            }

            //Setting text color according to theme
            binding.titleText.setTextColor(ThemeUtil.primaryColor)
        }
    }
}
