/*
 * ViewPager adapter that keeps its own list of fragments and page titles and rebuilds pages
 * through FragmentStatePagerAdapter whenever that list changes. The add and set methods ignore
 * null input, change the list and then call notifyDataSetChanged. The set methods replace the
 * list, and the add methods append to it.
 */
package com.cyrovo.lib_core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerFragmentAdapter<T : Fragment>(fm: FragmentManager, private var titles: ArrayList<String>) : FragmentStatePagerAdapter(
    fm
) {
    private val fragments = ArrayList<T>()

    //添加单个
    fun addFragment(fragment: T?) {
        fragment?.let {
            fragments.add(it)
            notifyDataSetChanged()
        }
    }

    //设置单个
    fun setFragment(fragment: T?) {
        fragment?.let {
            fragments.clear()
            fragments.add(it)
            notifyDataSetChanged()
        }
    }

    //添加多个
    fun addFragments(frags: ArrayList<T>?) {
        frags?.let {
            fragments.addAll(it)
            notifyDataSetChanged()
        }
    }

    //设置多个
    fun setFragments(fragments: ArrayList<T>?) {
        fragments?.let {
            this.fragments.clear()
            this.fragments.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are indexed by page position, so a non-empty titles list needs at least as many
        // entries as there are fragments.
        return if (titles.isEmpty()) "" else titles[position]
    }

    override fun getItem(position: Int): T {
        return fragments[position]
    }

    override fun getCount(): Int {
        return if (fragments.isEmpty()) 0 else fragments.size
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so replaced fragments are recreated.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
