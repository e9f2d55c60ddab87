/*
 * Passes login requests straight to LoginRepository and returns its LiveData unchanged; messages
 * is a public MutableLiveData of LoginEvent and Message pairs that nothing here posts to.
 */
package app.di.repositories

import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import com.garrinix.screens.login.loginmvvm.LoginEvent
import event.EventPair

class LoginViewModel constructor(private val loginRepository: LoginRepository) : ViewModel() {

    val messages = MutableLiveData<EventPair<LoginEvent, Message>>()

    fun login(password: String): LiveData<Resource2<Int>> {
        return loginRepository.login(password)
    }

}
