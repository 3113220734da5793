/*
 * Runs the settings screen. It shows the app version and the current cache size, opens the user
 * agreement and the privacy policy through the "/basic_module/H5Activity" route with a "url"
 * extra, and clears the cache after the user confirms in a dialog. A burst of taps on the version
 * label shows the channel name. The base activity's hooks divide the work: initView fills in the
 * labels and initListener wires up the clicks. The click handlers live in the companion object and
 * take the activity as a parameter, so each one calls back into a private instance method.
 */
package com.miririo.mod_main.module.setting

import android.os.Bundle
import android.view.View
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.ChannelHelper
import com.miririo.mod_base.utils.DataCleanManagerUtils
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.VersionUtils
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.databinding.ActivitySettingBinding

class SettingActivity : BaseViewMvvmActivity<ActivitySettingBinding, BaseViewModel>() {
    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    companion object {
        private fun onBackClicked(activity: SettingActivity, it: View) {
            activity.onBackPressed()
        }

        private fun onClearCacheClicked(activity: SettingActivity, it: View) {
            activity.showClearCacheDialog()
        }

        private fun onVersionClicked(activity: SettingActivity, it: View) {
            activity.handleVersionClick()
        }

        private fun openUserAgreement(it: View) {
            RouterHelper.buildNavigator("/basic_module/H5Activity").withString(
                "url",
                "https://api.app.example/App/Agreement/User"
            ).navigation()
        }

        private fun openPrivacyPolicy(it: View) {
            RouterHelper.buildNavigator("/basic_module/H5Activity").withString(
                "url",
                "https://api.app.example/App/Agreement/Privacy"
            ).navigation()
        }

        private fun dismissDialog(dialog: CommonDialog) {
            dialog.dismiss()
        }

        private fun clearCacheAndRefresh(activity: SettingActivity, dialog: CommonDialog) {
            // The cache is cleared first so that the size read on the next line shows what is
            // left, not the old figure.
            DataCleanManagerUtils.clearAllCache(activity)
            activity.mBinding.tvCacheInfo.text = DataCleanManagerUtils.getTotalCacheSize(activity)
            // The dialog closes only after the clear and the label refresh have both finished.
            dialog.dismiss()
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the title bar by the status bar height, because the content is drawn edge to edge
        // under it.
        EdgeToEdgeHelper.applyStatusBarTopPadding(mBinding.titleBar.root)
        initToolbar()
        mBinding.tvVersion.text = String.format("版本号:%s", VersionUtils.getVersionName())
        // The cache size is read once here and is updated again only by clearCacheAndRefresh.
        mBinding.tvCacheInfo.text = DataCleanManagerUtils.getTotalCacheSize(this)
    }

    override fun initObserver() {

    }

    override fun initListener() {
        // The agreement handlers don't need the activity, so they are passed as function
        // references; the other two handlers use lambdas that capture this.
        mBinding.tvUser.setOnClickListener(::openUserAgreement)
        mBinding.tvPrivate.setOnClickListener(::openPrivacyPolicy)
        mBinding.clClearCache.setOnClickListener { onClearCacheClicked(this, it) }
        mBinding.tvVersion.setOnClickListener { onVersionClicked(this, it) }
    }

    /**
     * Counts the taps in the current fast streak.
     */
    private var clickCount = 0
    /**
     * Time of the previous tap in milliseconds. It starts at 0, so the first tap always starts a
     * new streak.
     */
    private var lastClickTime = 0L
    private val clickIntervalMs = 500
    private val clickThreshold = 10

    // Enough quick taps on the version label show the channel name.
    private fun handleVersionClick() = with(System.currentTimeMillis()) {
        // Only a gap strictly greater than 500 ms resets the count, so a gap of exactly 500 keeps
        // the streak. For taps at 1000, 1400 and 2000, the last gap is 600, so the count drops to
        // 0 and is then raised to 1.
        if ((this - lastClickTime) > clickIntervalMs) clickCount = 0
        clickCount++
        lastClickTime = this
        // The tenth quick tap reaches the threshold. Resetting afterwards means ten more quick
        // taps are needed to show the toast again.
        if (clickCount >= clickThreshold) {
            showToast(ChannelHelper.getChannel())
            clickCount = 0
        }
    }

    private fun initToolbar() {
        mBinding.titleBar.tvTitle.text = "设置"
        mBinding.titleBar.ivNavBack.setOnClickListener { onBackClicked(this, it) }
    }

    private fun showClearCacheDialog() {
        val dialog = CommonDialog()
        dialog.setContent("确定要清除缓存吗？")
        // Cancel only closes the dialog and leaves the cache alone.
        dialog.setOnNegativeClick { dismissDialog(dialog) }
        dialog.setOnPositiveClick { clearCacheAndRefresh(this, dialog) }
        dialog.showSafely(supportFragmentManager)
    }
}
