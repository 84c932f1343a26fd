/*
 * Fills a TabLayout with custom tab views, one per ViewPager2 page, and keeps each tab's text and
 * counter enabled only while that tab is selected. The manager registers itself as the layout's
 * selection listener when it is created, and attach builds the tabs through a TabLayoutMediator.
 * Selection events pass to an optional OnTabClickListener before the tab views are updated.
 * Counters are set by tab index after attach.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatTabLayoutManager(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
    private var isAttached: Boolean = false
    private var listener: OnTabClickListener? = null
    private val tabButtonLayoutRes: Int = R.layout.swat_tab_button_layout

    init {
        tabLayout.addOnTabSelectedListener(this)
    }

    private fun getTab(index: Int): TabLayout.Tab? {
        return tabLayout.getTabAt(index)
    }

    private fun getTabText(tab: TabLayout.Tab?): SwatTextView? {
        return tab?.customView?.findViewById(R.id.tab_text)
    }

    private fun getTabCounter(tab: TabLayout.Tab?): SwatTextView? {
        return tab?.customView?.findViewById(R.id.tab_counter)
    }

    /**
     * The enabled flag on the text and counter follows selection: true for the selected tab, false
     * for the others.
     */
    private fun setTabUnselected(tab: TabLayout.Tab?, select: Boolean) {
        getTabText(tab)?.isEnabled = select
        getTabCounter(tab)?.isEnabled = select
    }

    private fun configTab(tab: TabLayout.Tab, tabTitle: String) {
        tab.customView = View.inflate(tabLayout.context, tabButtonLayoutRes, null).apply {
            findViewById<SwatTextView>(R.id.tab_text).text = tabTitle
        }
    }

    /**
     * titles needs an entry for each page position; a shorter list throws when the mediator builds
     * that tab. Both mediator flags are true, so tabs are rebuilt when the adapter changes and
     * page changes scroll smoothly.
     */
    fun attach(titles: List<String>, viewPager2: ViewPager2) {
        TabLayoutMediator(tabLayout, viewPager2, true, true) { tab, position ->
            configTab(tab, titles[position])
            // Sets the starting state here, since onTabSelected only runs when the selection
            // changes later.
            setTabUnselected(tab, tab.isSelected)
        }.attach()
        isAttached = true
    }

    /**
     * A value of 0 hides the counter; any other value, such as 3, shows it as "3". An unknown
     * index or a tab without a custom view is ignored.
     */
    fun setTabCounter(index: Int, value: Int) {
        val tab = getTab(index)
        getTabCounter(tab)?.apply {
            this.visibility = if (value != 0) View.VISIBLE else View.GONE
            this.text = value.toString()
        }
    }

    fun selectTab(index: Int) {
        val tab = getTab(index)
        tabLayout.selectTab(tab, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        listener?.onSelected(tab)
        setTabUnselected(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        listener?.onUnselected(tab)
        setTabUnselected(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun addTabSelectedListener(listener: OnTabClickListener) {
        this.listener = listener
    }

    /**
     * Also unregisters this manager from the TabLayout, so tab views stop following the selection;
     * addTabSelectedListener does not register it again.
     */
    fun removeTabSelectedListener() {
        this.listener = null
        tabLayout.removeOnTabSelectedListener(this)
    }

    interface OnTabClickListener {
        fun onSelected(tab: TabLayout.Tab?)
        fun onUnselected(tab: TabLayout.Tab?)
    }

}
