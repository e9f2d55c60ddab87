/*
 * Lists five task actions, each carrying a numeric id, a localized title and an action key.
 * REQUEST_EVALUATION and RE_REQUEST_EVALUATION share all three values, APPROVE and
 * REQUEST_RE_EXAMINATION share id 17 but differ in title and key, and MARK_COMPLETE shares the
 * markComplete key with the evaluation requests.
 */
package com.garrinix.screens.learning.taskMVVM.ui.screens

import com.garrinix.R
import com.garrinix.util.AppContext

enum class TaskActionType {
    REQUEST_EVALUATION, RE_REQUEST_EVALUATION, MARK_COMPLETE, APPROVE,REQUEST_RE_EXAMINATION;

    val id: Int
        get() = when (this) {
            REQUEST_EVALUATION, RE_REQUEST_EVALUATION -> 18
            MARK_COMPLETE -> 4
            APPROVE,REQUEST_RE_EXAMINATION -> 17
        }

    val title: String
        get() = when (this) {
            // Titles are looked up from app resources on every access instead of being stored in
            // the constant.
            REQUEST_EVALUATION, RE_REQUEST_EVALUATION -> AppContext.getResources().getString(R.string.request_approval)
            MARK_COMPLETE -> AppContext.getResources().getString(R.string.mark_task_complete)
            REQUEST_RE_EXAMINATION -> AppContext.getResources().getString(R.string.request_re_examination)
            APPROVE -> AppContext.getResources().getString(R.string.approve_task)
        }

    val actionKey: String
        get() = when (this) {
            REQUEST_EVALUATION, RE_REQUEST_EVALUATION,MARK_COMPLETE -> "markComplete"
            APPROVE -> "signoff"
            REQUEST_RE_EXAMINATION -> "reject"
        }
}
