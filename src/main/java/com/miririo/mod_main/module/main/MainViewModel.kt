/*
 * Loads the VIP recharge switch and the user's personal info through the UserRepository singleton
 * and publishes the user to userLiveData. vipSwitch stores the switch in settings and then calls
 * registerOrLogin, so one vipSwitch call runs both requests in order. If either request fails,
 * null is posted instead of a user. On success, the fetched fields are copied onto the stored
 * UserPO, which is saved and then posted.
 */
package com.miririo.mod_main.module.main

import androidx.lifecycle.MutableLiveData
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository
import com.miririo.mod_main.bean.VipSwitchBean

class MainViewModel : BaseViewModel() {

    /**
     * lazy defers fetching the repository instance until the first request runs.
     */
    private val repository by lazy { createRepository() }

    /**
     * Holds null after a failed switch or login request; postValue lets results arrive from
     * background work.
     */
    val userLiveData = MutableLiveData<UserPO?>()

    private fun createRepository(): UserRepository = UserRepository.getInstance()

    /**
     * 注册或登录
     */
    fun registerOrLogin() {
        launchOnlyResult(
            block = {
                val map = MD5Util.sign(null)
                repository.getPersonalInfo(map)
            },
            onSuccess = {
                handlePersonalInfo(it)
            },
            onError = {
                handleLoginError(it)
            },
            isShowDialog = false
        )
    }

    private fun handlePersonalInfo(info: PersonalInfoBean) {
        // Updates the stored user object in place, so any field not copied below keeps its
        // previous value.
        val po = UserCenter.getUserInfo()
        po.uid = info.uid
        po.user_id = info.user_id
        // A null mobile or token becomes an empty string; nickname must be non-null, or the !!
        // below throws.
        po.mobile = info.mobile ?: ""
        po.token = info.token ?: ""
        po.user_type = info.user_type
        po.vip_expires_time = info.vip_expires_time
        po.noread = info.noread
        po.nickname = info.nickname!!

        // The user is saved before it is posted, so observers reading UserCenter get the updated
        // values.
        UserCenter.saveUserPO(po)

        userLiveData.postValue(po)
    }

    private fun handleLoginError(error: ResponseThrowable) {
        userLiveData.postValue(null)
    }

    /**
     * 获取充值开关
     */
    fun vipSwitch() {
        launchOnlyResult(
            block = {
                val map = MD5Util.sign(null)
                repository.getVipSwitch(map)
            },
            onSuccess = {
                handleVipSwitch(it)
            },
            onError = {
                handleVipError(it)
            },
            isShowDialog = false
        )
    }

    private fun handleVipSwitch(switchBean: VipSwitchBean) {
        UserCenter.getSettings().setNeedVip(switchBean.recharge_switch)

        // Login runs only after the switch request succeeds; on a switch error, only null is
        // posted.
        registerOrLogin()
    }

    private fun handleVipError(error: ResponseThrowable) {
        userLiveData.postValue(null)
    }
}
