/*
 * Serves both notice screens through the user repository, with every call sending a map signed by
 * MD5Util.sign. loadMessages feeds pageLiveData, loadDetail feeds detailLiveData, and
 * deleteMessage only reports success. Detail and delete both post a TYPE_LIST_REFRESH NoticeEvent
 * on EventBus. That event is how the list learns to reload, since each screen holds its own
 * ViewModel instance.
 */
package com.miririo.mod_main.module.message

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.event.NoticeEvent
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository
import com.miririo.mod_main.bean.MessageBean
import org.greenrobot.eventbus.EventBus

class MessageViewModel : BaseViewModel() {

    private val repository by lazy { UserRepository.getInstance() }

    /**
     * Each page of notices as it arrives; null when a page failed to load.
     */
    val pageLiveData = MutableLiveData<MutableList<MessageBean>?>()

    /**
     * The notice loaded by loadDetail, set only on success.
     */
    val detailLiveData = MutableLiveData<MessageBean>()

    fun loadMessages(page: Int, perPage: Int) {
        launchOnlyResult(
            block = { repository.getMessageList(MD5Util.sign(hashMapOf("page" to page, "perpage" to perPage))) },
            onSuccess = { pageLiveData.value = it.items },
            onError = {
                showMsg.value = it.errMsg
                pageLiveData.value = null
            }
        )
    }

    /**
     * Reading a notice marks it seen on the server, so the list is told to refresh.
     */
    fun loadDetail(id: Int) {
        launchOnlyResult(
            block = { repository.getMessage(MD5Util.sign(hashMapOf("id" to id))) },
            onSuccess = {
                detailLiveData.value = it
                EventBus.getDefault().post(NoticeEvent(NoticeEvent.TYPE_LIST_REFRESH))
            },
            onError = { showMsg.value = it.errMsg },
            isShowDialog = true
        )
    }

    fun deleteMessage(id: Int, position: Int) {
        launchOnlyResult(
            block = { repository.deleteMessage(MD5Util.sign(hashMapOf("id" to id))) },
            onSuccess = { EventBus.getDefault().post(NoticeEvent(NoticeEvent.TYPE_LIST_REFRESH, position)) },
            onError = { showMsg.value = it.errMsg },
            isShowDialog = true
        )
    }
}
