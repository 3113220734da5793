package com.miririo.lib_core.ktx

import android.content.Context
import com.miririo.mod_base.base.app.BaseApplication

/**
 * The application context, for code that holds no context of its own.
 */
fun appContext(): Context = BaseApplication.getInstance()
