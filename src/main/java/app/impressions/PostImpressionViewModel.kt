/*
 * Gathers the parts of an impression being composed and posts it. The screen sets the comment,
 * visibility, badge, rating and selectedPersons. postImpression packs these into one
 * PostImpressionBean and sends the outcome to postResult. Badges are read from
 * ImpressionRepository once and then cached.
 */
package app.impressions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.async.Result
import app.services.ImpressionListFetcher
import app.services.PostImpressionFetcher
import com.garrinix.screens.impression.data.PostImpressionBean
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.SingleLiveEvent
import di.factory.ImpressionRepository
import app.model2.MediaTrack

class PostImpressionViewModel(
        private val searchPersonUseCase: ImpressionListFetcher,
        private val postImpressionUseCase: PostImpressionFetcher
) : ViewModel() {

    var comment: String? = null
    private var rating: String? = null
    val selectedBadge = MutableLiveData<BadgesBean?>()
    val badgeIndex = MutableLiveData<Int?>().apply {
        value = null
    }

    private var badges: ArrayList<BadgesBean>? = null

    val publicVisibility = "PUBLIC"
    val privateVisibility = "PRIVATE_FEEDBACK"

    val visibility = MutableLiveData<String>().apply {
        value = publicVisibility
    }

    val postResult = SingleLiveEvent<Result<String>>()
    val selectedPersons = ArrayList<MediaTrack>().apply {
        clear()
    }
    val selectedPersonsLiveData = MutableLiveData<List<MediaTrack>>()
    val selectedPersonsObservable: LiveData<List<MediaTrack>>
        get() = selectedPersonsLiveData
    val commentLiveData = MutableLiveData<String>()

    /**
     * Loads the badge list on the first call and returns that same cached list afterwards, so
     * flags set on its items carry over between calls.
     */
    fun getBadges(): ArrayList<BadgesBean> {
        if (badges == null) {
            badges = ImpressionRepository.getBadges()
        }
        return badges!!
    }

    /**
     * comment must be set and visibility must hold a value before this call, or it throws.
     * rewardPoints receives the selected badge index unchanged.
     */
    fun postImpression() {
        postImpressionUseCase.execute(
                false,
                PostImpressionBean(
                        impressionTo = selectedPersons,
                        impressionPrivacy = visibility.value!!,
                        impressionText = comment!!,
                        selectedBadge = selectedBadge.value,
                        rewardPoints = badgeIndex.value,
                        npsRating = this.rating
                ),
                postResult
        )
    }

    /**
     * Clears isSelected on cached badges whose id matches the selected badge. It does nothing if
     * no badge is selected or the badges were never loaded, and selectedBadge itself is left
     * unchanged.
     */
    fun resetBadgeSelections() {
        try {
            if (selectedBadge.value != null
                    && badges != null
            ) {
                badges!!.filter { it.badgeId == selectedBadge.value!!.badgeId }
                        .forEach { badge ->
                            badge.isSelected = false
                        }
            }
        } catch (e: NullPointerException) {
            // nothing to do, just prevent from crashing
        }
    }

    /**
     * Replaces the fetcher's impressions list with the current selectedPersons, then runs the
     * search through executeSync and returns its result.
     */
    fun searchPersons(searchText: String): Result<ArrayList<MediaTrack>> {
        searchPersonUseCase.impressions.run {
            clear()
            addAll(selectedPersons)
        }

        return searchPersonUseCase.executeSync(
                true,
                searchText
        )
    }

    /**
     * Maps 0, 1 and 2 to the three rating codes sent as npsRating. Any other value sets the rating
     * to null.
     */
    fun setRating(rating: Short) {
        when (rating.toInt()) {
            0 -> {
                this.rating = "HPY"
            }
            1 -> {
                this.rating = "NEU"
            }
            2 -> {
                this.rating = "SAD"
            }
            else -> {
                this.rating = null
            }
        }
    }
}
