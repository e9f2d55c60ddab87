/*
 * Backs an autocomplete field with person suggestions fetched through PostImpressionViewModel.
 * Filtering calls searchPersons with the typed text, and publishResults then replaces the persons
 * list that getCount, getItem and getView read. A tap on a row reports that person through
 * ClickHandler. ArrayAdapter's own storage is never filled; every read goes to persons.
 */
package com.garrinix.screens.impression.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filter.FilterResults
import androidx.databinding.DataBindingUtil
import app.async.Result
import app.impressions.PostImpressionViewModel
import com.garrinix.spc.R
import app.model2.MediaTrack as Person
import app.binding2.AvatarItemBinding
import com.garrinix.util.AppshellConfiguration
class PersonSuggestionAdapter(
    private val leaveImpressionViewModel: PostImpressionViewModel,
    context: Context,
    mList: ArrayList<Person>,
    private val mClickHandler: ClickHandler
) : ArrayAdapter<Person>(context, 0) {

    private var persons = mList
    /**
     * One filter instance is returned for every getFilter call.
     */
    private val personFilter: PersonFilter = PersonFilter()

    override fun getItem(position: Int): Person {
        return persons[position]
    }

    interface ClickHandler {
        fun onPersonSelected(searchAutoSuggestBean: Person)
    }

    override fun getFilter(): Filter {
        return personFilter
    }

    inner class PersonFilter : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            // A chosen suggestion is written into the field as the person's name.
            return (resultValue as Person).name
        }

        /**
         * Runs on Filter's worker thread, so searchPersons is called synchronously there; a null
         * constraint or any non-success result yields empty results with count 0.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val results = FilterResults()
            if (constraint != null) {
                val personResponse = leaveImpressionViewModel.searchPersons(constraint.toString())

                if (personResponse is Result.Success) {
                    results.values = personResponse.data
                    results.count = personResponse.data.size
                }
            }
            return results
        }

        /**
         * Runs on the UI thread, and null values empty the list. A count above zero refreshes the
         * dropdown, while zero invalidates it so the old data is treated as gone.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null)
                persons = results.values as ArrayList<Person>
            else persons = ArrayList()

            if (results != null) {
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getCount(): Int {
        return persons.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled row carries its binding in the root's tag, which is set below, so each row
        // view is inflated only once.
        val binding =
            if (convertView == null) {
                val layoutInflater = LayoutInflater.from(context)
                DataBindingUtil.inflate<AvatarItemBinding>(layoutInflater,
                    R.layout.impression_search_person_item, parent, false)!!
            } else {
                convertView.tag as AvatarItemBinding
            }
        binding.root.tag = binding

        AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.actionText,
            persons[position].imageUrl,
            R.drawable.ic_person_gray)

        val person = persons[position]

        binding.includedLayout.text = person.name
        // The listener is replaced on every bind, so a recycled row reports the person it
        // currently shows.
        binding.root.setOnClickListener {
            mClickHandler.onPersonSelected(person)
        }

        return binding.root
    }
}
