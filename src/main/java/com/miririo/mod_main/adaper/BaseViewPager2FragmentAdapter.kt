/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2 hosted inside a fragment. Each
 * position returns the existing instance at that index.
 */
package com.miririo.mod_main.adaper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miririo.mod_base.base.BaseFragment

class BaseViewPager2FragmentAdapter(fragment: Fragment, val fragments: List<BaseFragment>) :
    FragmentStateAdapter(fragment) {
        
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
