/*
 * Drives a RecyclerView of delivery-point cards for one stop, or a single empty-state card when
 * the adapter is built with isNoDeliveryPoint set. Each card is drawn from an
 * ItemNodeDeliveryAdapter by a fixed run of setters in the card holder's bind, and the shared
 * ObjectConfig (view mode, view-only, required proofs) gates every one of them. User actions are
 * not handled here; they go to the one OnChipClickListener registered through
 * setOnChipClickListener. Status edits, added or removed proofs and validation results are applied
 * the same way each time: the affected item is copied into a new list and passed to submitList, so
 * DiffUtil rebinds only the cards whose content changed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemNodeDeliveryPointBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.NoDeliveryLayoutBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.DriverNotesType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeDisplayUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ObjectConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PhotoProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.emptyOrNull
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isDropOff
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isSuccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatChip
import java.util.Collections
import kotlin.math.abs

/**
 * isNoDeliveryPoint fixes the adapter in empty-state mode for its whole life: every position
 * reports NO_DATA_VIEW and getItemCount returns 1, whatever list is submitted. config is read on
 * every bind and by every list-building method.
 */
class NodeDeliveryPointAdapter(
    private val isNoDeliveryPoint: Boolean,
    private val config: ObjectConfig
) :
    ListAdapter<ItemNodeDeliveryAdapter, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Cards are matched by nodeId, so a copy of an item with a new status or new proofs counts
         * as the same card. It is rebound only when == finds any field that differs.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ItemNodeDeliveryAdapter>() {
            override fun areItemsTheSame(
                oldItem: ItemNodeDeliveryAdapter,
                newItem: ItemNodeDeliveryAdapter
            ) = oldItem.nodeId == newItem.nodeId

            override fun areContentsTheSame(
                oldItem: ItemNodeDeliveryAdapter,
                newItem: ItemNodeDeliveryAdapter
            ) = oldItem == newItem
        }

        /**
         * View types returned by getItemViewType. NO_DATA_VIEW selects the empty-state holder; any
         * other value selects the card holder.
         */
        const val DEFAULT_VIEW = 0
        const val NO_DATA_VIEW = 1
    }

    /**
     * The single receiver for all card actions. Every use goes through ?., so until a listener is
     * set, taps on chips, contact and notes do nothing, and the photo adapter receives a null
     * click listener.
     */
    private var clickListener: OnChipClickListener? = null

    fun setOnChipClickListener(clickListener: OnChipClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder class is picked only from viewType. The empty layout comes out fully filled
        // because its holder binds itself in init.
        return if (viewType == NO_DATA_VIEW) NodeDeliveryPointEmptyViewHolder(
            NoDeliveryLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        else NodeDeliveryPointCardViewHolder(
            AdapterItemNodeDeliveryPointBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card holders are bound per position. The empty-state holder is skipped because its
        // text depends on the pager tab, not on list data.
        if (holder is NodeDeliveryPointCardViewHolder) holder.bind(currentList[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // position is ignored, so all items share one type, decided once by the constructor flag.
        return if (isNoDeliveryPoint) NO_DATA_VIEW else DEFAULT_VIEW
    }

    inner class NodeDeliveryPointEmptyViewHolder(val binding: NoDeliveryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Text is set once, when the holder is created, because onBindViewHolder never binds this
         * holder type.
         */
        init {
            bind()
        }

        fun bind() {
            // The tab comes from config.pagerPosition via activeNodeType. PickUp selects the
            // pickup strings; every other NodeType selects the drop-off strings.
            val title = if (activeNodeType() == NodeType.PickUp) R.string.labelnoPickUpsTitleLog
            else R.string.labelnoDropOffsTitle
            val description =
                if (activeNodeType() == NodeType.PickUp) R.string.labelnoPickupAtStopSubTitleLog
                else R.string.labelnoDropOffsSubTitle
            with(binding) {
                tvTitle.setText(title)
                tvDescription.setText(description)
            }
        }
    }

    inner class NodeDeliveryPointCardViewHolder(
        private val binding: AdapterItemNodeDeliveryPointBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One listener object per chip, created once per holder. setChipAppearance hands each of
         * them a new block on every bind, so a recycled holder acts on its current item and
         * position.
         */
        private val chipFailedListener = SingleClickListener()
        private val chipSuccessListener = SingleClickListener()

        /**
         * The call order matters. setViewMode sets llAddProof from the view mode, then
         * setPhotoColumnVisibility overwrites it from the item, so the later call decides whether
         * the proof column shows.
         */
        fun bind(
            item: ItemNodeDeliveryAdapter,
            position: Int
        ) {
            setPrimaryViews(item)
            setContactVisibility(item, position)
            setValidationAppearance(binding, item)
            setRedeliveryVisible(item)
            setViewMode()
            setPhotoColumnVisibility(item, position)
            setSpacerVisibility(item)
            setChipAppearance(item, position)
            setDriverNotesAppearance(item, position)
        }

        private fun setPrimaryViews(item: ItemNodeDeliveryAdapter) {
            binding.tvRecipientName.text = item.recipientOrSenderName
            // Formatted with the app's smart locale: an externalId of "A12" shows as "ID: A12". An
            // empty id hides the view a few lines below.
            val externalId = String.format(
                SwatLocalizeHelper.getSmartLocale(),
                "ID: %s", item.externalId
            )
            binding.tvExternalId.text = externalId
            binding.tvUnitNumber.text = item.unitNumber
            binding.tvRemarks.text = item.remarks
            // Pickups get the pickup unit label; every other NodeType gets the drop-off label.
            val unitTitle =
                if (item.type == NodeType.PickUp) R.string.labelpickUpUnitLog else R.string.labeldropoffUpUnitLog
            binding.tvUnitTitle.setText(unitTitle)
            binding.tvExternalId.isVisible = item.externalId.isNotEmpty()
            binding.tvUnitNumber.isVisible = item.unitNumber.isNotEmpty()
            binding.tvRemarks.isVisible = item.remarks.isNotEmpty()
        }

        private fun setViewMode() {
            // The divider, chips and proof column show in every view mode except PREVIEW. The
            // proof column may be changed again later in bind.
            binding.divider.isVisible = shouldVisible()
            binding.llChips.isVisible = shouldVisible()
            binding.llAddProof.isVisible = shouldVisible()
        }

        private fun setRedeliveryVisible(item: ItemNodeDeliveryAdapter) {
            val isRedelivery = item.isRedelivery

            // spacerV follows the redelivery label. It is a separate view from spacer, which
            // setSpacerVisibility controls.
            binding.tvRedelivery.isVisible = isRedelivery
            binding.spacerV.isVisible = isRedelivery
        }

        private fun setValidationAppearance(
            binding: AdapterItemNodeDeliveryPointBinding,
            data: ItemNodeDeliveryAdapter
        ) {
            val isSuccess = data.actionStatus == NodeActionStatus.Success
            val isFailed = data.actionStatus == NodeActionStatus.Failed

            val requiredWhenFailed = config.requiredProofFailed && data.actionStatus == NodeActionStatus.Failed
            // This parses as ((requiredPhoto or requiredSignature) and success) or (failed and
            // requiredProofFailed). A card with status None therefore never shows the error line.
            val needPODCondition = (config.requiredPhoto || config.requiredSignature) && isSuccess || requiredWhenFailed

            // view-only hides the error line whatever the status or config.
            if (config.viewOnly) {
                binding.tvError.isVisible = false
            } else binding.tvError.isVisible = needPODCondition

            // True when the status makes a photo mandatory: success with requiredPhoto, or failure
            // with requiredProofFailed.
            val isTriggerReqPhoto = isSuccess && config.requiredPhoto ||
                    isFailed && config.requiredProofFailed

            // determine the error text
            val stringId = when {
                // For a success card the message names whichever proofs config requires. Otherwise
                // only requiredProofFailed picks a message, the photo one. A None card still gets
                // that text but keeps it hidden, since needPODCondition is false.
                isSuccess -> {
                    when {
                        config.requiredPhoto && config.requiredSignature -> R.string.labelphotoAndSignatureProofRequired
                        config.requiredPhoto -> R.string.labelphotoProofRequired
                        config.requiredSignature -> R.string.labelsignatureProofRequired
                        else -> -1
                    }
                }
                config.requiredProofFailed -> R.string.labelphotoProofRequired
                else -> -1
            }

            // -1 occurs only in cases where needPODCondition is false, so the text is never
            // changed on a view that is shown.
            if (stringId != -1) {
                binding.tvError.setText(stringId)
            }

            // A missing proof counts only if validationMissingType names it and the proof is still
            // empty. With Missing_photo, attaching a photo makes photoError false at once, before
            // validation runs again.
            val isEmptyPhoto = data.photoProof.emptyOrNull()
            val isEmptySignature = data.signatureProof.emptyOrNull()
            val isEmptyAll = isEmptyPhoto && isEmptySignature

            val photoError =
                data.validationMissingType == ValidationMissingType.Missing_photo && isEmptyPhoto
            val signatureError =
                data.validationMissingType == ValidationMissingType.Missing_e_signature && isEmptySignature
            val bothError =
                data.validationMissingType == ValidationMissingType.Missing_both && isEmptyAll

            // Each case also needs config to demand that proof. Example: Missing_both with no
            // proofs turns red only when the photo is triggered by status and requiredSignature is
            // set.
            val photoCase = isTriggerReqPhoto && photoError
            val signatureCase = config.requiredSignature && signatureError
            val bothCase = isTriggerReqPhoto && config.requiredSignature && bothError

            // Highlight the error text when a required proof is still missing
            if (photoCase || signatureCase || bothCase) {
                // Set text color to red
                binding.tvError.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red
                    )
                )
            } else {
                // Set default text color
                binding.tvError.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.darkest_grey
                    )
                )
            }
        }

        private fun setContactVisibility(item: ItemNodeDeliveryAdapter, position: Int) {
            // The listener is attached only when the contact view is shown. It passes the raw
            // display item and the position captured at bind time.
            val visibleContact = AdapterUtils.visibleContact(
                config.viewContactDetails,
                item.raw
            )
            binding.viewContact.isVisible = visibleContact

            if (visibleContact) binding.viewContact.setOnClickListener {
                clickListener?.onViewContactClicked(
                    this@NodeDeliveryPointAdapter, item.raw, position
                )
            }
        }

        private fun setSpacerVisibility(item: ItemNodeDeliveryAdapter) {
            // The bottom spacer appears only for unmarked cards (status None) in DEFAULT mode.
            val visibleSpacer =
                item.actionStatus == NodeActionStatus.None && config.viewMode == ViewMode.DEFAULT
            binding.spacer.isVisible = visibleSpacer
        }

        private fun setPhotoColumnVisibility(
            item: ItemNodeDeliveryAdapter,
            position: Int
        ) {
            // When the column is visible, a new photo adapter is built for this item on every
            // bind.
            val visible = AdapterUtils.visibleProofColumn(item)

            binding.llAddProof.isVisible = visible
            if (binding.llAddProof.isVisible) attachPhotoAdapter(binding, item, position)
        }

        private fun setDriverNotesAppearance(
            item: ItemNodeDeliveryAdapter,
            position: Int
        ) {
            val isSuccess = item.actionStatus == NodeActionStatus.Success
            val isFailed = item.actionStatus == NodeActionStatus.Failed

            // Notes appear only on marked cards (Success or Failed) in DEFAULT mode. In every
            // other case both notes views are hidden in the else branch.
            if ((isSuccess || isFailed) && config.viewMode == ViewMode.DEFAULT) {
                // Pickup item counts feed the note only on success, so a failed card never lists
                // items.
                val customPickupItemList: List<NodePickupItemDisplay> =
                    if (isSuccess) item.pickupItems else emptyList()

                val remarks: String = when {
                    isFailed -> {
                        // A null failedReason becomes "", which hasFailedReason below treats as no
                        // reason.
                        item.raw.failedReason ?: ""
                    }
                    else -> ""
                }

                val isEmptyMethodVia = item.raw.methodVia.isNullOrEmptyOrBlank()
                val isEmptyDriverAdditionalNotes =
                    item.raw.driverAdditionalNotes.isNullOrEmptyOrBlank()

                val hasFailedReason = remarks.isNotEmpty()
                // True when at least one pickup item has a positive count. Items whose counts are
                // all 0 do not open the notes box.
                val shouldVisibleLayout = customPickupItemList.map { it.count }.any { it > 0 }

                // Exactly one of the filled notes box and the add-notes card is shown, depending
                // on this flag.
                val shouldDisplayForCardNotes =
                    !isEmptyMethodVia || !isEmptyDriverAdditionalNotes || hasFailedReason || shouldVisibleLayout

                binding.llNotes.isVisible = shouldDisplayForCardNotes

                if (binding.llNotes.isVisible) {
                    val descNodeNotes = generateDriverNoteDescription(
                        item.actionStatus,
                        customPickupItemList,
                        remarks,
                        item.raw.driverAdditionalNotes ?: "",
                        item.raw.methodVia ?: "",
                    )

                    binding.tvNoteDescription.text = descNodeNotes
                    // The dialog receives a copy whose raw actionStatus equals the card's. The two
                    // can differ because setUnmarkedOrdersAsFailed changes only the item's status.
                    // Pickup items are editable only for success.
                    binding.llNotes.setOnClickListener {
                        item.raw.copy(actionStatus = item.actionStatus).let { nodeDeliveryDisplay ->
                            dispatchDriverNotes(
                                item.copy(actionStatus = item.actionStatus, raw = nodeDeliveryDisplay),
                                position,
                                if (isSuccess) DriverNotesType.PICKUP_ITEMS_ENABLED else DriverNotesType.PICKUP_ITEMS_DISABLED
                            )
                        }
                    }
                }

                // Unlike the filled box, the empty card enables pickup items only for successful
                // pickups, not for any success.
                binding.cardAddNotes.isVisible = !shouldDisplayForCardNotes
                if (!shouldDisplayForCardNotes)
                    binding.cardAddNotes.setOnClickListener {
                        dispatchDriverNotes(
                            item,
                            position,
                            if (isSuccess && item.type.isPickup())
                                DriverNotesType.PICKUP_ITEMS_ENABLED
                            else DriverNotesType.PICKUP_ITEMS_DISABLED
                        )
                    }
            } else {
                binding.llNotes.isVisible = false
                binding.cardAddNotes.isVisible = false
            }
        }

        /**
         * Builds the text shown in the notes box. Example (success, items [2 box], methodVia
         * "door", notes "left"): toLabel gives "2 box, ", the method makes it "2 box, door", then
         * ", left". Example (failed, reason "closed", notes "call"): "closed, call".
         */
        private fun generateDriverNoteDescription(
            actionStatus: NodeActionStatus,
            pickupItems: List<NodePickupItemDisplay>,
            failedReason: String = "",
            driverAdditionalNotes: String = "",
            methodVia: String = ""
        ): String {
            var customDescription = ""

            // Item labels are used only for success, and they already end with ", " when method or
            // notes follow.
            if (pickupItems.isNotEmpty() && actionStatus == NodeActionStatus.Success)
                customDescription = toLabel(pickupItems, methodVia, driverAdditionalNotes)

            if (methodVia.isNotEmpty() && actionStatus == NodeActionStatus.Success)
                customDescription += methodVia

            if (failedReason.isNotEmpty() && actionStatus == NodeActionStatus.Failed)
                customDescription += failedReason

            // A separator goes before the notes only when a reason or method is non-empty. The
            // item label has already supplied its own trailing separator.
            if (driverAdditionalNotes.isNotEmpty()) {
                if (failedReason.isNotEmpty() || methodVia.isNotEmpty()) {
                    customDescription += ", "
                }

                customDescription += driverAdditionalNotes
            }

            return customDescription
        }

        /**
         * This method used to generate custom description pickup item list
         *
         * 1 backpack, 1 bike, 1 bin, 1 can,
         * 1 clothes, 1 papers, 1 poster, and 1 doctor signed form
         *
         * for custom description driver note's apparence when user choose the PickUp Items option
         *
         * @return string
         */
        private fun toLabel(
            pickupItems: List<NodePickupItemDisplay>,
            methodVia: String,
            driverAdditionalNotes: String
        ): String {
            // Zero-count items are dropped first. Each kept item is followed by ", " unless it is
            // the last and no methodVia or notes follow. Example: [2 box, 0 bag, 1 bin] with
            // neither gives "2 box, 1 bin". With methodVia "door" it gives "2 box, 1 bin, ".
            val description = StringBuilder()
            pickupItems.filter { it.count > 0 }.also { filtered ->
                for ((index, item) in filtered.withIndex()) {
                    if (item.count > 0) {
                        description.append("${item.count} ${item.name}")
                        if (index != filtered.lastIndex || filtered.isEmpty()
                            || (methodVia.isNotEmpty() || driverAdditionalNotes.isNotEmpty())
                        ) {
                            description.append(", ")
                        }
                    }
                }
            }

            return description.toString()
        }

        private fun setChipAppearance(item: ItemNodeDeliveryAdapter, position: Int) {
            val chipFailed = binding.chipFailed
            val chipSuccess = binding.chipSuccess
            val chipNoStatus = binding.chipNoStatus

            val status = item.actionStatus
            // The grey no-status chip is used only in HISTORY mode for cards not yet marked.
            val isNoStatus =
                config.viewMode == ViewMode.HISTORY && status == NodeActionStatus.None

            chipNoStatus.isVisible = isNoStatus

            // A marked card shows only its own chip, with a close icon and status colours. An
            // unmarked card shows both action chips with their icons.
            when (status) {
                NodeActionStatus.Failed -> {
                    chipFailed.isVisible = true
                    chipFailed.isCloseIconVisible = true
                    chipFailed.isChipIconVisible = false
                    chipSuccess.isVisible = false
                    chipSuccess.isChipIconVisible = false
                    chipFailed.red()
                }

                NodeActionStatus.Success -> {
                    chipSuccess.isVisible = true
                    chipSuccess.isCloseIconVisible = true
                    chipSuccess.isChipIconVisible = false
                    chipFailed.isVisible = false
                    chipFailed.isChipIconVisible = false
                    chipSuccess.green()
                }

                else -> {
                    // In HISTORY the no-status chip replaces both action chips. Neutral colours
                    // are applied only when the action chips are actually shown.
                    chipSuccess.isVisible = !chipNoStatus.isVisible
                    chipFailed.isVisible = !chipNoStatus.isVisible
                    chipFailed.isChipIconVisible = true
                    chipSuccess.isChipIconVisible = true
                    chipFailed.isCloseIconVisible =false
                    chipSuccess.isCloseIconVisible = false
                    if (!isNoStatus) {
                        chipSuccess.neutral()
                        chipFailed.neutral()
                    }
                }
            }

            // Any marked card turns both chips into a status editor instead of a mark action.
            val isEditMode = item.actionStatus != NodeActionStatus.None

            // On an unmarked card the failed chip reports a failure tap; on a marked card it
            // reports an edit tap.
            chipFailedListener.consume {
                if (!isEditMode) clickListener?.onChipFailedClicked(
                    this@NodeDeliveryPointAdapter, item.raw, position
                )
                else clickListener?.onChipEditStatusClicked(
                    this@NodeDeliveryPointAdapter, item.raw, position
                )
            }

            // On an unmarked pickup where order load may change, the success tap opens the notes
            // dialog with status preset to Success and pickup items enabled, instead of calling
            // onChipSuccessClicked.
            chipSuccessListener.consume {
                if (!isEditMode) {
                    if (config.allowChangeOrderLoad && item.type.isPickup()) {
                        val raw = item.raw.copy(actionStatus = NodeActionStatus.Success)
                        dispatchDriverNotes(item.copy(actionStatus = NodeActionStatus.Success, raw = raw), position)
                    } else clickListener?.onChipSuccessClicked(
                        this@NodeDeliveryPointAdapter, item.raw, position
                    )
                } else clickListener?.onChipEditStatusClicked(
                    this@NodeDeliveryPointAdapter, item.raw, position
                )
            }

            // The same listener objects are attached on every bind; only the blocks given to
            // consume above change.
            chipFailed.setOnClickListener(chipFailedListener)

            chipSuccess.setOnClickListener(chipSuccessListener)
        }
    }

    /**
     * The same test the success chip uses to decide whether a success tap goes to the notes
     * dialog.
     */
    fun shouldShowDriverNotes(item: NodeDeliveryDisplay): Boolean {
        return config.allowChangeOrderLoad && item.type.isPickup()
    }

    /**
     * Forwards to the listener. Pickup items default to enabled when the caller passes no type.
     */
    fun dispatchDriverNotes(
        newItem: ItemNodeDeliveryAdapter,
        position: Int,
        driverNotesType: DriverNotesType = DriverNotesType.PICKUP_ITEMS_ENABLED
    ) {
        clickListener?.onDriverNotesShow(
            this@NodeDeliveryPointAdapter,
            newItem,
            position,
            driverNotesType
        )
    }

    /**
     * Builds the proof column for one card: a new NodePhotoPODAdapter fed by getImageList, plus
     * touch handling for horizontal scrolling inside the vertical list.
     */
    private fun attachPhotoAdapter(
        binding: AdapterItemNodeDeliveryPointBinding,
        item: ItemNodeDeliveryAdapter,
        position: Int
    ) {
        // Initialize and attach the NodePhotoPODAdapter to the RecyclerView
        val nodePhotoPODAdapter = NodePhotoPODAdapter(
            item.actionStatus,
            clickListener?.photoClickListener(this, item.raw, position),
            config
        )

        // Real proofs plus any empty upload slots or placeholder; see getImageList.
        val rvData = getImageList(item)

        with(binding.rvPOD) {
            adapter = nodePhotoPODAdapter
            // Reduces to: always visible in DEFAULT, visible in HISTORY only when rvData is
            // non-empty, hidden in any other mode. getImageList returns an empty list only in
            // HISTORY.
            isVisible = !(this@NodeDeliveryPointAdapter.config.viewMode != ViewMode.DEFAULT
                    && (this@NodeDeliveryPointAdapter.config.viewMode != ViewMode.HISTORY
                    || rvData.isEmpty()))

            // Submit the new list and scroll to the end
            if (isVisible) {
                // Scrolling waits for the commit callback so itemCount reflects the new list. The
                // target itemCount lies one past the last index, which moves toward the end.
                nodePhotoPODAdapter.submitList(Collections.unmodifiableList(rvData)) {
                    binding.rvPOD.smoothScrollToPosition(
                        nodePhotoPODAdapter.itemCount
                    )
                }
            }

            // Set touch listener to request disallow intercept touch event
            this@NodeDeliveryPointAdapter.requestDisallowInterceptTouchEvent(this)
        }
    }

    /**
     * Lets a horizontal swipe on the proof row scroll the row, not the parent. Whichever axis
     * moved more in a scroll event decides whether the parent may intercept.
     */
    private fun requestDisallowInterceptTouchEvent(recyclerViewHorizontal: RecyclerView) {
        val gestureDetector = GestureDetector(recyclerViewHorizontal.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    // Check if the scroll direction is horizontal
                    if (abs(distanceX) > abs(distanceY)) {
                        // Disallow the parent to intercept touch events
                        recyclerViewHorizontal.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Allow the parent to intercept touch events for vertical scrolling
                        recyclerViewHorizontal.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Returning false leaves the gesture unconsumed; the detector is only used to
                    // observe direction.
                    return false
                }
            }
        )

        // A new detector and touch listener replace the previous ones on every bind.
        recyclerViewHorizontal.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false lets the RecyclerView still handle the touch itself after the
            // detector has seen it.
            false
        }
    }

    /**
     * @return true if the list is not empty and holds placeholders only
     */
    private fun isPhotoPlaceholderOnly(list: List<Photo>): Boolean {
        // An empty list is not placeholder-only, so callers handle the empty case separately.
        if (list.isEmpty()) return false

        fun hasPhoto(list: List<Photo>): Boolean {
            // True only when every entry is a PLACEHOLDER, so one real proof makes the whole list
            // count as real.
            return list.all { it.proofType == ProofType.PLACEHOLDER }
        }

        return hasPhoto(list)
    }

    /**
     * @return list of proofs including [Photo.empty] for not found pod
     */
    private fun getImageList(item: ItemNodeDeliveryAdapter): List<Photo> {
        // Real photos come first, then the signature, then any empty slots, in that order. The
        // order is what the proof row shows left to right.
        val list = mutableListOf<Photo>()
        val errorType = AdapterUtils.parseToErrorType(config, item)
        val photos = AdapterUtils.getPODPhoto(config, item)
        photos.isNotEmpty().let { if (it) list.addAll(photos) }

        val signature = AdapterUtils.getSignaturePhoto(config, item)
        signature?.let { list.add(it) }

        // Extra slots are added only when at least one real proof exists, the mode is not PREVIEW
        // and not every entry is a placeholder. An empty list skips this block and falls through
        // to the default at the end.
        if (list.isNotEmpty() && shouldVisible() && !isPhotoPlaceholderOnly(list)) {
            // Example: maxPhoto 3 with 1 photo and no signature on a successful drop-off, not
            // view-only, yields [photo, empty PHOTO slot, empty SIGNATURE slot].
            if (photos.size < config.maxPhoto && !config.viewOnly) {
                // condition logic for error image photo
                val conditionAsSuccessEmpty = item.actionStatus.isSuccess()
                        && config.requiredPhoto
                        && (errorType == ErrorType.PHOTO || errorType == ErrorType.BOTH) && photos.isEmpty()

                val conditionAsFailedEmpty = item.actionStatus.isFailed()
                        && config.requiredProofFailed
                        && (errorType == ErrorType.PHOTO || errorType == ErrorType.BOTH) && photos.isEmpty()

                // add empty photo as a placeholder, when that's null photos required and empty
                list.add(AdapterUtils.createEmptyPhotoData(ProofType.PHOTO, conditionAsSuccessEmpty || conditionAsFailedEmpty))
            }

            // signature placeholder is offered for successful pickups and drop-offs
            val pickupSuccess =
                item.type.isPickup() && item.actionStatus.isSuccess()
            // The signature slot is offered only when the status is success and the node is a
            // pickup or drop-off.
            val dropOffSuccess =
                item.type.isDropOff() && item.actionStatus.isSuccess()

            // The signature slot is flagged as an error when errorType is SIGNATURE or BOTH.
            if (signature == null && !config.viewOnly && (pickupSuccess || dropOffSuccess))
                list.add(
                    AdapterUtils.createEmptyPhotoData(
                        proofType = ProofType.SIGNATURE,
                        isError = errorType == ErrorType.SIGNATURE || errorType == ErrorType.BOTH
                    )
                )
        }

        // With no proofs at all, HISTORY shows nothing (the row is hidden). Other modes show one
        // PLACEHOLDER that carries the parsed errorType.
        return list.ifEmpty {
            // that's condition need to display current rvPod for history view not all
            // rvPod displayed on history are gonna be showed, if it's none
            if (config.viewMode == ViewMode.HISTORY) emptyList()
            else listOf(
                Photo.empty(
                    proofType = ProofType.PLACEHOLDER,
                    errorType = errorType
                )
            )
        }
    }

    /**
     * The one view-mode test used for the divider, chips, proof column and extra proof slots:
     * everything but PREVIEW.
     */
    private fun shouldVisible(): Boolean {
        return config.viewMode != ViewMode.PREVIEW
    }

    /**
     * Default look for unmarked action chips.
     */
    private fun SwatChip.neutral() {
        setTextColor(ContextCompat.getColor(context, R.color.blue_700))
        setChipBackgroundColorResource(R.color.light_blue)
    }

    /**
     * Look for a chip showing a Success status.
     */
    private fun SwatChip.green() {
        setTextColor(ContextCompat.getColor(context, R.color.green_700))
        setChipBackgroundColorResource(R.color.green_alpha_8)
    }

    /**
     * Look for a chip showing a Failed status.
     */
    private fun SwatChip.red() {
        setTextColor(ContextCompat.getColor(context, R.color.red))
        setChipBackgroundColorResource(R.color.red_alpha_8)
    }

    /**
     * Assign failed status to every pending delivery
     */
    fun setUnmarkedOrdersAsFailed() {
        // Marks every unmarked (None) item as Failed. Items already Success or Failed keep their
        // status. raw.actionStatus is not changed.
        val mutate = ArrayList(currentList).map { item ->
            val state =
                if (item.actionStatus == NodeActionStatus.None) NodeActionStatus.Failed else item.actionStatus

            // failedReason is cleared on every item, including those that were already marked.
            item.copy(actionStatus = state, raw = item.raw.copy(failedReason = ""))
        }

        submitList(mutate)
    }

    /**
     * Fast updating delivery data
     */
    fun setNewDisplayData(
        newDisplay: NodeDeliveryDisplay,
        position: Int,
        onComplete: () -> Unit
    ) {
        // position indexes currentList directly, so an out-of-range value throws from the list
        // lookup.
        val data = ArrayList(currentList)
        val oldItem = data[position]

        // Existing proofs survive only if the new display still carries URLs for them. For
        // example, a display with no signature URL drops signatureProof to null.
        val proofSignature = validatedSignatureProof(oldItem, newDisplay)
        val proofPhoto = validatedPhotoProof(oldItem, newDisplay)

        // every actionStatus status changed, need remove validation placeholder according requested!!
        val eachItemValidationMissing =
            if (oldItem.actionStatus != newDisplay.actionStatus) null else oldItem.validationMissingType

        // remove the pickup item data from delivery item if action status is none
        // else return normal oldItem.pickupItems data!!
        val listOfPickup = when (newDisplay.actionStatus) {
            NodeActionStatus.None -> listOf()
            else -> oldItem.pickupItems
        }

        // A status change clears validationMissingType so stale warnings disappear. Returning to
        // None also empties pickupItems; any other status keeps the old items.
        data[position] = oldItem.copy(
            actionStatus = newDisplay.actionStatus,
            validationMissingType = eachItemValidationMissing,
            signatureProof = proofSignature,
            photoProof = proofPhoto,
            raw = newDisplay,
            pickupItems = listOfPickup
        )

        // onComplete runs after DiffUtil has committed the list, so callers see the updated card.
        submitList(Collections.unmodifiableList(data)) {
            onComplete()
        }
    }

    /**
     * @return null if the new display has no signature url
     */
    private fun validatedSignatureProof(
        item: ItemNodeDeliveryAdapter,
        newDisplay: NodeDeliveryDisplay
    ) = if (newDisplay.proofSignatureUrl.isNullOrEmptyOrBlank()) null else item.signatureProof

    /**
     * @return null if the new display has no photo urls
     */
    private fun validatedPhotoProof(
        item: ItemNodeDeliveryAdapter,
        newDisplay: NodeDeliveryDisplay
    ) = if (!newDisplay.proofOfPhotoUrls.isNullOrEmpty()) item.photoProof else null

    /**
     * Replaces the item at [position] with [expected]; [onComplete] runs after the new list is committed.
     */
    fun updateNodeData(
        expected: NodeDeliveryDisplay,
        position: Int,
        onComplete: () -> Unit = {}
    ) =
        setNewDisplayData(expected, position, onComplete)

    /**
     * Set only after a non-empty violation map has been committed; nothing in this class resets
     * it. Once set, addNewProof recomputes each card's missing type instead of clearing it.
     */
    private var didRunValidation = false

    /**
     * Dispatching all missing violations to all of delivery card items.
     * Or dispatch simply just completing
     * @param complete triggered when dispatching a validation was completed.
     */
    fun dispatchViolations(
        violations: Map<Int, ValidationMissingType>,
        complete: () -> Unit
    ) {
        // With no violations the list is left untouched, didRunValidation keeps its value, and
        // complete runs at once.
        if (violations.isEmpty()) {
            complete()
        } else submitList(Collections.unmodifiableList(distributeViolations(violations))) {
            // guard current validation state
            didRunValidation = true
            complete()
        }
    }

    /**
     * Violations are keyed by nodeId, not position. Items absent from the map keep their current
     * validationMissingType.
     */
    private fun distributeViolations(violationMap: Map<Int, ValidationMissingType>): List<ItemNodeDeliveryAdapter> =
        currentList.map { item ->
            violationMap[item.nodeId]?.let { violation ->
                item.copy(validationMissingType = violation)
            } ?: item
        }

    /**
     * Append one of added {@param [proof]} without clear all data
     */
    fun addNewProof(proof: Proof) {
        // The proof carries its own card index, which must be valid for currentList.
        val parentPosition = proof.parentPosition()
        val item = currentList[parentPosition]
        // The else branch parses as (null ?: item.photoProof), so a non-photo proof keeps the
        // card's existing photo proof. The same holds for the signature just below.
        val photoProof =
            if (proof.type() == ProofType.PHOTO) proof else null ?: item.photoProof
        val signatureProof =
            if (proof.type() != ProofType.PHOTO) proof else null ?: item.signatureProof

        val containing = item.actionStatus.isSuccess()

        // Before any validation run the missing type is reset to null. After one, it is recomputed
        // from the new proof pair and whether the card is a success.
        val validationMissingType = if (didRunValidation) {
            AdapterUtils.getCurrentValidationMissingType(
                config, photoProof as? PhotoProof, signatureProof as? SignatureProof, containing
            )
        } else null

        // Photo proofs replace the whole photo URL list; a signature proof supplies its first URL.
        // The side not being added keeps its raw value.
        val raw = item.raw.copy(
            proofOfPhotoUrls =
                (if (proof.type() == ProofType.PHOTO) proof else null)?.data()
                    ?: item.raw.proofOfPhotoUrls,
            proofSignatureUrl =
                (if (proof.type() != ProofType.PHOTO) proof else null)?.data()
                    ?.firstOrNull() ?: item.raw.proofSignatureUrl
        )

        val item1 = item.copy(
            raw = raw,
            photoProof = photoProof,
            signatureProof = signatureProof,
            validationMissingType = validationMissingType
        )

        // This local shadows the currentList property. The edited copy is then submitted as the
        // new list.
        val currentList = currentList.toMutableList()
        currentList[parentPosition] = item1
        submitList(currentList)
    }

    fun getCurrentProofs(
        position: Int,
        proofType: ProofType
    ): Proof? {
        // PLACEHOLDER has no stored proof. Any type other than PHOTO or PLACEHOLDER reads the
        // signature proof.
        return if (proofType == ProofType.PLACEHOLDER) null
        else if (proofType == ProofType.PHOTO) currentList[position].photoProof
        else currentList[position].signatureProof
    }

    /**
     * Remove one of added {@param [toRemove]} if existing
     */
    fun removeProof(
        toRemove: Photo,
        position: Int
    ) {
        when {
            // A placeholder is not a stored proof, so removing one is rejected with
            // IllegalArgumentException.
            toRemove.proofType == ProofType.PLACEHOLDER -> throw IllegalArgumentException("cannot proceed proof type: ${toRemove.proofType}")
            toRemove.proofType == ProofType.PHOTO -> removePhoto(toRemove, position)
            else -> removeSignature(toRemove, position)
        }
    }

    private fun removePhoto(toRemove: Photo, position: Int) {
        if (toRemove.proofType != ProofType.PHOTO)
            throw IllegalArgumentException("Illegal photoType, this type: ${toRemove.proofType} is not allowed here.")

        // If the card has no photo URLs the list is left unchanged.
        val photoProof = currentList[position].photoProof
        val list = photoProof?.data() ?: emptyList()
        if (list.isNotEmpty()) {
            val data = ArrayList(currentList)
            data[position] = copyFrom(toRemove, list, position)
            submitList(Collections.unmodifiableList(data))
        }
    }

    private fun removeSignature(toRemove: Photo, position: Int) {
        if (toRemove.proofType != ProofType.SIGNATURE)
            throw IllegalArgumentException("Illegal photoType, this type: ${toRemove.proofType} is not allowed here.")

        // If the card has no signature URL the list is left unchanged.
        val signatureProof = currentList[position].signatureProof
        val list = signatureProof?.data() ?: emptyList()
        if (list.isNotEmpty()) {
            val data = ArrayList(currentList)
            data[position] = copyFrom(toRemove, list, position)
            submitList(Collections.unmodifiableList(data))
        }
    }

    /**
     * Removes every URL equal to toRemove.url, rebuilds the proof and clears
     * validationMissingType. Example: [a, b, a] minus a leaves [b], which becomes PhotoProof(path
     * = [b]).
     */
    private fun copyFrom(toRemove: Photo, proofUrls: List<String>, position: Int): ItemNodeDeliveryAdapter {
        val data = proofUrls.toMutableList().apply {
            removeAll { it == toRemove.url }
        }

        val item = currentList[position]
        return if (toRemove.proofType == ProofType.PHOTO) {
            val proofPhoto = makeProof(data, position, ProofType.PHOTO)

            item.copy(
                photoProof = proofPhoto,
                validationMissingType = null,
                raw = item.raw.copy(
                    proofOfPhotoUrls = data
                )
            )
        } else {
            // A signature proof holds one URL. Removing it leaves an empty list, so both the proof
            // and proofSignatureUrl become null.
            val signatureProof = makeProof(data, position, ProofType.SIGNATURE)

            item.copy(
                signatureProof = signatureProof,
                validationMissingType = null,
                raw = item.raw.copy(
                    proofSignatureUrl = data.firstOrNull()
                )
            )
        }
    }

    private fun makeProof(
        urls: List<String>,
        position: Int,
        proofType: ProofType
    ): Proof? {
        // An empty URL list produces no proof (null). A signature uses only the first URL.
        return if (urls.isNotEmpty())
            if (proofType == ProofType.PHOTO) PhotoProof(
                path = urls,
                parentPosition = position
            ) else SignatureProof(
                path = urls.first(),
                parentPosition = position
            ) else null
    }

    private fun activeNodeType(): NodeType {
        // Resolves the tab for the empty-state text from config.pagerPosition.
        return NodeDisplayUtils.activeTab(config.pagerPosition)
    }

    override fun getItemCount(): Int {
        // Empty-state mode always reports exactly one row, so the empty card appears even when no
        // list has been submitted.
        return if (!isNoDeliveryPoint) super.getItemCount() else 1
    }

    fun isShowingEmpty(): Boolean {
        // Answers for position 0 only, which is enough because the view type does not depend on
        // position.
        return getItemViewType(0) == NO_DATA_VIEW
    }

    /**
     * Host callbacks for every card action. Each receives this adapter and the bind-time position
     * so the host can call back into updateNodeData, addNewProof or removeProof.
     */
    interface OnChipClickListener {
        fun onChipSuccessClicked(
            adapter: NodeDeliveryPointAdapter,
            item: NodeDeliveryDisplay,
            position: Int
        )

        fun onChipFailedClicked(
            adapter: NodeDeliveryPointAdapter,
            item: NodeDeliveryDisplay,
            position: Int
        )

        fun onChipEditStatusClicked(
            adapter: NodeDeliveryPointAdapter,
            item: NodeDeliveryDisplay,
            position: Int
        )

        fun onViewContactClicked(
            adapter: NodeDeliveryPointAdapter,
            item: NodeDeliveryDisplay,
            position: Int
        )

        fun onDriverNotesShow(
            adapter: NodeDeliveryPointAdapter,
            item: ItemNodeDeliveryAdapter,
            position: Int,
            driverNotesType: DriverNotesType
        )

        /**
         * Called on each bind of a visible proof column to get the click handler for that card's
         * photo adapter.
         */
        fun photoClickListener(
            adapter: NodeDeliveryPointAdapter,
            item: NodeDeliveryDisplay,
            position: Int
        ): NodePhotoPODAdapter.OnImageClickListener
    }
}
