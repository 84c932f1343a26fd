/*
 * Lists organizations in a RecyclerView, with text filtering and single selection. setItems sets
 * the full list and shows all of it. The Filter builds a narrowed list in performFiltering and
 * shows it in publishResults, and clearFilter brings the full list back. The selection is a
 * position in the shown list, so clicks, getSelectedItem and filtering all index that one list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.company

import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.util.CollectionUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization

import java.util.Locale

class CompanyAdapter(private val clickListener: OnCompanyListener) :
    RecyclerView.Adapter<CompanyViewHolder>() {

    private var items: List<Organization> = CollectionUtils.listOf()
    private var filteredItems: List<Organization> = CollectionUtils.listOf()
    /**
     * Index into filteredItems, or -1 when nothing is selected. setItems, filtering and
     * clearFilter leave it as it is, so after any of them it may point at a different
     * organization.
     */
    var selectOrganisationPosition: Int = -1

    init {
        setHasStableIds(false)
    }

    fun setItems(items: List<Organization>) {
        this.items = items
        // Until a filter runs, both fields refer to the same list, which is the identity
        // clearFilter checks.
        filteredItems = this.items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyViewHolder {
        return CompanyViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        holder.bind(filteredItems[position], position == selectOrganisationPosition)
        holder.itemView.setOnClickListener {
            // Redraws the old row, if any, and the new one so only one row shows as selected; for
            // example, clicking row 3 after row 1 refreshes rows 1 and 3.
            val previousItem = selectOrganisationPosition
            selectOrganisationPosition = position
            if (previousItem != -1) {
                notifyItemChanged(previousItem)
            }
            notifyItemChanged(selectOrganisationPosition)
            clickListener.onCompanyClick(filteredItems[position], position)
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    fun getSelectedItem(): Organization {
        // Throws if nothing is selected (-1) or if the position is past the end of the shown list.
        return filteredItems[selectOrganisationPosition]
    }

    fun clearFilter() {
        // Identity check: when no filter has swapped in its own list, nothing changes and no
        // redraw is needed.
        if (filteredItems === items) return
        filteredItems = items
        notifyDataSetChanged()
    }

    fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            // Case-insensitive match on the name, or on the alias when one is set
            val filtered = try {
                items.filter { organisation ->
                    organisation.name.lowercase(Locale.ROOT)
                        .contains(
                            constraint.toString().lowercase(Locale.ROOT)
                        ) || (!organisation.alias.isNullOrEmpty() &&
                            organisation.alias!!.lowercase(Locale.ROOT).contains(
                                constraint.toString().lowercase(Locale.ROOT)
                            ))
                }.toList()
            } catch (e: Exception) {
                // If matching throws, the whole list is shown unfiltered.
                items
            }

            return FilterResults().apply {
                values = filtered
            }
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // performFiltering always stores a List<Organization> in values, so this cast holds
            // for results from this filter.
            @Suppress("UNCHECKED_CAST")
            filteredItems = results.values as List<Organization>
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Gives each position its own view type, so a recycled holder is only bound again at the
        // same position.
        return position
    }

    interface OnCompanyListener {
        fun onCompanyClick(
            item: Organization,
            position: Int
        )
    }
}
