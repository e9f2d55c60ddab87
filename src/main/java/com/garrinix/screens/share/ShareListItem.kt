package com.garrinix.screens.share

import app.model2.JobPosting
import app.json2.b_2

/**
 * Adds nothing of its own; all behaviour comes from b_2 typed to JobPosting.
 */
class ShareListItem : b_2<JobPosting>() {
}
