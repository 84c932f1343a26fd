/*
 * Shows a node's proof-of-delivery items as a RecyclerView list, picking one of three layouts for
 * each Photo: a loaded image, an add-proof tile, or an empty-state panel with photo and signature
 * buttons. getItemViewType picks the layout from the list size, the proof type and whether the
 * item has a uri or a non-blank url. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the item to that holder. Holders read the adapter's fixed actionStatus
 * and config to set visibility and error outlines, and they report taps through
 * OnImageClickListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatGlide
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemPhotoPodAddBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemPhotoPodBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemPhotoPodEmptyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ObjectConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isSuccess
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.ViewMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isPlaceHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

/**
 * actionStatus and config are read on every bind and can't be swapped after construction; listener
 * may be null, and then taps do nothing.
 */
class NodePhotoPODAdapter(
    private val actionStatus: NodeActionStatus,
    val listener: OnImageClickListener?,
    private val config: ObjectConfig,
) : ListAdapter<Photo, ViewHolder>(PhotoDiffUtil()) {

    /**
     * Each callback passes this adapter, so a listener shared by several adapters can tell which
     * list the tap came from.
     */
    interface OnImageClickListener {
        fun onClickedAddPOD(podAdapter: NodePhotoPODAdapter, proofType: ProofType)
        fun onClickedZoom(podAdapter: NodePhotoPODAdapter, photo: Photo)
        fun onClickedRemove(podAdapter: NodePhotoPODAdapter, photo: Photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // IMAGE and VIEW_ONLY_IMAGE share the image layout; any other value throws, so a new type
        // returned by getItemViewType needs a branch here.
        return when (viewType) {
            IMAGE, VIEW_ONLY_IMAGE -> {
                val binding = AdapterItemPhotoPodBinding.inflate(inflater, parent, false)
                NodePhotoViewHolder(binding)
            }
            ADD_IMAGE -> {
                val binding = AdapterItemPhotoPodAddBinding.inflate(inflater, parent, false)
                NodeAddPhotoViewHolder(binding)
            }
            EMPTY_POD -> {
                val binding = AdapterItemPhotoPodEmptyBinding.inflate(inflater, parent, false)
                NodeEmptyPodViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown viewType with value $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = this.currentList
        val photo: Photo = list[position]

        // Dispatch is by holder class, which mirrors the viewType chosen in getItemViewType; the
        // add holder also receives the whole current list.
        if (holder is NodePhotoViewHolder) holder.bind(photo)
        else if (holder is NodeAddPhotoViewHolder) holder.bind(photo, list)
        else if (holder is NodeEmptyPodViewHolder) holder.bind(photo)
    }

    override fun getItemViewType(position: Int): Int {
        val proofType = getItem(position).proofType
        // An item counts as ready when it has a uri, or a url that isn't null, empty or blank. For
        // example, a single placeholder item gives EMPTY_POD, while in a two-item list an item
        // with a null uri and url " " gives ADD_IMAGE.
        val isReadyUri = getItem(position).uri != null || getItem(position).url.isNullOrEmptyOrBlank().not()

        // A lone placeholder shows the empty state; items without an image source show the add button
        return if (currentList.size == 1 && proofType.isPlaceHolder) EMPTY_POD
        else if (isReadyUri.not()) ADD_IMAGE
        else IMAGE
    }

    inner class NodePhotoViewHolder(
        private val binding: AdapterItemPhotoPodBinding
    ) : ViewHolder(binding.root) {

        fun bind(photo: Photo) {
            // A spinner drawable stays in ivImage as the placeholder until SwatGlide finishes
            // loading the photo.
            val progressDrawable = CircularProgressDrawable(itemView.context)
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.start()

            // Logs the url when it has text, otherwise the uri.
            logD("image urls: " + (photo.url.takeIf { it.isNullOrBlank().not() } ?: photo.uri), "NODE_STATUS")

            SwatGlide.autoLoad(itemView.context, photo.url, photo.uri)
                .placeholder(progressDrawable)
                .into(binding.ivImage)

            // A tap anywhere on the item asks the listener to zoom this photo.
            itemView.setOnClickListener {
                listener?.onClickedZoom(this@NodePhotoPODAdapter, photo)
            }

            binding.ivRemove.apply {
                // The remove button appears only in ViewMode.DEFAULT; in other modes it is hidden
                // and no click listener is attached here.
                visibility = if (config.viewMode == ViewMode.DEFAULT) View.VISIBLE else View.GONE

                if (visibility == View.VISIBLE) {
                    setOnClickListener {
                        listener?.onClickedRemove(this@NodePhotoPODAdapter, photo)
                    }
                }
            }
        }
    }

    /**
     * Maps ErrorType.NONE to the plain dotted outline and every other error type to the error
     * outline.
     */
    private fun backgroundResByErrorType(errorType: ErrorType): Int {
        return when (errorType) {
            ErrorType.NONE -> R.drawable.shape_stroke_dot
            else -> R.drawable.shape_stroke_dot_error
        }
    }

    inner class NodeAddPhotoViewHolder(
        private val binding: AdapterItemPhotoPodAddBinding
    ) : ViewHolder(binding.root) {
        /**
         * The listener is created once per holder, so rebinding reuses the same instance and gives
         * it its action through consume.
         */
        private val singleClickListener = SingleClickListener()

        fun bind(data: Photo, listPhoto: List<Photo>) {
            // The tile background comes from AdapterUtils, based on this item.
            binding.ivImage.setImageResource(AdapterUtils.backgroundResByPhotoData(data))

            // Only PHOTO and SIGNATURE set an icon; for other proof types ivIcon keeps whatever it
            // showed before.
            if (data.proofType == ProofType.PHOTO) {
                binding.ivIcon.setImageResource(R.drawable.ic_add_photo)
            } else if (data.proofType == ProofType.SIGNATURE) {
                binding.ivIcon.setImageResource(R.drawable.ic_add_signature)
            }

            itemView.setOnClickListener(singleClickListener)
            // The tap requests a new proof of this item's own type.
            singleClickListener.consume { listener?.onClickedAddPOD(this@NodePhotoPODAdapter, data.proofType) }
        }
    }

    inner class NodeEmptyPodViewHolder(
        private val binding: AdapterItemPhotoPodEmptyBinding
    ) : ViewHolder(binding.root) {
        private val photoSingleClickListener = SingleClickListener()
        private val signatureSingleClickListener = SingleClickListener()

        fun bind(data: Photo) {
            val errorType = data.errorType
            // When the node's action status is Failed, only the photo button is offered.
            val isOnlyShowPhotoProof = isPhotoProofVisibleOnly()

            binding.llBtnAddProofIfEmpty.setOnClickListener(photoSingleClickListener)
            photoSingleClickListener.consume { listener?.onClickedAddPOD(this@NodePhotoPODAdapter, ProofType.PHOTO) }

            binding.llBtnAddSignatureIfEmpty.visibility = if (isOnlyShowPhotoProof.not()) View.VISIBLE else View.GONE
            // The spacer is shown and hidden together with the signature button.
            binding.llSpacer.visibility = binding.llBtnAddSignatureIfEmpty.visibility

            if (isOnlyShowPhotoProof.not()) {
                binding.llBtnAddSignatureIfEmpty.setOnClickListener(signatureSingleClickListener)
                signatureSingleClickListener.consume { listener?.onClickedAddPOD(this@NodePhotoPODAdapter, ProofType.SIGNATURE) }
            }

            val isReadyProof = actionStatus.isSuccess()
            val isProofError = actionStatus.isFailed()
            val errorTypeSrc = backgroundResByErrorType(errorType)

            // PHOTO marks the photo button as an error only if the status is success and
            // config.requiredPhoto is set, or the status is failed and config.requiredProofFailed
            // is set; otherwise that button's background is left as it was. For example, success
            // with requiredPhoto false leaves the photo button alone and gives the signature
            // button the plain outline. SIGNATURE and BOTH mark their buttons with no such check,
            // and any other type resets both buttons to the plain outline.
            when(errorType) {
                ErrorType.PHOTO -> {
                    if ((isReadyProof && config.requiredPhoto) || (isProofError && config.requiredProofFailed))
                        binding.llBtnAddProofIfEmpty.setBackgroundResource(errorTypeSrc)
                    binding.llBtnAddSignatureIfEmpty.setBackgroundResource(R.drawable.shape_stroke_dot)
                }
                ErrorType.SIGNATURE -> {
                    binding.llBtnAddSignatureIfEmpty.setBackgroundResource(errorTypeSrc)
                    binding.llBtnAddProofIfEmpty.setBackgroundResource(R.drawable.shape_stroke_dot)
                }
                ErrorType.BOTH -> {
                    binding.llBtnAddProofIfEmpty.setBackgroundResource(errorTypeSrc)
                    binding.llBtnAddSignatureIfEmpty.setBackgroundResource(errorTypeSrc)
                }
                else -> {
                    binding.llBtnAddProofIfEmpty.setBackgroundResource(R.drawable.shape_stroke_dot)
                    binding.llBtnAddSignatureIfEmpty.setBackgroundResource(R.drawable.shape_stroke_dot)
                }
            }
        }

        /**
         * True only when actionStatus equals NodeActionStatus.Failed.
         */
        private fun isPhotoProofVisibleOnly(): Boolean {
            return this@NodePhotoPODAdapter.actionStatus == NodeActionStatus.Failed
        }
    }

    /**
     * View type ids used by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val IMAGE = 0
        private const val VIEW_ONLY_IMAGE = 1
        private const val ADD_IMAGE = 2
        private const val EMPTY_POD = 3

        private class PhotoDiffUtil : DiffUtil.ItemCallback<Photo>() {
            /**
             * Identity and content are both the uri and url pair, so edits to other Photo fields
             * with the same source aren't seen as changes by the diff.
             */
            override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem.uri == newItem.uri && oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                return oldItem.uri == newItem.uri && oldItem.url == newItem.url
            }

        }
    }
}
