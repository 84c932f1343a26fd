/*
 * Stateless helpers for an order-list row. They decide whether the contact, SMS and proof-column
 * views show, and build the contact list from the recipient and sender numbers. They also turn
 * photo and signature proofs into Photo items with an ErrorType, and pick a dashed-outline
 * drawable for each Photo. getCurrentValidationMissingType works out which required proof is
 * missing from the config and proofs. parseToErrorType reads a ValidationMissingType back from the
 * row and converts it to an ErrorType. getPODPhoto and getSignaturePhoto attach that ErrorType to
 * their Photo items. Nothing is shared between calls, so they can be called in any order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactAdapterDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ContactType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ObjectConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PhotoProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.emptyOrNull
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeContactsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isSuccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isPhoto
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isSignature
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank

object AdapterUtils {

    /**
     * Only checks that contacts is non-null; a non-null contacts object with no numbers still
     * counts as visible.
     */
    fun visibleContact(viewContactDetails: Boolean, item: NodeDeliveryDisplay): Boolean {
        return  viewContactDetails && item.contacts != null
    }

    /**
     * Shown for successful nodes that are not points, and for failed pickups; a failed node that
     * is not a pickup hides the column.
     */
    fun visibleProofColumn(item: ItemNodeDeliveryAdapter): Boolean {
        return (item.actionStatus.isSuccess() && !item.type.isPoint()) || (item.actionStatus.isFailed() && item.type.isPickup())
    }

    /**
     * Both numbers must be present; if either is null or empty, the SMS button is hidden.
     */
    fun shouldShowingSmsButton(raw: NodeContactsDisplay): Boolean {
        return !raw.recipientNumber.isNullOrEmpty() && !raw.senderNumber.isNullOrEmpty()
    }

    /**
     * Returns zero to two entries, recipient first and then sender, and skips each side whose
     * number is null or empty; a null name becomes "".
     */
    fun extractContacts(raw: NodeContactsDisplay): List<ContactAdapterDisplay> {
        val result = mutableListOf<ContactAdapterDisplay>()

        if (!raw.recipientNumber.isNullOrEmpty()) {

            // The !! depends on the isNullOrEmpty check just above, so a null number never reaches
            // it.
            result.add(
                makeContactDisplay(
                    raw = raw,
                    type = ContactType.Recipient,
                    name = raw.recipientName ?: "",
                    phoneNumber = raw.recipientNumber!!
                )
            )
        }

        if (!raw.senderNumber.isNullOrEmpty()) {
            result.add(
                makeContactDisplay(
                    type = ContactType.Sender,
                    raw = raw,
                    name = raw.senderName ?: "",
                    phoneNumber = raw.senderNumber!!
                )
            )
        }

        return result
    }

    private fun makeContactDisplay(
        raw: NodeContactsDisplay,
        type: ContactType,
        name: String,
        phoneNumber: String
    ): ContactAdapterDisplay {
        return ContactAdapterDisplay(
            type = type,
            name = name,
            phoneNumber = phoneNumber,
            rawData = raw
        )
    }

    /**
     * Builds a placeholder slot. Its error type is set only when isError is true, and then only
     * for PHOTO or SIGNATURE proof types.
     */
    fun createEmptyPhotoData(
        proofType: ProofType,
        isError: Boolean,
    ): Photo {
        return Photo.empty(
            proofType = proofType,
            errorType = if(isError) isErrorByProofType(proofType) else ErrorType.NONE
        )
    }

    /**
     * Any ProofType other than PHOTO or SIGNATURE maps to NONE, so a placeholder of another type
     * never shows an error.
     */
    private fun isErrorByProofType(proofType: ProofType): ErrorType {
        return when(proofType) {
            ProofType.PHOTO -> ErrorType.PHOTO
            ProofType.SIGNATURE -> ErrorType.SIGNATURE
            else -> ErrorType.NONE
        }
    }

    /**
     * Makes one Photo per URL in photoProof.data(), and every Photo gets the same error type. A
     * null photoProof gives an empty list.
     */
    fun getPODPhoto(
        config: ObjectConfig,
        item: ItemNodeDeliveryAdapter
    ): List<Photo> {
        val errorType = parseToErrorType(
            config = config,
            item = item
        )

        val photo = item.photoProof ?: return emptyList()

        return photo.data().map {url ->
            Photo(
                url = url,
                proofType = ProofType.PHOTO,
                errorType = distributeErrorTypePerItem(photo, errorType)
            )
        }
    }

    /**
     * Narrows BOTH by looking at which proof kind this is; any other error type passes through
     * unchanged. Example: BOTH with a photo-only proof holding two URLs gives two Photos marked
     * SIGNATURE. BOTH with a signature-only proof gives PHOTO.
     */
    private fun distributeErrorTypePerItem(
        proof: Proof,
        errorType: ErrorType
    ): ErrorType {
        return when {
            errorType != ErrorType.BOTH -> {
                errorType
            }
            proof.data().isEmpty() -> errorType
            proof.type().isPhoto && !proof.type().isSignature -> {
                ErrorType.SIGNATURE
            }
            proof.type().isSignature && !proof.type().isPhoto -> {
                ErrorType.PHOTO
            }
            else -> errorType
        }
    }

    /**
     * Uses only the first URL of the signature proof. Returns null when the proof is null or that
     * URL is missing or empty. Unlike getPODPhoto, it does not narrow BOTH, so BOTH stays BOTH
     * here.
     */
    fun getSignaturePhoto(
        config: ObjectConfig,
        item: ItemNodeDeliveryAdapter
    ): Photo? {
        val signature = item.signatureProof ?: return null
        val errorType = parseToErrorType(
            config = config,
            item = item
        )

        val url = signature.data().firstOrNull() ?: ""

        return if(url.isNotEmpty())  Photo(
            url = url,
            proofType = ProofType.SIGNATURE,
            errorType = errorType
        ) else null
    }

    /**
     * SIGNATURE or PHOTO errors show the error outline only while the slot has no url (a blank url
     * counts as none) and no uri. BOTH always shows it, even when an image is present.
     */
    fun backgroundResByPhotoData(data: Photo): Int {
        return when {
            data.errorType == ErrorType.SIGNATURE && data.url.isNullOrEmptyOrBlank() && data.uri == null -> R.drawable.shape_stroke_dot_error
            data.errorType == ErrorType.PHOTO && data.url.isNullOrEmptyOrBlank() && data.uri == null -> R.drawable.shape_stroke_dot_error
            data.errorType == ErrorType.BOTH -> R.drawable.shape_stroke_dot_error
            else -> R.drawable.shape_stroke_dot
        }
    }

    /**
     * Failed nodes with requiredProofFailed check only the photo; the signature is ignored.
     * Successful nodes check each proof their required flags ask for. Any other case is None.
     * Example: success, both required, photo present, signature empty gives Missing_e_signature.
     */
    fun getCurrentValidationMissingType(
        config: ObjectConfig,
        photoProof: PhotoProof?,
        signatureProof: SignatureProof?,
        isSuccess: Boolean
    ): ValidationMissingType {

        // This early None applies only when both proofs are null. If just one is null, it goes on
        // to the emptiness checks below.
        if(photoProof == null && signatureProof == null) return ValidationMissingType.None

        val isPhotoEmpty = photoProof.emptyOrNull()
        val isESignatureEmpty = signatureProof.emptyOrNull()

        return  when {
            !isSuccess && config.requiredProofFailed -> {
                if(isPhotoEmpty) {
                    ValidationMissingType.Missing_photo
                } else {
                    ValidationMissingType.None
                }
            }
            isSuccess  -> {
                when {
                    (config.requiredPhoto && config.requiredSignature) -> {
                        when {
                            isPhotoEmpty && isESignatureEmpty -> {
                                ValidationMissingType.Missing_both
                            }
                            isPhotoEmpty -> {
                                ValidationMissingType.Missing_photo
                            }
                            isESignatureEmpty -> {
                                ValidationMissingType.Missing_e_signature
                            }
                            else -> ValidationMissingType.None
                        }
                    }
                    config.requiredPhoto  -> {
                        when {
                            isPhotoEmpty ->{
                                ValidationMissingType.Missing_photo
                            }else -> {
                                ValidationMissingType.None
                            }
                        }
                    }
                    config.requiredSignature -> {
                        when {
                            isESignatureEmpty -> {
                                ValidationMissingType.Missing_e_signature
                            } else -> ValidationMissingType.None
                        }
                    }
                    else -> ValidationMissingType.None
                }

            }else -> ValidationMissingType.None
        }
    }

    /**
     * A null validationMissingType means no error. The config is checked again here, so a stored
     * missing type makes no error once the config no longer requires proof for the node's status.
     */
    fun parseToErrorType(config: ObjectConfig, item: ItemNodeDeliveryAdapter): ErrorType {
        val missingType = item.validationMissingType ?: return ErrorType.NONE
        return when {
            item.actionStatus.isFailed() && config.requiredProofFailed -> generateErrorType(missingType)
            item.actionStatus.isSuccess() && (config.requiredPhoto || config.requiredSignature) -> generateErrorType(missingType)
            else -> ErrorType.NONE
        }
    }

    /**
     * Missing_both maps to BOTH; None and any value not listed map to NONE.
     */
    private fun generateErrorType(validationMissingType: ValidationMissingType): ErrorType {
        return when(validationMissingType) {
            ValidationMissingType.Missing_both -> ErrorType.BOTH
            ValidationMissingType.Missing_e_signature -> ErrorType.SIGNATURE
            ValidationMissingType.Missing_photo -> ErrorType.PHOTO
            else -> ErrorType.NONE
        }
    }
}
