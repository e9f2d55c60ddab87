/*
 * Binds paged team-member search results into list cards. Each card shows the person's name, job
 * title, direct team count, location with the current time in their zone, and avatar. It also
 * shows a status line driven by overdue and pending activity counts, a more-options badge and a
 * conditional icon. `ViewHolder.bind` first attaches click handlers that forward to
 * `ItemListener`, then fills the views through `bindDetails` and `bindAddButton`. `DiffCallback`
 * matches rows by `personId` and compares their contents with `==`. The lazy fields read
 * configuration and preferences once per adapter, on first use.
 */
package com.garrinix.screens.myteam.myTeamNew

import app.accessibility.AccessibilityUtil.setAccessibilityImportant
import app.accessibility.AccessibilityUtil.setRoleDescription
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.CardItemBinding
import com.garrinix.lms_hub.R
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.CircleImageView
import com.garrinix.util.SecurePrefs
import paging.BasePagingAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.model2.FeatureFlags
import app.model2.LocalizedDate

/**
 * `impressionIds` is held by reference and checked on every bind, so a change to the list shows
 * only in rows that are bound again afterwards.
 */
class MyTeamAdapter(val listener: ItemListener, private val impressionIds: List<String>) :
    BasePagingAdapter<MyTeamSearchResults, MyTeamAdapter.ViewHolder>(
        DiffCallback()
    ) {

    /**
     * Resolved once on first access, so this adapter keeps the same `FeatureFlags` object for its
     * whole life.
     */
    private val session: FeatureFlags by lazy {
        AppshellConfiguration.getInstance().funcBean
    }

    private val prefs: SecurePrefs by lazy {
        SecurePrefs.getInstance()
    }
    /**
     * Cached on first use, which means every later `bindAddButton` call uses the same answer.
     */
    private val canManage: Boolean by lazy {
        session.isImpressionsAvailable
    }

    public inner class ViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Captured from the freshly inflated layout so that `bindDetails` can restore it on a
         * recycled holder whose top margin was set to 0 for an earlier row with no team count.
         */
        private val dateTopMargin: Int =
            (binding.dateView.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        /**
         * The icon is visible only when `canManage` is true and the person's id is in
         * `impressionIds`. Both other paths must set `GONE` explicitly, because a recycled view
         * may still be `VISIBLE` from its previous row. The click reports only
         * `onRemoveClicked()`, with no item attached.
         */
        private fun bindAddButton(personItem: MyTeamSearchResults) {
            if (canManage) {
                //Check if already in the list
                if (impressionIds.contains(
                        personItem.basicProfile?.personId
                    )
                ) {
                    setAccessibilityImportant(binding.iconView, true)
                    binding.iconView.contentDescription =
                        AppContext.getResources().getString(R.string.deselect)
                    binding.iconView.imageTintList = ThemeUtil.primaryTint
                    binding.iconView.visibility = View.VISIBLE
                    binding.iconView
                        .setOnClickListener { onAddClick(this@MyTeamAdapter, it) }
                } else {
                    binding.iconView.visibility = View.GONE
                }
            } else {
                binding.iconView.visibility = View.GONE
            }
        }

        /**
         * The default profile drawable is set when the URL is null or does not start with "http".
         * `loadThumbnail` is called afterwards in every case.
         */
        private fun bindPicture(pictureURL: String?, personImage: CircleImageView?) {
            //Default picture
            if (pictureURL == null || !pictureURL.startsWith("http")) {
                personImage!!.setImageResource(com.garrinix.lms_hub.R.drawable.ic_profile)
            }
            //Load profile picture
            AppshellConfiguration.getInstance().loadThumbnail(personImage, pictureURL, false)
        }

        /**
         * Builds "location, zoneId: time". For example, locationName "Paris", zone "Europe/Paris"
         * and a formatted time of "14:05" give "Paris, Europe/Paris: 14:05". A null or empty
         * location drops the prefix. The time is taken when the row is bound and is not refreshed.
         */
        private fun bindLocation(
            timeZoneJavaId: String?,
            location: AppCompatTextView,
            locationName: String?
        ) {
            var locationName = locationName
            if (!locationName.isNullOrEmpty()) {
                locationName += ", "
            } else {
                locationName = ""
            }
            //Current time in the person's time zone
            val timezone = timeZoneJavaId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            val sdf: DateFormat =
                SimpleDateFormat(LocalizedDate.getTimePattern(), Locale.getDefault())
            sdf.timeZone = timezone
            val time = sdf.format(Date())
            // If the formatted time is empty, only the location prefix is shown, including its
            // trailing ", ".
            val timeTxt =
                if (!TextUtils.isEmpty(time)) "$locationName$timeZoneJavaId: $time" else locationName
            location.text = timeTxt
        }

        private fun bindDetails(personItem: MyTeamSearchResults) {
            //Set status
            val letToRight: Boolean = AppContext.getResources().getBoolean(R.bool.orientation);
            // Status priority is overdue, then pending, then all done, with null counts read as 0.
            // For example, overdue 0 and pending 3 gives the `remaining_activities` text in the
            // negative colour. Each branch sets the drawable, text, text colour and tint, so
            // nothing carries over from a recycled row.
            if ((personItem.overdueActivitiesCnt ?: 0) > 0) {
                if(letToRight)
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat, 0)
                else
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_repeat, 0, 0, 0)
                val color: Int = ResourcesCompat.getColor(
                    AppContext.getResources(), R.color.darkRed, null
                )
                binding.dateView.text =
                    AppContext.getResources().getString(R.string.history_tab_title)
                binding.dateView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.darkRed
                    )
                )
                TextViewCompat.setCompoundDrawableTintList(
                    binding.dateView,
                    ColorStateList.valueOf(color)
                )
            } else if ((personItem.pendingActivitiesCnt ?: 0) > 0) {
                if(letToRight)
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeat, 0)
                else
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_repeat, 0, 0, 0)
                val color: Int = ResourcesCompat.getColor(
                    AppContext.getResources(),
                    R.color.activity_status_negative,
                    null
                )
                binding.dateView.text =
                    AppContext.getResources().getString(R.string.remaining_activities)
                binding.dateView.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    binding.dateView,
                    ColorStateList.valueOf(color)
                )
            } else {
                if(letToRight)
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bookmark, 0)
                else
                    binding.dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark, 0, 0, 0)
                val green: Int = ResourcesCompat.getColor(
                    AppContext.getResources(),
                    R.color.activity_status_positive,
                    null
                )
                binding.dateView.text = AppContext.getResources().getString(R.string.all_done)
                binding.dateView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.activity_status_positive
                    )
                )
                TextViewCompat.setCompoundDrawableTintList(
                    binding.dateView,
                    ColorStateList.valueOf(green)
                )
            }
            binding.nameView.text =
                personItem.basicProfile?.fullName
            //Set title
            if (personItem.basicProfile?.jobTitle.isNullOrEmpty()) {
                //Let root take the space
                binding.titleView.visibility = View.GONE
            } else {
                binding.titleView.text =
                    personItem.basicProfile?.jobTitle
                binding.titleView.visibility = View.VISIBLE
            }
            //Set team count or hide if none
            if ((personItem.basicProfile?.directTeamCount ?: 0) > 0) {
                val teamText = AppContext.getResources()
                    .getString(R.string.team_text)
                val subTitle = personItem.basicProfile?.directTeamCount.toString() + " " + teamText
                binding.countView.text = subTitle
                binding.countView.visibility = View.VISIBLE
                val dateLayoutParams = binding.dateView.layoutParams as ViewGroup.MarginLayoutParams
                if (dateLayoutParams.topMargin != dateTopMargin) {
                    dateLayoutParams.topMargin = dateTopMargin
                    binding.dateView.layoutParams = dateLayoutParams
                }
            } else {
                binding.countView.visibility = View.GONE
                // On non-phone layouts the date moves up by zeroing its top margin; on phones the
                // margin is left as it is. The cast requires `dateView`'s parent to be a
                // `ConstraintLayout`.
                if(!AppshellConfiguration.getInstance().isPhone){
                    val layoutParams = binding.dateView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 0
                    binding.dateView.layoutParams = layoutParams
                }
            }
            //Set location
            bindLocation(
                personItem.basicProfile?.timeZoneJavaId,
                binding.subtitleView,
                personItem.basicProfile?.locationName
            )
            //Set picture
            bindPicture(
                personItem.basicProfile?.pictureURL,
                binding.avatarView
            )
            //Show more menu?
            if (prefs.getString("userId") == personItem.basicProfile?.managerId) {
                binding.badgeView.visibility =
                    if (session.isImpressionsAvailable || session.isNotesEnabled || session.isCheckInsAvailable) View.VISIBLE else View.GONE
            } else {
                binding.badgeView.visibility =
                    if (session.isImpressionsAvailable) View.VISIBLE else View.GONE
            }
        }

        /**
         * The adapter and view arguments are not used; the click is forwarded as
         * `onRemoveClicked()`.
         */
        private fun onAddClick(adapter: MyTeamAdapter?, view: View?) {
            listener.onRemoveClicked()
        }

        /**
         * `view` is the clicked badge and is passed on non-null so the listener can anchor its
         * menu.
         */
        private fun onMoreClick(adapter: MyTeamAdapter?, personItem: MyTeamSearchResults, view: View?) {
            listener.onMoreMenuClicked(personItem, view!!)
        }

        private fun onRootClick(adapter: MyTeamAdapter?, personItem: MyTeamSearchResults, view: View?) {
            listener.onItemClicked(personItem)
        }

        /**
         * Listeners are set again on every bind because their lambdas capture this `personItem`.
         * Without that, a recycled holder would report its previous person.
         */
        fun bind(personItem: MyTeamSearchResults) {
            binding.root
                .setOnClickListener {
                    onRootClick(
                        this@MyTeamAdapter,
                        personItem,
                        it
                    )
                }
            // Gives accessibility services the role "button" for the whole card.
            setRoleDescription(binding.root, "button")
            val badgeView: View = binding.badgeView
            badgeView.setOnClickListener {
                onMoreClick(
                    this@MyTeamAdapter,
                    personItem,
                    it
                )
            }
            // The content description names the person, so each row's more-options badge is
            // announced distinctly.
            badgeView.contentDescription = AppContext.getResources()
                .getString(
                    R.string.action_more_options,
                    personItem.basicProfile?.fullName
                )
            setAccessibilityImportant(badgeView, true)
            bindDetails(personItem)
            bindAddButton(personItem)
        }
    }

    /**
     * Receives the three user actions from the rows: a card tap, a more-options tap with its
     * anchor view, and the icon tap.
     */
    interface ItemListener {
        fun onItemClicked(item: MyTeamSearchResults)
        fun onMoreMenuClicked(item: MyTeamSearchResults, view: View)
        fun onRemoveClicked()
    }

    class DiffCallback : DiffUtil.ItemCallback<MyTeamSearchResults>() {
        /**
         * Rows are the same item when their `personId`s are equal; two rows that both lack a
         * profile also compare as the same.
         */
        override fun areItemsTheSame(oldItem: MyTeamSearchResults, newItem: MyTeamSearchResults): Boolean {
            return oldItem.basicProfile?.personId == newItem.basicProfile?.personId
        }

        override fun areContentsTheSame(oldItem: MyTeamSearchResults, newItem: MyTeamSearchResults): Boolean {
            return oldItem == newItem
        }
    }

    public override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
    ): ViewHolder {
        // `attachToRoot` is false because the `RecyclerView` attaches the holder's view itself.
        val binding: CardItemBinding = CardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //Pick the pagedList item at position
        val pItem: MyTeamSearchResults? = getItem(position)
        // A null item leaves the holder showing whatever it was last bound to.
        if (pItem != null) {
            holder.bind(pItem)
        }
    }
}
