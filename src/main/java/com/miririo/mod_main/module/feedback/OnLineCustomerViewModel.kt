/*
 * Sends one customer-service question per call to the repository and publishes the answer. ask
 * signs a map holding only the message with MD5Util.sign, and on success posts the answer text to
 * answerLiveData. A failure only shows its error message and adds nothing to the chat.
 */
package com.miririo.mod_main.module.feedback

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository

class OnLineCustomerViewModel : BaseViewModel() {

    private val repository by lazy { UserRepository.getInstance() }

    /**
     * The customer service's answers, one per question sent.
     */
    val answerLiveData = MutableLiveData<String>()

    fun ask(message: String) {
        launchOnlyResult(
            block = { repository.getAnswer(MD5Util.sign(hashMapOf("message" to message))) },
            onSuccess = { answerLiveData.value = it.answer },
            onError = { showMsg.value = it.errMsg }
        )
    }
}
