/*
 * Holds one organization row for CompanyAdapter. newInstance inflates the row layout using the
 * parent's context, and bind writes the organization's name into the title view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.company

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.databinding.ItemCompanyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization

class CompanyViewHolder(
    binding: ItemCompanyBinding,
    private val clickListener: CompanyAdapter.OnCompanyListener
) :
    BaseViewHolder<ItemCompanyBinding>(binding) {

    fun bind(company: Organization, position: Boolean) {
        with(binding) {
            tvTitle.text = company.name
        }
    }

    companion object {

        fun newInstance(
            parent: ViewGroup,
            clickListener: CompanyAdapter.OnCompanyListener
        ): CompanyViewHolder {
            // Passes false for attachToParent because RecyclerView adds the row to the parent
            // itself.
            val binding = ItemCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompanyViewHolder(
                binding,
                clickListener
            )
        }
    }
}
