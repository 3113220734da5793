/*
 * Serves a fixed list of prebuilt fragments to an activity-hosted ViewPager2. The page count is
 * the list size, and each position returns the instance at that index.
 */
package com.miririo.mod_main.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miririo.mod_base.base.BaseFragment

class BaseViewPager2Adapter(activity: FragmentActivity, val fragments: List<BaseFragment>) :
    FragmentStateAdapter(activity) {
        
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
