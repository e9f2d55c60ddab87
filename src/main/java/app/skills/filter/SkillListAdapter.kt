/*
 * Binds skills into RecyclerView rows, diffing items by skillId and by equality. Each bind fills
 * the row's name, progress animation, accessibility descriptions, coloured mastery text, and
 * source and group labels chosen from the shared filter map. It also attaches LiveData observers
 * to the row: one for the search query, which highlights the name, and in two-pane mode one for
 * the selected skill, which tints the divider. These observers are tracked per binding, so a
 * recycled row drops its old observer before it gets a new one. Clicks pass the row's skill and
 * its current adapter position to the callback.
 */
package app.skills.filter

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.SkillItemBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import java.util.TreeMap

/**
 * Adapter for displaying the full list of skills.
 */
class SkillListAdapter(private val dataBindingComponent: DataBindingComponent, appExecutors: AppExecutors,  private val callback: (SkillBean, Int) -> Unit, private val query: LiveData<String>, private val lifeCycleOwner: LifecycleOwner,private val selectedItem: LiveData<SkillBean>,private val mTwoPane: Boolean,private val filterMap: MutableLiveData<HashMap<Int, String>>) :
        BaseBindingAdapter<SkillBean, SkillItemBinding>(appExecutors, object : DiffUtil.ItemCallback<SkillBean>() {
            /**
             * Returns true if two items have the same value or false if the contents of the items
             * are different.
             */
            override fun areContentsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
                // Relies on SkillBean's equals, so a row is redrawn only when some compared field
                // differs.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
                // Identity is the skillId alone, so an updated skill with the same id is treated
                // as a changed row, not a new one.
                return oldItem.skillId == newItem.skillId
            }

        }) {
    private val tag = SkillListAdapter::class.java.simpleName

    // Read only inside bindItem, so a change takes effect on rows bound after it.
    private var markerVisible = true

    // Keyed by binding because a recycled binding is bound to a new item; the stale observer,
    // which captured the old item, must be removed or it would keep writing the old name into the
    // reused row.
    private val queryObservers = HashMap<SkillItemBinding, Observer<String>>()
    private val selectionObservers = HashMap<SkillItemBinding, Observer<SkillBean>>()

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SkillItemBinding> {
        val binding = DataBindingUtil.inflate<SkillItemBinding>(LayoutInflater.from(parent.context),
                R.layout.skill_list_item, parent, false, dataBindingComponent)
        // bindItem observes LiveData with binding.lifecycleOwner!!, so the owner must be set here,
        // before any bind.
        binding.lifecycleOwner = lifeCycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out SkillItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs on every bind, not once per view holder, so rebinding a recycled row sets its
        // accessibility action again.
        AccessibilityUtil.setClickActionAndRole(holder.itemView, AppContext.context.getString(R.string.skill_list_adapter_button), "button")
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: SkillItemBinding, item: SkillBean, position: Int) {
        binding.skill = item

        SkillProgressUtils.animateProgress(item.name, binding.progressBar,
                markerVisible, item.requiredProficiencyLevelValue, item.heldProficiencyLevelValue,
                item.maximumProficiencyLevelValue,binding.markerContainer,binding.currentText)
        binding.percentText.contentDescription = AppContext.context.getString(R.string.name) + " " + item.name
        binding.valueText.contentDescription = AppContext.context.getString(R.string.skill_progress) + " " + AppContext.context.getString(R.string.mastered_on_skill)
        // The trailing text gets the same held, target and maximum description as this current
        // text.
        binding.currentText.contentDescription = AppContext.context.getString(R.string.current_proficiency_level) +
                " " +item.heldProficiencyLevelValue + " " + AppContext.context.getString(R.string.target_proficiency_level) +
                " " +item.requiredProficiencyLevelValue +
                AppContext.context.getString(R.string.cursor_max)  +
                " " +item.maximumProficiencyLevelValue
        binding.trailingText.contentDescription = AppContext.context.getString(R.string.current_proficiency_level) +
                " " +item.heldProficiencyLevelValue + " " + AppContext.context.getString(R.string.target_proficiency_level) +
                " " +item.requiredProficiencyLevelValue +
                AppContext.context.getString(R.string.cursor_max)  +
                " " +item.maximumProficiencyLevelValue

        binding.percentText.text = item.name

        //count
        val color = "<font color=" + SkillProgressUtils.getProgressColor(item.progress) + ">" +
                SkillProgressUtils.getProgressText(item.progress) + "</font>"
        val text = "<font color=#7C878E>" + AppContext.context.getString(R.string.mastered) + "</font>" + " " + color

        binding.countText.text = Html.fromHtml(text)

        // Re-highlights this row whenever the query changes. lifecycleOwner is set in
        // createViewHolder, so it is non-null here.
        queryObservers.remove(binding)?.let { query.removeObserver(it) }
        val queryObserver = Observer<String> { newQuery ->
            highlightQuery(item, binding, this,newQuery)
        }
        queryObservers[binding] = queryObserver
        // Once the owner is active, LiveData delivers its current value to the new observer, so
        // the highlight appears at bind time and not only on the next query change.
        query.observe(binding.lifecycleOwner!!, queryObserver)

        // If the map is null, the status and subtitle texts are left as they were, which on a
        // recycled row means the previous item's labels remain.
        filterMap.value?.let { hashMap ->
            if (hashMap[2] != "allSource"){
                // When the filter under key 2 names a specific source, the label comes from
                // SkillProgressUtils.sourceList and the value from the item's own sourceList for
                // that same key.
                binding.statusText.text =  SkillProgressUtils.sourceList[hashMap[2]] + ":"+" "+ item.sourceList[hashMap[2]]
            }else{
                binding.statusText.text = item.sourceType + ":"+" "+ item.sourceName
            }
            if (hashMap[4] != "allGroups"){
                binding.subtitleText.text = AppContext.context.getString(R.string.group)+" "+ SkillProgressUtils.groupList[hashMap[4]]

            }else{
                binding.subtitleText.text = AppContext.context.getString(R.string.group)+" "+item.groupName
            }

        }

        // Selection is tracked only in two-pane mode; in single-pane mode no selection observer is
        // added.
        if (mTwoPane) {
            selectionObservers.remove(binding)?.let { selectedItem.removeObserver(it) }
            val selectionObserver = Observer<SkillBean> { newItem ->
                updateSelection(item, binding, newItem)
            }
            selectionObservers[binding] = selectionObserver
            selectedItem.observe(binding.lifecycleOwner!!, selectionObserver)
        }

        binding.root.setOnClickListener { view ->
            val currentPosition = (view.parent as? RecyclerView)?.getChildAdapterPosition(view)
                    ?.takeIf { it != RecyclerView.NO_POSITION } ?: position
            onItemClick(binding,this, currentPosition, view)

        }
    }

    /**
     * Highlights the portion of the skill name that matches the current search.
     */
    private fun highlightQuery(course: SkillBean, binding: SkillItemBinding,adapter: SkillListAdapter, query: String?) {
        // The contains check means findMatches always receives a query that occurs at least once.
        if (!query.isNullOrBlank() && course.name.contains(query.trim(), ignoreCase=true)){

            val matches = adapter.findMatches(course.name, query.trim())
            val result = SpannableString(course.name)
            for (match in matches) {

                result.setSpan(
                        ForegroundColorSpan(ThemeUtil.primaryColor), match.key, match.value, 0)
            }
            binding.percentText.text = result
        }
        else{

            // Setting plain text also clears spans left from an earlier query on a recycled row.
            binding.percentText.text = course.name

        }

    }



    /**
     * Perform-selection logic for each item when panes are active.
     */
    private fun updateSelection(skill: SkillBean, binding: SkillItemBinding, it: SkillBean?) {
        // A null selection or a different skillId clears the tint, so only the row whose skillId
        // matches the selection keeps the primary tint.
        if (it != null && it.skillId == skill.skillId) {

            binding.divider.backgroundTintList = ThemeUtil.primaryTint
        } else {

            binding.divider.backgroundTintList = null
        }
    }




    private fun onItemClick(binding: SkillItemBinding, adapter: SkillListAdapter, position: Int, view: View) {
        // Reads the skill currently held by the binding. The position is the item's current adapter
        // position when known.
        binding.skill?.let {

            adapter.callback(it, position)


        }
    }


    /**
     * Find all instances of `subString` within `wholeString` to highlight matches for search.
     */
    private fun findMatches(wholeString: String, subString: String): Map<Int, Int> {
        // TreeMap keeps match starts in ascending order; each value is the exclusive end used by
        // setSpan.
        val matches = TreeMap<Int, Int>()
        val queryLength = subString.length

        var index = wholeString.indexOf(subString, 0, ignoreCase=true)
        matches[index] = index + queryLength
        while (index >= 0) {
            // Searching from index + 1 also finds overlapping matches. For example, in "Java and
            // javascript" with "java", the first search gives 0→4, this loop finds 9→13, and then
            // it gets -1 and stops.
            index = wholeString.indexOf(subString, index + 1, ignoreCase=true)
            val end = index + queryLength
            if (index != -1 && end != -1) {

                matches[index] = end
            }
        }
        return matches
    }

    // Rows already on screen keep their markers until they are bound again.
    fun setMarkerVisible(isVisible: Boolean) {
        markerVisible = isVisible
    }

}
