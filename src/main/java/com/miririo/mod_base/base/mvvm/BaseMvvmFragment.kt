/*
 * Base for pages that build their binding in onCreateView and run the subclass hooks in
 * onViewCreated.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * A page with a view binding and a view model of the host activity, both read from the type
 * arguments; the four steps run once the view is created.
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var viewModel: VM
    private var _binding: VB? = null
    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, when
     * _binding is null.
     */
    val mBinding: VB get() = _binding!!

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initObserver()

    abstract fun initListener()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the type arguments of the immediate superclass only. A subclass that extends
        // BaseMvvmFragment raw, or through another generic class, makes these casts fail or pick
        // the wrong type.
        val type = javaClass.genericSuperclass as ParameterizedType
        // Index 1 is VM. The provider is scoped to the activity, so pages of one activity that ask
        // for the same class share a single view model.
        viewModel = ViewModelProvider(requireActivity()).get(type.actualTypeArguments[1] as Class<VM>)
        _binding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view goes while the fragment lives on, so the old view tree is not
        // kept.
        _binding = null
    }
}
