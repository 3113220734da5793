package com.miririo.mod_base.base

import androidx.fragment.app.Fragment

/**
 * The pages of the view pager adapters.
 */
abstract class BaseFragment : Fragment()
