/*
 * Submits a feedback form through the user repository as a single multipart upload. submitFeedback
 * builds text parts from the content, the contact and whatever parameters
 * ParamTokenUtil.addAuthParams adds. It reads up to three images on the IO dispatcher through
 * imagePart and hands both to uploadMultipart. The outcome reaches the screen through
 * feedbackResult on success or showMsg on failure.
 */
package com.miririo.mod_main.module.feedback

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.miririo.lib_core.ktx.appContext
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.utils.ParamTokenUtil
import com.miririo.mod_main.api.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackViewModel : BaseViewModel() {

    private val repository by lazy { UserRepository.getInstance() }

    /**
     * true once the server has taken the feedback.
     */
    val feedbackResult = MutableLiveData<Boolean>()

    /**
     * Sends the text, the contact and up to three images (content uris) as one multipart request,
     * with the common and the user's parameters.
     */
    fun submitFeedback(content: String, contact: String, images: List<String>) {
        launchOnlyResult(
            block = {
                val params = ParamTokenUtil.addAuthParams(hashMapOf("content" to content, "contact" to contact))
                val map = HashMap<String, RequestBody>()
                params.forEach { (key, value) -> map[key] = value.toString().toRequestBody(TEXT) }
                val parts = withContext(Dispatchers.IO) { images.take(3).mapIndexed(::imagePart) }
                repository.uploadMultipart(map, parts.getOrNull(0), parts.getOrNull(1), parts.getOrNull(2))
            },
            onSuccess = { feedbackResult.value = true },
            onError = { showMsg.value = it.errMsg },
            isShowDialog = true
        )
    }

    private fun imagePart(index: Int, uri: String): MultipartBody.Part {
        // The whole image is read into memory, and a null stream from the resolver throws here and
        // ends the block.
        val bytes = appContext().contentResolver.openInputStream(Uri.parse(uri))!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData("image$index", "image$index.jpg", bytes.toRequestBody(IMAGE))
    }

    private companion object {
        val TEXT = "text/plain".toMediaType()
        val IMAGE = "image/*".toMediaType()
    }
}
