/*
 * Defines a single login event constant, the request to open the forgot-password screen.
 */
package com.garrinix.screens.login.loginmvvm

enum class LoginEvent {
    LAUNCH_FORGOT_PASSWORD_SCREEN
}
