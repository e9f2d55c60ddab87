package com.garrinix.screens.share

import app.model2.JobPosting
import app.json2.TypeToken

/**
 * Adds nothing of its own; all behaviour comes from TypeToken typed to JobPosting.
 */
class ShareListItem : TypeToken<JobPosting>() {
}
