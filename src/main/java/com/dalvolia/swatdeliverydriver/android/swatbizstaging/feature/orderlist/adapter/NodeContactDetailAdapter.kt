/*
 * Shows a fixed list of contacts, each row with the contact's name, a sender or recipient label, a
 * call button and an SMS row. Taps on call or SMS go to an optional listener set through the
 * chained setListener. The SMS row is shown only when AdapterUtils allows it for that contact's
 * raw data. Because the listener is looked up when a button is tapped, it can be set or replaced
 * after rows are bound, and with no listener the taps do nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemNodeContactDetailBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactAdapterDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * The contact list is fixed when the adapter is built, so the row count is always its size.
 */
class NodeContactDetailAdapter(
    private val contacts: List<ContactAdapterDisplay>
) : RecyclerView.Adapter<NodeContactDetailAdapter.ViewHolder>() {

    interface OnContactListener {
        fun onClickCall(item: ContactAdapterDisplay)

        fun onClickSms(item: ContactAdapterDisplay)
    }

    private var listener: OnContactListener? = null

    /**
     * Returns the adapter so it can be chained right after construction; passing null turns later
     * taps into no-ops.
     */
    fun setListener(listener: OnContactListener?): NodeContactDetailAdapter {
        this.listener = listener
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val _binding = AdapterItemNodeContactDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(_binding)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contact = contacts[position])
    }

    inner class ViewHolder(private val binding: AdapterItemNodeContactDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: ContactAdapterDisplay) {
            // Any contact type other than Sender, including unexpected ones, gets the recipient
            // label.
            val toTextRes =
                if (contact.type == ContactType.Sender) R.string.labelsender else R.string.labelrecipient
            binding.tvOwner.setText(contact.name)
            binding.tvOwnerTitle.setText(toTextRes)
            // The listener field is read when the button is tapped, not when the row is bound, so
            // a listener set later still receives the tap.
            binding.btnCall.setOnClickListener(View.OnClickListener {
                if (listener != null) listener!!.onClickCall(
                    contact
                )
            })
            //Only show SMS when AdapterUtils allows it for the contact's raw data
            binding.llSms.visibility =
                if (AdapterUtils.shouldShowingSmsButton(contact.rawData)) View.VISIBLE else View.GONE
            // This handler is attached whether or not the SMS row was made visible above.
            binding.btnSms.setOnClickListener(View.OnClickListener {
                if (listener != null) listener!!.onClickSms(
                    contact
                )
            })
        }
    }
}
