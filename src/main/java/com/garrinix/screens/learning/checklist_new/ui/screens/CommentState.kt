/*
 * Lists the three states a comment can be in: INIT, EDIT and POST.
 */
package com.garrinix.screens.learning.checklist_new.ui.screens

enum class CommentState {
    INIT,
    EDIT,
    POST
}
