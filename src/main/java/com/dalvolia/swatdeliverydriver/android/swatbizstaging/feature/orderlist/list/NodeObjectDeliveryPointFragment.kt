/*
 * Shows one list of delivery nodes in a RecyclerView and gives its parent fragment operations for
 * proofs, validation and scrolling. newInstance puts the node data and ObjectConfig into the
 * arguments. onAttach reads the node data, and the config is read lazily on first use.
 * onViewCreated builds the adapter, asks NodeObjectViewModel to prepare items from the node data,
 * and submits each list the view model emits. The adapter is lateinit, so the public methods that
 * use it must run after the view is created; only getOrders checks for this.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.ItemNodeDeliveryAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.FragmentNodeObjectDeliveryPointBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeParcelWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ObjectConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.emptyOrNull
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class NodeObjectDeliveryPointFragment : Hilt_NodeObjectDeliveryPointFragment() {

	/**
	 * Reads the config on first access, with the typed getParcelable on API 33 and later. The !!
	 * throws if there are no arguments or no CONFIG entry.
	 */
	private val objectConfig: ObjectConfig by lazy {
		arguments?.run {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getParcelable(CONFIG, ObjectConfig::class.java)
			} else {
				@Suppress("DEPRECATION")
				getParcelable(CONFIG)
			}
		}!!
	}
	/**
	 * Starts empty, is filled in onAttach and is replaced whole in setNewDisplayData. Its
	 * emptiness decides both the adapter's empty mode and whether the list can scroll.
	 */
	private var nodeListDisplay: List<NodeDeliveryDisplay> = emptyList()
	private lateinit var listener: NodeDeliveryPointAdapter.OnChipClickListener

	override fun onAttach(context: Context) {
		super.onAttach(context)

		arguments?.let { args ->
			val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				args.getParcelable(DATA, NodeParcelWrapper::class.java)
			} else {
				@Suppress("DEPRECATION")
				args.getParcelable(DATA)
			}

			// A missing wrapper gives an empty list, so the adapter shows its empty state and
			// vertical scrolling is turned off.
			nodeListDisplay = data?.data ?: emptyList()
		}
	}

	companion object {

		private const val DATA = "node-data"
		private const val CONFIG = "config"

		internal fun newInstance(
			nodeData: NodeParcelWrapper,
			objectConfig: ObjectConfig
		): NodeObjectDeliveryPointFragment {
			return NodeObjectDeliveryPointFragment().apply {
				arguments = bundleOf(
					DATA to nodeData,
					CONFIG to objectConfig
				)
			}
		}
	}

	private val viewModel: NodeObjectViewModel by viewModels()
	private lateinit var adapter: NodeDeliveryPointAdapter
	private lateinit var binding: FragmentNodeObjectDeliveryPointBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentNodeObjectDeliveryPointBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// initRecyclerView must run before observe, because the observer calls adapter.submitList.
		initRecyclerView()
		loadData()
		observe()
	}

	private fun initRecyclerView() {
		adapter = NodeDeliveryPointAdapter(nodeListDisplay.isEmpty(), objectConfig)
		// Throws when the fragment is hosted directly by an activity, or by a parent that does not
		// implement the listener.
		listener = parentFragment as? NodeDeliveryPointAdapter.OnChipClickListener
			?: throw IllegalStateException("Your parent fragment must implement NodeDeliveryPointAdapter.OnChipClickListener")

		adapter.setOnChipClickListener(listener)
		// canScrollVertically reads nodeListDisplay on every call, so scrolling follows later
		// changes to that list.
		binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
			override fun canScrollVertically(): Boolean {
				return nodeListDisplay.isNotEmpty()
			}
		}
		binding.recyclerView.adapter = adapter
	}

	private fun loadData() {
		viewModel.prepareOrderDetails(nodeListDisplay)
	}

	private fun observe() {
		viewModel.orderDetailsLiveData.nonNullEventObserve(viewLifecycleOwner) {
			adapter.submitList(it)
		}
	}

	/**
	 * Returns the index it scrolled to. It returns -1 when allowScroll is false or when no item is
	 * unmarked.
	 */
	fun scrollToPosition(allowScroll: Boolean): Int {
		return when {
			allowScroll -> {
				scrollToTopMostUnmarkedPosition()
			}

			else -> -1
		}
	}

	fun scrollToMostTop(missingPod: Boolean) {
		if (missingPod) {
			scrollToTopMissingPodPosition()
		} else {
			scrollToTopMostUnmarkedPosition()
		}
	}

	fun addProofToAdapter(proof: Proof) {
		adapter.addNewProof(proof = proof)
	}

	fun removeProof(toRemove: Photo, position: Int) {
		adapter.removeProof(toRemove = toRemove, position = position)
	}

	fun getCurrentProofs(position: Int, proofType: ProofType): Proof? {
		return adapter.getCurrentProofs(
			position = position,
			proofType = proofType
		)
	}

	private fun scrollToTopMissingPodPosition(): Int {
		// An item matches when its validationMissingType is set and is not None, and a required
		// photo or signature is empty. For example, with requiredPhoto false and
		// requiredProofFailed true, a failed item with no photo matches.
		val position = adapter.currentList.indexOfFirst { item ->
			item.validationMissingType?.run {
				this != ValidationMissingType.None && ((isPhotoRequired(item) && item.photoProof.emptyOrNull()) || (objectConfig.requiredSignature && item.signatureProof.emptyOrNull()))
			} ?: false
		}

		if (position != -1) {
			binding.recyclerView.smoothScrollToPosition(position)
		}
		return position
	}

	/**
	 * A photo is required for every item when requiredPhoto is set, or only for failed items when
	 * requiredProofFailed is set.
	 */
	private fun isPhotoRequired(item: ItemNodeDeliveryAdapter): Boolean {
		return objectConfig.requiredPhoto || (objectConfig.requiredProofFailed && item.actionStatus.isFailed())
	}

	private fun scrollToTopMostUnmarkedPosition(): Int {
		// An item counts as unmarked when its actionStatus is None. indexOf finds the first equal
		// element, which is the same item firstOrNull returned.
		val firstUnmarkedItem =
			adapter.currentList.firstOrNull { item -> item.actionStatus == NodeActionStatus.None }

		return firstUnmarkedItem?.let { nonNullItem ->
			val position = adapter.currentList.indexOf(nonNullItem)
			binding.recyclerView.smoothScrollToPosition(position)
			position
		} ?: -1
	}

	fun setUnmarkedOrdersAsFailed() {
		// An adapter in empty mode has no orders to validate, so the call does nothing.
		if (adapter.isShowingEmpty()) {
			logD("skip this fragment to validate", "SWAT-LOG-VALIDATE")
			return
		}
		adapter.setUnmarkedOrdersAsFailed()
	}

	fun dispatchViolations(
		violations: Map<Int, ValidationMissingType>,
		complete: () -> Unit
	) {
		if (adapter.isShowingEmpty()) {
			logD("skip this fragment to validate", "SWAT-LOG-VALIDATE")
			return
		}
		adapter.dispatchViolations(violations, complete)
	}

	/**
	 * The fragment's own copy is rebuilt in the callback given to the adapter, with newDisplay at
	 * nodePosition. set throws if nodePosition is outside the list.
	 */
	fun setNewDisplayData(nodePosition: Int, newDisplay: NodeDeliveryDisplay) {
		adapter.setNewDisplayData(
			newDisplay = newDisplay,
			position = nodePosition
		) {
			nodeListDisplay = nodeListDisplay.toMutableList().apply {
				set(index = nodePosition, element = newDisplay)
			}
		}
	}

	fun updatePickupItems(
		nodePosition: Int,
		pickupItems: List<NodePickupItemDisplay>,
		complete: () -> Unit
	) {
		// Builds a new list instance, because a ListAdapter ignores a resubmitted list that is the
		// same instance. copy keeps every field except pickupItems.
		val oldList = adapter.currentList.toMutableList()
		val target = oldList[nodePosition].run {
			copy(pickupItems = pickupItems)
		}
		oldList[nodePosition] = target
		adapter.submitList(oldList) {
			// The callback runs once the new list is committed, so complete sees the updated
			// items.
			complete()
		}
	}

	fun getOrders(): List<ItemNodeDeliveryAdapter> {
		// Lets the parent ask for orders before the view exists; it gets an empty list instead of
		// an exception.
		return if (this::adapter.isInitialized) {
			adapter.currentList
		} else {
			emptyList()
		}
	}
}
