/*
 * Names five feed kinds: the four in DefaultFeedType, plus Custom.
 */
package com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel

enum class FeedType {
    TodayUserLearning, TeamLearning, Featured, MyAssignment, Custom
}
