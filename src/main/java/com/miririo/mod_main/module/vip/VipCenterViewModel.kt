/*
 * Drives the VIP center screen: it loads pay configuration and VIP price info, starts WeChat or
 * Alipay payments and checks an order's status. Each public method builds a parameter map, signs
 * it with MD5Util.sign and hands a repository call to launchOnlyResult with a success handler, an
 * error handler and isShowDialog = true. Only the pay config and price info results reach the UI,
 * through two LiveData fields. Results and errors from the payment and status calls go to
 * companion handlers that do nothing.
 */
package com.miririo.mod_main.module.vip

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository
import com.miririo.mod_main.bean.PayConfigBean
import com.miririo.mod_main.bean.PayResultBean
import com.miririo.mod_main.bean.VipPriceInfoBean

class VipCenterViewModel: BaseViewModel() {
	
	companion object {
		private fun createUserRepository() = UserRepository.getInstance()
		private fun repositoryOf(model: VipCenterViewModel) = model.getRepository()
		/**
		 * Posts null on failure, so price info observers must treat a null bean as a failed load.
		 */
		private fun postPriceInfoError(model: VipCenterViewModel, it: ResponseThrowable) {
			model.getPriceInfoLiveData().postValue(null)
		}
		private fun ignoreError(it: ResponseThrowable) {}
		private fun createPriceInfoLiveData(): MutableLiveData<VipPriceInfoBean> = MutableLiveData()
		private fun ignoreWechatError(it: ResponseThrowable) {}
		private fun ignoreAlipayResult(it: Any) {}
		private fun postPayConfig(model: VipCenterViewModel, it: PayConfigBean) {
			model.getPayConfigLiveData().postValue(it)
		}
		private fun postPriceInfo(model: VipCenterViewModel, it: VipPriceInfoBean) {
			model.getPriceInfoLiveData().postValue(it)
		}
		private fun ignorePayConfigError(it: ResponseThrowable) {}
		private fun ignoreWechatResult(it: Any) {}
		private fun ignorePayResult(it: PayResultBean) {}
		private fun ignoreCheckPayError(it: ResponseThrowable) {}
		private fun createPayConfigLiveData(): MutableLiveData<PayConfigBean> = MutableLiveData()
	}
	
	/**
	 * The repository and both LiveData objects are created on the first call to their getter, and
	 * each later call returns that same instance.
	 */
	private val repositoryLazy = lazy(::createUserRepository)
	private val payConfigLiveDataLazy = lazy(::createPayConfigLiveData)
	private val priceInfoLiveDataLazy = lazy(::createPriceInfoLiveData)

	fun getRepository() = repositoryLazy.value

	fun getPayConfigLiveData() = payConfigLiveDataLazy.value

	fun getPriceInfoLiveData() = priceInfoLiveDataLazy.value
	
	
	/**
	 * 查询支付结果
	 */
	fun checkPayResult(goodsId: Int) {
		launchOnlyResult(
			{
				val map = hashMapOf<String, Any>()
				// User id and token are read from UserCenter each time a request runs, so the
				// current user's values are signed.
				map["user_id"] = UserCenter.getUserInfo().user_id
				map["token"] = UserCenter.getUserInfo().token
				// The signed map carries goods_id and no paytype, unlike the two payment calls.
				map["goods_id"] = goodsId
				repositoryOf(this@VipCenterViewModel).fetchOrderStatus(MD5Util.sign(map))
			},
			::ignorePayResult,
			::ignoreCheckPayError,
			isShowDialog = true
		)
	}
	
	/**
	 * 微信支付
	 */
	fun wechatPay(payType: Int) {
		launchOnlyResult({
			val map = hashMapOf<String, Any>()
			map["user_id"] = UserCenter.getUserInfo().user_id
			map["token"] = UserCenter.getUserInfo().token
			// WeChat and Alipay send the same three keys and differ only in the repository method
			// they call.
			map["paytype"] = payType
			repositoryOf(this@VipCenterViewModel).payWithWechat(MD5Util.sign(map))
		},
				::ignoreWechatResult,
				::ignoreWechatError,
				isShowDialog = true)
	}
	
	/**
	 * 发起支付宝支付
	 */
	fun alipay(payType: Int) {
		launchOnlyResult({
			val map = hashMapOf<String, Any>()
			map["user_id"] = UserCenter.getUserInfo().user_id
			map["token"] = UserCenter.getUserInfo().token
			map["paytype"] = payType
			repositoryOf(this@VipCenterViewModel).payWithAlipay(MD5Util.sign(map))
		},
				::ignoreAlipayResult,
				::ignoreError,
				isShowDialog = true)
	}

	
	/**
	 * 获取支付配置信息
	 */
	fun getVipPayConfig() {
		launchOnlyResult({
			// Passes null to MD5Util.sign, so no user id, token or other fields are added before
			// signing.
			val map = MD5Util.sign(null)
			repositoryOf(this@VipCenterViewModel).getPayConfig(map)
		},
				{ postPayConfig(this, it) },
				::ignorePayConfigError,
				isShowDialog = true)
	}
	
	/**
	 * 查询会员价格信息
	 */
	fun getVipPriceInfo() {
		launchOnlyResult({
			val map = MD5Util.sign(null)
			repositoryOf(this@VipCenterViewModel).getVipPriceInfo(map)
		},
				{ postPriceInfo(this, it) },
				{ postPriceInfoError(this, it) },
				isShowDialog = true)
	}
	
}
