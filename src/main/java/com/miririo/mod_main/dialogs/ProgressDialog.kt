/*
 * Minimal dialog whose only own work is inflating its binding, with initViews deferring to
 * BaseDialog.
 */
package com.miririo.mod_main.dialogs

import com.miririo.mod_main.databinding.DialogProgressBinding

class ProgressDialog : BaseDialog<DialogProgressBinding>() {
    override fun initViews() {
        super.initViews()
    }

    override fun createViewBinding(): DialogProgressBinding {
        return DialogProgressBinding.inflate(
            layoutInflater
        )
    }
}
