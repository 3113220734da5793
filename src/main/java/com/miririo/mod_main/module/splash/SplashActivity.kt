/*
 * Runs the launch screen. It requires agreement consent before loading, then calls the view
 * model's vipSwitch and waits for userLiveData. A non-null user opens the main screen and closes
 * this one, while null offers a retry or exit. On a fresh install, initView shows a non-cancelable
 * AgreeDialog. Agreeing stores the consent, initializes ApplicationHelper and loads. Disagreeing
 * shows a notice that offers to exit or to reopen the agreement. Every load, the first one and
 * each retry, goes through loadData, and its result reaches the single observer registered in
 * initListener.
 */
package com.miririo.mod_main.module.splash

import android.os.Bundle
import com.miririo.lib_repository.po.UserPO
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.app.ApplicationHelper
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivitySplashBinding
import com.miririo.mod_main.dialogs.AgreeDialog
import com.miririo.mod_main.module.main.MainViewModel

class SplashActivity : BaseViewMvvmActivity<ActivitySplashBinding, MainViewModel>() {
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Consent is stored in the user settings, so after the first acceptance later launches go
        // straight to loading.
        if (UserCenter.getSettings().hasAgreedAgreement()) {
            loadData()
        } else {
            showAgreeDialog()
        }
    }

    override fun initObserver() {

    }

    companion object {
        private fun onUserLoaded(activity: SplashActivity, po: UserPO?) {
            // Null means the user could not be loaded, so the error dialog appears instead of the
            // main screen.
            if (po == null) {
                activity.showNetworkErrorDialog()
            } else {
                activity.navigateToMain()
            }
        }

        private fun onAgreed(activity: SplashActivity) {
            activity.loadData()
        }

        private fun onDisagreed(activity: SplashActivity) {
            activity.showDisagreeDialog()
        }

        private fun exitApp(activity: SplashActivity) {
            activity.finish()
        }

        private fun retryLoad(activity: SplashActivity) {
            activity.loadData()
        }

        private fun dismissAndExit(dialog: CommonDialog, activity: SplashActivity) {
            dialog.dismiss()
            activity.finish()
        }

        private fun reopenAgreeDialog(activity: SplashActivity) {
            activity.showAgreeDialog()
        }
    }

    override fun initListener() {
        // The only consumer of vipSwitch's result: every load and every retry is routed through
        // this observer.
        viewModel.userLiveData.observe(this) { onUserLoaded(this, it) }
    }

    private fun loadData() {
        viewModel.vipSwitch()
    }

    private fun navigateToMain() {
        RouterHelper.navigate("/home/MainActivity")
        // Finishing the splash keeps Back on the main screen from returning here.
        finish()
    }

    private fun showAgreeDialog() {
        val dialog = AgreeDialog.newInstance()
        // Blocks Back and outside taps, so the dialog can only be closed with one of its two
        // buttons.
        dialog.isCancelable = false
        dialog.listener = (object : AgreeDialog.OnButtonClickListener {
            override fun onDisagree() {
                // The agreement dialog is closed before the notice appears. Reopening it later
                // builds a new instance.
                dialog.dismiss()
                onDisagreed(this@SplashActivity)
            }

            override fun onAgree() {
                // The flag is saved before initialization so that the next launch skips the
                // dialog.
                UserCenter.getSettings().setAgreeAgreement(true)
                // On this path, ApplicationHelper is set up with the application instance only
                // after consent.
                ApplicationHelper.init(BaseApplication.getInstance())
                onAgreed(this@SplashActivity)
            }
        })
        dialog.showSafely(supportFragmentManager)
    }

    private fun showNetworkErrorDialog() {
        val dialog = CommonDialog()
        dialog.setContent("网络连接异常，请检查网络")
        dialog.setNegativeText("取消")
        dialog.setPositiveText("重试")
        // Cancel leaves the app by finishing this activity.
        dialog.setOnNegativeClick { exitApp(this) }
        // Retry starts a new vipSwitch call. If it fails again, the observer opens another error
        // dialog.
        dialog.setOnPositiveClick { retryLoad(this) }
        dialog.showSafely(supportFragmentManager)
    }

    private fun showDisagreeDialog() {
        val dialog = CommonDialog()
        dialog.setContent(getString(R.string.disagree_notice_text))
        dialog.setNegativeText("放弃使用")
        dialog.setPositiveText("返回查看")
        // Closes the notice first, then finishes the activity to leave the app.
        dialog.setOnNegativeClick { dismissAndExit(dialog, this) }
        // Builds a new agreement dialog, so the user can accept after all.
        dialog.setOnPositiveClick { reopenAgreeDialog(this) }
        dialog.showSafely(supportFragmentManager)
    }
}
