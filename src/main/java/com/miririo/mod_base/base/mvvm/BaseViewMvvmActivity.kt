/*
 * Base activity for screens that pair a ViewBinding with a ViewModel, both named by the subclass's
 * type arguments. setViewBinding builds the binding through the subclass's getViewBinding and
 * shows it. setupPresenterOrViewModel reads the second type argument reflectively and fetches that
 * ViewModel. initResponseListener then forwards the ViewModel's loading and message LiveData to
 * showLoading, hideLoading and showToast.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseViewMvvmActivity<T:ViewBinding,VM : BaseViewModel> : BaseActivity() {

    /**
     * Set only in createViewModel; reading it first, as initResponseListener does, before
     * setupPresenterOrViewModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    private lateinit var _binding: T
    /**
     * Read-only access to _binding, usable only after setViewBinding has run.
     */
    val mBinding:T get() = _binding

    abstract fun getViewBinding(): T

    override fun getIsHorizontal(): Boolean = false

    /**
     * 有Mvvm 自动生成viewModel
     */
    private fun createViewModel(type: Type) {
        // A Class is used as is; any other Type falls back to BaseViewModel itself.
        val modelClass: Class<BaseViewModel> = (if (type is Class<*>) type
        else BaseViewModel::class.java) as Class<BaseViewModel>

        // The provider keeps the instance in this activity's ViewModelStore, so the same object
        // returns after a configuration change.
        viewModel = ViewModelProvider(this).get(modelClass) as VM
    }

    override fun initResponseListener() {
        viewModel.showLoading.observe(this) { isShow ->
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.showMsg.observe(this) { msg ->
            showToast(msg!!)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 实现了初始化activityBinding
     */
    override fun setViewBinding() {
        _binding = getViewBinding()
        setContentView(_binding.root)
    }


    /**
     * 根据自动生成MvvM
     */
    override fun setupPresenterOrViewModel() {
        // 根据泛型自动创建ViewModel对象
        val iType = javaClass.genericSuperclass
        // Only a subclass that extends this class directly with concrete arguments has a
        // parameterized superclass; an intermediate non-generic parent fails here with Generic
        // error.
        require(iType is ParameterizedType) { "Generic error" }
        // Index 1 is VM: for BaseViewMvvmActivity<SomeBinding, SomeViewModel> this passes
        // SomeViewModel's class.
        createViewModel(iType.actualTypeArguments[1] as Class<*>)
    }

}
