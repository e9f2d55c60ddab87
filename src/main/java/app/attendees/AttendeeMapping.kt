/*
 * Turns attendee API data into UI models: toAttendees maps each registration and gets its avatar
 * URL from pickAvatarUrl, which takes the first size that is set.
 */
package app.attendees

import app.feed.addFileHash
import app.feed3.UserInfoApiModel
import detailviewmodel.Avatarimages

/**
 * Tries medium, then small, tiny, large. Returns null when no size is set; otherwise the chosen
 * URL goes through addFileHash.
 */
fun pickAvatarUrl(avatarimages: Avatarimages?): String? {
    val url = when {
        avatarimages == null -> {
            null
        }

        avatarimages.medium != null -> {
            avatarimages.medium
        }

        avatarimages.small != null -> {
            avatarimages.small
        }

        avatarimages.tiny != null -> {
            avatarimages.tiny
        }

        avatarimages.large != null -> {
            avatarimages.large
        }

        else -> null
    }
    if (url != null) {
        return url.addFileHash()
    }
    return url
}

/**
 * Works on a nullable receiver, so a null model or null registrations give an empty list;
 * otherwise there is one entry per registration, in order, with name, image and handle null when
 * registerUser is null.
 */
fun AttendeesApiModel?.toAttendees(): List<AttendeeUIModel> {
    val list = mutableListOf<AttendeeUIModel>()
    if (this != null) {
        registrations?.forEach {
            val user: UserInfoApiModel? = it.registerUser
            list.add(
                AttendeeUIModel(
                    id = it.id,
                    state = it.state,
                    trainingId = it.trainingId,
                    fullName = user?.fullName,
                    imageURL = pickAvatarUrl(user?.avatarimageUrls),
                    handle = user?.handle
                )
            )
        }
    }
    return list
}
