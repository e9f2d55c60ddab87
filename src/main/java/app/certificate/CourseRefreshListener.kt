/*
 * Reloads the certificate detail fragment when the congratulations screen reports done.
 */
package app.certificate

import app.norrevio.CongratsFragment

class CourseRefreshListener(private val fragment : CurrCertDetailFragment) : CongratsFragment.Companion.Callback {
    override fun onDone() {
        fragment.reload()
    }

}
