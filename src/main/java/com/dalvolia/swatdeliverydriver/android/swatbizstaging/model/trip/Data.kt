/*
 * Holds one trip's pickup and dropoff details, phone, remarks and names. Gson fills it from the
 * JSON keys named in SerializedName, and it is passed between Android components as a Parcelable.
 * writeToParcel writes all twelve fields as strings in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two lists must stay aligned.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The two addresses and username are var and can be reassigned after construction; every other
 * field is fixed once built.
 */
data class Data(
    @SerializedName("dropoff_address")
    var dropoff_address: String?,
    @SerializedName("dropoff_postal_code")
    val dropoff_postal_code: String?,
    @SerializedName("dropoff_unit_number")
    val dropoff_unit_number: String?,
    @SerializedName("external_id")
    val external_id: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("pickup_address")
    var pickup_address: String?,
    @SerializedName("pickup_postal_code")
    val pickup_postal_code: String?,
    @SerializedName("pickup_unit_number")
    val pickup_unit_number: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("customer_name2")
    val customerName2: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so null fields survive the round
     * trip. Adding a field needs a write here and a read in createFromParcel at the same position,
     * because a mismatch shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(dropoff_address)
            writeString(dropoff_postal_code)
            writeString(dropoff_unit_number)
            writeString(external_id)
            writeString(phone)
            writeString(pickup_address)
            writeString(pickup_postal_code)
            writeString(pickup_unit_number)
            writeString(remarks)
            writeString(username)
            writeString(customerName)
            writeString(customerName2)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Named arguments are evaluated in the order written here, so the reads follow the
                // write order above whatever the constructor's parameter order.
                return Data(
                    dropoff_address = parcel.readString(),
                    dropoff_postal_code = parcel.readString(),
                    dropoff_unit_number = parcel.readString(),
                    external_id = parcel.readString(),
                    phone = parcel.readString(),
                    pickup_address = parcel.readString(),
                    pickup_postal_code = parcel.readString(),
                    pickup_unit_number = parcel.readString(),
                    remarks = parcel.readString(),
                    username = parcel.readString(),
                    customerName = parcel.readString(),
                    customerName2 = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
