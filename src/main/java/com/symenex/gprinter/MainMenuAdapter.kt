/*
 * Supplies the four ViewPager2 pages of the main menu. Each page fragment is created at runtime
 * from a class name in another package instead of by referencing its type directly.
 */
package com.symenex.gprinter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainMenuAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Positions 0 to 3 map to the classes below, and a failed lookup or cast throws because
     * nothing is caught here. Any other position falls back to an empty NewBoardFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> {
            Class.forName("com.symenex.print.ui.printer.fragment.TemplateLocalFragment").newInstance() as Fragment
        }
        1 -> {
            Class.forName("com.symenex.print.ui.printer.fragment.TemplateOnlineFragment").newInstance() as Fragment
        }
        2 -> {
            Class.forName("com.symenex.setting.fragment.PrinterFragment").newInstance() as Fragment
        }
        3 -> {
            Class.forName("com.symenex.setting.fragment.MineFragment").newInstance() as Fragment
        }
        else -> {
            NewBoardFragment()
        }
    }
}
