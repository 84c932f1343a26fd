/*
 * Carries an order view's settings so they can travel through a Parcel: photo limit, view-only and
 * contact visibility, view mode, and which proofs are required. Callers assemble it with Builder,
 * where viewOnly is fixed when the builder is created and the other fields start from defaults.
 * writeToParcel flattens it, and CREATOR rebuilds it by reading the same fields in the same order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode

class ObjectConfig(
    val pagerPosition: Int,
    val maxPhoto: Int,
    val viewOnly: Boolean,
    val viewContactDetails: Boolean,
    val viewMode: ViewMode,
    val requiredSignature: Boolean,
    val requiredPhoto: Boolean,
    val allowChangeOrderLoad: Boolean,
    val requiredProofFailed: Boolean
): Parcelable {

    /**
     * The field order here is the Parcel layout. createFromParcel reads in exactly this sequence,
     * so adding, removing or reordering a field must be mirrored there, or later values shift.
     * Booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pagerPosition)
        parcel.writeInt(maxPhoto)
        parcel.writeInt(if (viewOnly) 1 else 0)
        parcel.writeInt(if (viewContactDetails) 1 else 0)
        // The enum is stored by its constant name, so reading it back depends on that name still
        // existing in ViewMode.
        parcel.writeString(viewMode.name)
        parcel.writeInt(if (requiredSignature) 1 else 0)
        parcel.writeInt(if (requiredPhoto) 1 else 0)
        parcel.writeInt(if (allowChangeOrderLoad) 1 else 0)
        parcel.writeInt(if (requiredProofFailed) 1 else 0)

    }

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectConfig> {
        override fun createFromParcel(parcel: Parcel): ObjectConfig {
            // Any nonzero int reads as true. A null viewMode string fails at !!, and an unknown
            // name makes enumValueOf throw IllegalArgumentException.
            return ObjectConfig(
                pagerPosition = parcel.readInt(),
                maxPhoto = parcel.readInt(),
                viewOnly = parcel.readInt() != 0,
                viewContactDetails = parcel.readInt() != 0,
                viewMode = enumValueOf<ViewMode>(parcel.readString()!!),
                requiredSignature = parcel.readInt() != 0,
                requiredPhoto = parcel.readInt() != 0,
                allowChangeOrderLoad = parcel.readInt() != 0,
                requiredProofFailed = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ObjectConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * viewOnly is set once through the constructor. Every setter stores its value and returns the
     * same builder so calls can be chained.
     */
    class Builder(val viewOnly: Boolean) {
        private var pagerPosition: Int = 0
        /**
         * Builds allow 3 photos unless setMaxPhoto changes the limit.
         */
        private var maxPhoto: Int = 3
        private var viewContactDetails: Boolean = false
        private var requiredSignature: Boolean = false
        private var requiredPhoto: Boolean = false
        private var allowChangeOrderLoad: Boolean = false
        private var requiredProofFailed: Boolean = false
        /**
         * Has no default: setViewMode must be called before build, or reading this property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var viewMode: ViewMode


        fun setPagerPosition(position: Int): Builder {
            this.pagerPosition = position
            return this
        }

        fun setMaxPhoto(max: Int): Builder {
            this.maxPhoto = max
            return this
        }

        fun enableViewContactDetails(enable: Boolean): Builder {
            this.viewContactDetails = enable
            return this
        }

        fun setRequireSignature(required: Boolean): Builder {
            this.requiredSignature = required
            return this
        }

        fun setRequirePhoto(required: Boolean): Builder {
            this.requiredPhoto = required
            return this
        }

        fun setAllowChangeOrderLoad(allowed: Boolean): Builder {
            this.allowChangeOrderLoad = allowed
            return this
        }

        fun setViewMode(viewMode: ViewMode): Builder {
            this.viewMode = viewMode
            return this
        }

        fun setRequiredProofFailed(required: Boolean): Builder {
            this.requiredProofFailed = required
            return this
        }

        /**
         * Copies the builder's current values into a new ObjectConfig; later setter calls do not
         * change configs that were already built.
         */
        fun build(): ObjectConfig {
            return ObjectConfig(
                pagerPosition = pagerPosition,
                maxPhoto = maxPhoto,
                viewOnly = viewOnly,
                viewContactDetails = viewContactDetails,
                viewMode = viewMode,
                requiredSignature = requiredSignature,
                requiredPhoto = requiredPhoto,
                allowChangeOrderLoad = allowChangeOrderLoad,
                requiredProofFailed = requiredProofFailed,
            )
        }

    }

}
