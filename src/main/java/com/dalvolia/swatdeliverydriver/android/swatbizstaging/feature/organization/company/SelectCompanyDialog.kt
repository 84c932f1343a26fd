/*
 * Full-screen dialog that lists the organizations passed in its arguments, filters them as the
 * user types, and reports the chosen one to a listener before closing. newInstance packs the
 * response into the arguments bundle, and the lazy data property reads it back when onViewCreated
 * first uses it. onViewCreated fills the adapter, with an Organization.NONE row always placed
 * first. A row click forwards the adapter's selected item to the listener. The listener is a plain
 * field, so it must be set through setListener before a click, or the click only dismisses the
 * dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.company

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.databinding.DialogSelectCompanyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setDivider

class SelectCompanyDialog :
    BaseFullscreenDialogFragment<DialogSelectCompanyBinding>(),
    CompanyAdapter.OnCompanyListener {

    interface OnCompanyListener {
        fun onSelectOrganisation(organisation: Organization)
    }

    companion object {
        /**
         * A null response is still stored; onCompanyLoaded then shows the error toast instead of a
         * list.
         */
        fun newInstance(data: CompanyResponse?): SelectCompanyDialog {
            return SelectCompanyDialog().apply {
                arguments = bundleOf(
                    DATA_KEY to data
                )
            }
        }

        private const val DATA_KEY = "company_data"
    }

    private var companyListener: OnCompanyListener? = null

    /**
     * Read on first access, which happens in onViewCreated. API 33 and later use the class-typed
     * getParcelable overload, and older releases use the generic one.
     */
    private val data: CompanyResponse? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(DATA_KEY, CompanyResponse::class.java)
        } else {
            requireArguments().getParcelable<CompanyResponse>(DATA_KEY)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectCompanyBinding {
        return DialogSelectCompanyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show loading initially
        showLoading()

        // The response is already in the arguments, so this call hides the loader that showLoading
        // just made visible.
        onCompanyLoaded(data)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An empty query resets the adapter to the full list instead of running the filter
                // with blank text.
                if (s.isNullOrEmpty()) {
                    adapter.clearFilter()
                } else {
                    val searchBox = binding.etSearch
                    adapter.getFilter().filter(s) {
                        // A result that lands after the box was cleared gives way to the full list.
                        if (searchBox.text.isNullOrEmpty()) adapter.clearFilter()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // setup content
        binding.rvCompany.adapter = adapter
        binding.rvCompany.setDivider()
    }

    private fun onCompanyLoaded(data: CompanyResponse?) {
        hideLoading()
        if (data != null) {
            var companyList = data.data?.organizations ?: emptyList()

            // Both a non-empty status and at least one organization are needed to show the list.
            // For example, a non-empty status with three organizations gives four rows, with
            // Organization.NONE at index 0.
            if (!data.status.isNullOrEmpty() && companyList.isNotEmpty()) {
                binding.rvCompany.visibility = View.VISIBLE
                // The list is copied into an ArrayList so the NONE entry can be inserted even when
                // the source list is read-only.
                companyList = ArrayList(companyList).apply {
                    add(0, Organization.NONE)
                }
                adapter.setItems(companyList)
            } else {
                // The list is hidden on failure, so no earlier rows stay visible behind the error
                // toast.
                binding.rvCompany.visibility = View.GONE
                Toast.makeText(
                    requireContext(),
                    getString(R.string.alerterror),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.alerterror), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun setListener(listener: OnCompanyListener?) {
        this.companyListener = listener
    }

    // callback on adapter
    override fun onCompanyClick(item: Organization, position: Int) {
        // This forwards the adapter's selected item, not the clicked item argument, and then
        // closes the dialog.
        companyListener?.onSelectOrganisation(adapter.getSelectedItem())
        dismiss()
    }

    /**
     * The adapter is built when the fragment is constructed, before any view exists, with this
     * dialog as its click callback. onViewCreated attaches it to the RecyclerView.
     */
    private val adapter = CompanyAdapter(this)

    private fun showLoading() {
        binding.cpi.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.cpi.visibility = View.GONE
    }
}
