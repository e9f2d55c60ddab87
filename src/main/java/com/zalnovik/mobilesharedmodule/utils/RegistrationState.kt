/*
 * Lists seven registration states; name() returns the lowercase constant names.
 */
package com.zalnovik.mobilesharedmodule.utils

enum class RegistrationState {
    approved,
    pending,
    rejected,
    unregistered,
    mark_as_completed,
    completed,
    all,
}
