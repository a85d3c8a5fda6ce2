/*
 * Keeps two parallel lists, titles and views, filled together by add so that one position names
 * the same page in both. instantiateItem attaches the stored view and returns that view itself as
 * the page key, which isViewFromObject matches by identity.
 */
package com.garrodex.wkDownloader.vip2.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages that are plain views, each with its tab title. */
class ViewPagerViewAdapter : PagerAdapter() {
    private val titles = ArrayList<String>()
    private val views = ArrayList<View>()

    fun add(title: String, view: View) {
        titles.add(title)
        views.add(view)
        notifyDataSetChanged()
    }

    fun clear() {
        titles.clear()
        views.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * After clear, the removed views are no longer found and report POSITION_NONE. On
     * notifyDataSetChanged the ViewPager then drops them instead of keeping stale pages.
     */
    override fun getItemPosition(obj: Any): Int = views.indexOf(obj).takeIf { it >= 0 } ?: POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
