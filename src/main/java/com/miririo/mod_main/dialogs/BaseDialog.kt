/*
 * Base DialogFragment that builds its content from a subclass-supplied view binding and sizes and
 * places its window from overridable flags. onCreateView styles the window, builds the binding and
 * calls initViews. onViewCreated may register with EventBus, and onDestroyView unregisters.
 * onStart applies bottom-sheet styling and onResume applies the size rules. An optional listener
 * is told after each dismissal.
 */
package com.miririo.mod_main.dialogs

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.R
import com.miririo.mod_base.utils.DpAndPx
import com.miririo.mod_base.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

abstract class BaseDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var viewBinding: T

    private var dismissListener: OnDialogDismissListener? = null

    interface OnDialogDismissListener {
        fun onDismiss()
    }

    fun setOnDialogDismissListener(listener: OnDialogDismissListener?) {
        this.dismissListener = listener
    }

    protected abstract fun createViewBinding(): T
    protected open fun isFullScreen() = false
    protected open fun isWrapHeight() = false
    /**
     * Masks the screen-size bits and compares with the large bucket, so xlarge also counts; reads
     * system resources, not the dialog's context.
     */
    protected fun isLargeScreen() = Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    protected open fun isBottomSheet() = false
    protected open fun useEventBus() = false
    protected open fun getGravity() = Gravity.CENTER

    protected open fun initViews() {}

    fun showSafely(manager: FragmentManager) {
        // Skips when already attached, when state is saved (show would then throw), or when
        // already visible; the simple class name is the tag.
        if (isAdded || manager.isStateSaved || isDialogShowing())
            return
        show(manager, javaClass.simpleName)
    }

    protected open fun showToast(msg: String?) {
        // A null msg throws here, so callers must pass text.
        ToastUtil.show(msg!!)
    }

    protected fun getWindow() = dialog?.window

    /**
     * Checked in order: full screen fills both axes, wrap-height fills the width, otherwise width
     * is 375 dp on large screens or 300 dp elsewhere, with wrapped height.
     */
    private fun applyWindowSize() {
        val window = getWindow() ?: return
        when {
            isFullScreen() ->
                when (isLargeScreen()) {
                    true -> window.setLayout(MATCH_PARENT, MATCH_PARENT)
                    false -> window.setLayout(MATCH_PARENT, MATCH_PARENT)
                }

            isWrapHeight() ->
                when (isLargeScreen()) {
                    true -> window.setLayout(MATCH_PARENT, WRAP_CONTENT)
                    false -> window.setLayout(MATCH_PARENT, WRAP_CONTENT)
                }

            else ->
                when (isLargeScreen()) {
                    true -> window.setLayout(DpAndPx.dpToPxSystem(375f), WRAP_CONTENT)
                    false -> window.setLayout(DpAndPx.dpToPxSystem(300f), WRAP_CONTENT)
                }
        }
    }

    private fun isDialogShowing() = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent background and zero dim amount leave only the layout's own visuals on
        // screen.
        getWindow()?.apply {
            requestFeature(Window.FEATURE_NO_TITLE) // 设置窗口特征，去除标题
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.transparent))
            // 设置内容显示的位置
            val wlp = attributes
            wlp.gravity = getGravity()
            wlp.dimAmount = 0f
            attributes = wlp
        }
        viewBinding = createViewBinding()

        if (viewBinding == null)
            error("initViewBinding() 不能返回 null")

        initViews()
        return viewBinding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling on every dismissal, cancels included.
        dismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onStart, so these sizes replace the bottom-sheet layout set there.
        applyWindowSize()
    }

    override fun onStart() {
        super.onStart()
        // Only bottom-sheet dialogs get full width, bottom gravity and the slide animation.
        if (!isBottomSheet()) return
        val window = dialog?.window ?: return

        window.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(com.miririo.mod_main.R.style.SlideDialogAnimation)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard skips a second register, which EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
}
