/*
 * Names four feed kinds; FeedType holds these same four plus Custom.
 */
package com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel

enum class DefaultFeedType {
    TodayUserLearning, TeamLearning, Featured, MyAssignment
}
