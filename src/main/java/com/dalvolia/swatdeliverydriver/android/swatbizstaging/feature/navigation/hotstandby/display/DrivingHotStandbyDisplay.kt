/*
 * Holds the data shown on a driving hot-standby screen and flattens it into an Android Parcel. The
 * outer writeToParcel writes its own strings, then the nested DemandDisplay and DriverDisplay
 * fields inline, then the ETA limit, the optional node point and a size-prefixed list. The Creator
 * reads these back in the same order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

data class DrivingHotStandbyDisplay(
    val scheduledTs: String,
    val addressTitle: String, /*main title*/
    val addressSubtitle: String,

    val demand: DemandDisplay,
    val driver: DriverDisplay,
    val maxETADiffMinutes: Long,


    val nodePoint: NodePoint?,
    val raw: List<PaxListDisplay>
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. Creator.createFromParcel reads by position, so adding,
     * removing or reordering a write without mirroring it there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheduledTs)
        parcel.writeString(addressTitle)
        parcel.writeString(addressSubtitle)

        // The nested displays are written inline with no class header. That is why the Creator
        // reads them by calling their CREATOR directly instead of readParcelable.
        demand.writeToParcel(parcel, flags)
        driver.writeToParcel(parcel, flags)
        parcel.writeLong(maxETADiffMinutes)
        // This may write null, in which case readParcelable on the reading side returns null.
        parcel.writeParcelable(nodePoint, flags)

        // The count comes first so the reader knows how many elements to loop over; for example,
        // two entries write 2 followed by two parcelables.
        parcel.writeInt(raw.size)
        raw.forEach { parcel.writeParcelable(it, flags) }
    }

    data class DemandDisplay(
        val pickup: Int,
        val dropOff: Int,
        val wheelchairPickup: Int,
        val wheelchairDropOff: Int,
        val othersPickup: Int,
        val othersDropOff: Int
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(pickup)
            parcel.writeInt(dropOff)
            parcel.writeInt(wheelchairPickup)
            parcel.writeInt(wheelchairDropOff)
            parcel.writeInt(othersPickup)
            parcel.writeInt(othersDropOff)
        }

        /**
         * Named CREATOR so the companion is exposed as a static CREATOR field, which is what
         * Android's Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<DemandDisplay> {
            override fun createFromParcel(parcel: Parcel): DemandDisplay {
                return DemandDisplay(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<DemandDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DriverDisplay(
        val name: String,
        val startTs: String,
        val endTs: String,
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(startTs)
            parcel.writeString(endTs)
        }

        companion object CREATOR : Parcelable.Creator<DriverDisplay> {
            /**
             * Each readString()!! throws if a null string is read. The writer only writes these
             * non-null fields, so a stream produced by writeToParcel never hits it.
             */
            override fun createFromParcel(parcel: Parcel): DriverDisplay {
                return DriverDisplay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<DriverDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }


    class Creator : Parcelable.Creator<DrivingHotStandbyDisplay> {
        override fun createFromParcel(parcel: Parcel): DrivingHotStandbyDisplay {
            val scheduleTs = parcel.readString()!!
            val addressTitle = parcel.readString()!!
            val addressSubtitle = parcel.readString()!!

            val location = DemandDisplay.CREATOR.createFromParcel(parcel)
            val driver = DriverDisplay.CREATOR.createFromParcel(parcel)

            val maxETADiffMinutes = parcel.readLong()
            // Passes this class's loader so the NodePoint class can be resolved while
            // unparcelling.
            val nodePoint = parcel.readParcelable<NodePoint>(DrivingHotStandbyDisplay::class.java.classLoader)

            val rawSize = parcel.readInt()
            val rawList = mutableListOf<PaxListDisplay>()
            repeat(rawSize){
                // Every element must be non-null or the !! throws. An empty list reads back as
                // zero iterations.
                rawList.add(parcel.readParcelable(DrivingHotStandbyDisplay::class.java.classLoader)!!)
            }

            return DrivingHotStandbyDisplay(
                scheduleTs,
                addressTitle,
                addressSubtitle,
                location,
                driver,
                maxETADiffMinutes,
                nodePoint,
                rawList
            )
        }
        override fun newArray(size: Int): Array<DrivingHotStandbyDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingHotStandbyDisplay> = Creator()

        /**
         * A blank placeholder with empty strings, all-zero demand, a 30-minute ETA limit, no node
         * point and no passengers, so isFixedPoint and isDropOffOnly are both false for it.
         */
        val STANDARD_DISPLAY = DrivingHotStandbyDisplay(
            "",
            "",
            "",
            DemandDisplay(0, 0, 0, 0, 0, 0),
            DriverDisplay("", "", ""),
            30,
            null,
            emptyList()
        )
    }
}
