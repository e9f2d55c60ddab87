package app.offering

import app.poll.PollApiModel
import app.poll.PollItem
import app.poll.PollOptionItem

/**
 * Returns item's first question text
 */
fun PollItem.getFirstGroupName(): String {
    // An empty string stands in when questionLanguages, its first entry, or that entry's question
    // is null.
    return questionLanguages?.firstOrNull()?.question ?: ""
}

/**
 * Returns slot's answer that was submitted as in PollAttempts API
 * Returns null if no answer submitted.
 */
fun PollItem.findMatchingSlot(): PollOptionItem? {
    var matchingSlot: PollOptionItem? = null
    // A null pollAttempts list does not return here; the loop then matches nothing and null is
    // returned.
    if (pollAttempts?.isEmpty() == true) {
        return matchingSlot
    }

    // Only the first attempt's first selected option is compared, and the first slot with that
    // optionId wins.
    pollOptionItems?.forEach { slot ->
        pollAttempts?.get(0)?.let { pollAttempt ->
            if (pollAttempt.selectedOptions?.firstOrNull() == slot.id) {
                matchingSlot = slot
                return matchingSlot
            }
        }
    }
    return matchingSlot
}

fun PollApiModel.hasSingleEntry() = pollItems?.size == 1
