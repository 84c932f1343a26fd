/*
 * Renders the settings screen as one list of SettingsMenu entries, each drawn as a section header,
 * a plain row, a row with a switch, or a version footer. getItemViewType picks the layout from the
 * entry's flags and id, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * then hands the entry to its holder through SettingsViewHolderContract. setData replaces the
 * whole list and redraws every row, and user taps are reported through each entry's callback. The
 * adapter keeps no state besides the list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.AdapterSettingsMenuChildBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.AdapterSettingsMenuChildSwitchBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.AdapterSettingsMenuFooterBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding.AdapterSettingsMenuSectionBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val SECTION = 0
        private const val CHILD = 1
        private const val CHILD_SWITCH = 2
        private const val FOOTER = 4
    }

    private var settingsData = listOf<SettingsMenu<*>>()

    @Suppress("NotifyDataSetChanged")
    fun setData(data: List<SettingsMenu<*>>) {
        settingsData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any other view type throws, so a new type returned by getItemViewType needs a branch
        // here too.
        return when (viewType) {
            SECTION -> SectionViewHolder(AdapterSettingsMenuSectionBinding.inflate(inflater, parent, false))
            CHILD -> ChildViewHolder(AdapterSettingsMenuChildBinding.inflate(inflater, parent, false))
            CHILD_SWITCH -> ChildSwitchViewHolder(AdapterSettingsMenuChildSwitchBinding.inflate(inflater, parent, false))
            FOOTER -> FooterViewHolder(AdapterSettingsMenuFooterBinding.inflate(inflater, parent, false))
            else -> throw IllegalAccessException("unknown viewType: $viewType, please check again")
        }
    }

    /**
     * The flags are checked in order, so an entry marked as both section and footer renders as a
     * section. Among the remaining entries, only the one with id
     * settings_submenu_navigation_simulation gets the switch layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = settingsData[position]
        return if (data.isSection) {
            SECTION
        } else if (data.isFooter) {
            FOOTER
        } else {
            if (data.id == R.id.settings_submenu_navigation_simulation) {
                CHILD_SWITCH
            } else {
                CHILD
            }
        }
    }


    override fun getItemCount(): Int {
        return settingsData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above implements the contract, so each row gets bound; any other
        // holder would be left as it is.
        val data = settingsData[position]
        when (holder) {
            is SettingsViewHolderContract -> holder.bind(data)
        }
    }

    inner class SectionViewHolder(binding: AdapterSettingsMenuSectionBinding) :
        BaseViewHolder<AdapterSettingsMenuSectionBinding>(binding), SettingsViewHolderContract {

        override fun bind(data: SettingsMenu<*>) {
            // title
            data.titleRes.takeIf { it != -1 }?.run {
                binding.tvTitle.setText(data.titleRes)
            } ?: kotlin.run {
                binding.tvTitle.setText(data.title)
            }
        }
    }

    inner class ChildViewHolder(binding: AdapterSettingsMenuChildBinding) :
        BaseViewHolder<AdapterSettingsMenuChildBinding>(binding), SettingsViewHolderContract {

        override fun bind(data: SettingsMenu<*>) {
            // title
            data.titleRes.takeIf { it != -1 }?.run {
                binding.childTitle.setText(data.titleRes)
            } ?: kotlin.run {
                binding.childTitle.setText(data.title)
            }
            // Visibility follows the text actually set, so an entry with no resource and an empty
            // title hides the title view.
            binding.childTitle.visibility = if (binding.childTitle.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // subtitle
            data.subtitleRes.takeIf { it != -1 }?.run {
                binding.childSubtitle.setText(data.subtitleRes)
            } ?: kotlin.run {
                binding.childSubtitle.setText(data.subtitle)
            }
            // The subtitle text is always set, but it shows only when subtitleEnabled is true.
            binding.childSubtitle.visibility = if (data.subtitleEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // title & subtitle text color
            binding.childTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context, data.titleTextColor
                )
            )
            // Both text colors are color resource ids, resolved through the row's context.
            binding.childSubtitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context, data.subtitleTextColor
                )
            )

            // arrow
            binding.ivArrowRight.visibility = if (data.arrow) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // divider
            binding.divider.visibility = if (data.divider) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemView.setOnClickListener {
                // Sends the entry id with the title as displayed, which for a resource title is
                // the resolved string rather than data.title.
                data.callback?.invoke(data.id, binding.childTitle.text.toString())
            }
        }
    }

    inner class ChildSwitchViewHolder(binding: AdapterSettingsMenuChildSwitchBinding) :
        BaseViewHolder<AdapterSettingsMenuChildSwitchBinding>(binding), SettingsViewHolderContract {

        override fun bind(data: SettingsMenu<*>) {
            // title
            data.titleRes.takeIf { it != -1 }?.run {
                binding.childTitle.setText(data.titleRes)
            } ?: kotlin.run {
                binding.childTitle.setText(data.title)
            }

            // divider
            binding.divider.visibility = if (data.divider) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // title text color
            binding.childTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context, data.titleTextColor
                )
            )

            // switch state
            binding.swButton.isChecked = data.toggleEnabled

            itemView.setOnClickListener {
                // A tap anywhere on the row flips the switch, which fires the change listener
                // below, so row taps and direct switch taps report the same way.
                binding.swButton.isChecked = !binding.swButton.isChecked
            }

            // Unlike in plain rows, the callback's first argument here is the new state, 1 for on
            // and 0 for off, not the entry id.
            binding.swButton.setOnCheckedChangeListener { _, isChecked ->
                data.callback?.invoke(if (isChecked) 1 else 0, binding.childTitle.text.toString())
            }

        }
    }

    inner class FooterViewHolder(binding: AdapterSettingsMenuFooterBinding) :
        BaseViewHolder<AdapterSettingsMenuFooterBinding>(binding), SettingsViewHolderContract {

        override fun bind(data: SettingsMenu<*>) {
            val label = itemView.resources.getString(
                com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelversion
            )
            // Produces the localized label, a space, then data.title, formatted with
            // SwatLocalizeHelper.smartLocale.
            binding.tvTitle.text = String.format(SwatLocalizeHelper.smartLocale, "%s %s", label, data.title)
        }
    }

    /**
     * Shared bind entry point for the four holders; the default body does nothing, and each holder
     * here overrides it.
     */
    interface SettingsViewHolderContract {
        fun bind(data: SettingsMenu<*>) {

        }
    }
}
