/*
 * Shows a single-choice list of SettingsSimpleMenu rows, marking the chosen one with a check icon.
 * setData loads the list and takes the first item flagged isPreferred as the selection.
 * setSelectedMenu moves the selection by rewriting isPreferred on every item, and
 * getSelectedMenuIndex reads the chosen item back. Row clicks go only to each item's callback, so
 * the check moves only when setSelectedMenu is called.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.AdapterSettingsSimpleMenuItemBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsSimpleMenu

class SettingSimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = emptyList<SettingsSimpleMenu>()
    /**
     * Null only before the first setData; after it, -1 means no item is preferred.
     */
    private var selectedMenu: Int? = null

    @Suppress("NotifyDataSetChanged")
    fun setData(data: List<SettingsSimpleMenu>) {
        dataList = data
        selectedMenu = findCheckedIndex()
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first preferred item, or -1 when there is none; for example, flags
     * [false, true, true] give 1.
     */
    private fun findCheckedIndex(): Int {
        val menu = dataList.find { item -> item.isPreferred }
        return if (menu == null) {
            -1
        } else {
            dataList.indexOf(menu)
        }
    }

    /**
     * Returns false and changes nothing when index is already selected; otherwise only the item at
     * index stays preferred, and every row is redrawn so old checks disappear.
     */
    fun setSelectedMenu(index: Int): Boolean {
        if (selectedMenu == null || selectedMenu != index) {
            selectedMenu = index
            dataList.forEachIndexed { id, data ->
                data.isPreferred = selectedMenu != null && selectedMenu == id
            }
            notifyItemRangeChanged(0, dataList.size)
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the selected item itself; it returns null for an empty list or for an index of -1 or
     * out of range.
     */
    fun getSelectedMenuIndex(): SettingsSimpleMenu? {
        if (dataList.isEmpty()) {
            return null
        } else {
            selectedMenu?.let {
                return dataList.getOrNull(it)
            } ?: kotlin.run {
                return null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterSettingsSimpleMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleMenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimpleMenuViewHolder) {
            holder.bind(dataList[position], position)
        }
    }

    inner class SimpleMenuViewHolder(binding: AdapterSettingsSimpleMenuItemBinding) :
        BaseViewHolder<AdapterSettingsSimpleMenuItemBinding>(binding) {

        fun bind(data: SettingsSimpleMenu, position: Int) {
            // title
            data.titleRes.takeIf { it != -1 }?.run {
                binding.tvTitle.setText(data.titleRes)
            } ?: kotlin.run {
                binding.tvTitle.setText(data.title)
            }

            // check menu
            binding.ivCheck.visibility = if (data.isPreferred) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // divider hidden on the last item only
            binding.divider.visibility = if (position != dataList.lastIndex) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemView.setOnClickListener {
                // The position is captured at bind time and sent with the plain title, not the
                // resource string.
                data.callback?.invoke(position, data.title)
            }
        }
    }
}
