/*
 * Base for the app's screens. onCreate fixes the orientation, then calls the subclass hooks in one
 * fixed order: the view model before the view binding, and the view before data, observers and
 * listeners. Resume and destroy are forwarded to hooks, and one loading dialog is tracked for
 * showLoading and hideLoading.
 */
package com.miririo.mod_base.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.miririo.mod_main.dialogs.ProgressDialog

/**
 * Every screen: it sets its view model and view up, then runs the four steps in order.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    open fun getIsHorizontal(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getIsHorizontal()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        setupPresenterOrViewModel()
        setViewBinding()
        initResponseListener()
        initView(savedInstanceState)
        initData()
        initObserver()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        onPageResume()
    }

    override fun onDestroy() {
        // Subclass cleanup runs before the base class tears down, which reverses onCreate's order.
        onRelease()
        super.onDestroy()
    }

    abstract fun setupPresenterOrViewModel()

    abstract fun setViewBinding()

    open fun initResponseListener() {}

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun initObserver() {}

    abstract fun initListener()

    open fun onPageResume() {}

    open fun onRelease() {}

    fun showLoading() {
        // A second showLoading while a dialog is up does nothing; hideLoading clears the field so
        // that the next call makes a new dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog().also { it.showSafely(supportFragmentManager) }
        }
    }

    fun hideLoading() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
