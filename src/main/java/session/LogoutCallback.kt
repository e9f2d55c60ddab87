package session

/**
 * Told when SPCViewModel.logout has ended the session. returnLaunchUrl is the page the server
 * names to open after a global logout, or null.
 */
fun interface LogoutCallback {
    fun onLogoutComplete(returnLaunchUrl: String?)
}
