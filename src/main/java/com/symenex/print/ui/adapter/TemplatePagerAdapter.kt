/*
 * Supplies a two-page pager in which page 0 is the local template fragment and every other
 * position is the online one. Both fragments are created once with the adapter, and a null
 * FragmentManager throws at construction.
 */
package com.symenex.print.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.symenex.print.ui.printer.fragment.TemplateLocalFragment
import com.symenex.print.ui.printer.fragment.TemplateOnlineFragment

class TemplatePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    private val localFragment = TemplateLocalFragment()
    private val onlineFragment = TemplateOnlineFragment()

    override fun getItem(position: Int): Fragment {
        return if (position == 0) localFragment else onlineFragment
    }

    override fun getCount(): Int {
        return 2
    }
}
