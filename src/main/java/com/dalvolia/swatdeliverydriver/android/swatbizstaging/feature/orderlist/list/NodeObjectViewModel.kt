/*
 * Turns a list of node displays into adapter items on a background dispatcher and publishes the
 * finished list once, wrapped in an Event, through LiveData. Each item combines the display's
 * fields with pickup items read through the use case, and with photo and signature proofs tagged
 * by the node's index in the input list. Callers observe orderDetailsLiveData and call
 * prepareOrderDetails, and each call posts a new list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.ItemNodeDeliveryAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PhotoProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.SignatureProof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NodeObjectViewModel @Inject constructor(
    private val useCase: NodeDeliveryUseCase
) : ViewModel() {

    /**
     * Written only inside this class, by prepareOrderDetails; outside code reads the exposed
     * LiveData below.
     */
    private val _orderDetailsLiveData = MutableLiveData<Event<List<ItemNodeDeliveryAdapter>>>()
    val orderDetailsLiveData: LiveData<Event<List<ItemNodeDeliveryAdapter>>> = _orderDetailsLiveData.asLiveData()

    fun prepareOrderDetails(nodes: List<NodeDeliveryDisplay>) {
        // Runs on Dispatchers.IO because getPickupItemsLocal is awaited once per node, one after
        // another. That is also why the result is delivered with postValue, which may be called
        // from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<ItemNodeDeliveryAdapter>()
            nodes.forEachIndexed { index, nodeDeliveryDisplay ->
                val items = useCase.getPickupItemsLocal(nodeDeliveryDisplay.nodeId)
                // A null URL list becomes empty, so a node without photos still gets a PhotoProof.
                // index is the node's position in nodes, so the third node gets parentPosition 2.
                val photo = PhotoProof(
                    nodeDeliveryDisplay.proofOfPhotoUrls.orEmpty(),
                    index
                )
                // A null signature URL becomes "", so SignatureProof.isEmpty() returns true for
                // that node.
                val signature = SignatureProof(
                    nodeDeliveryDisplay.proofSignatureUrl.orEmpty(),
                    index
                )
                list.add(
                    ItemNodeDeliveryAdapter(
                        nodeId = nodeDeliveryDisplay.nodeId,
                        recipientOrSenderName = if (nodeDeliveryDisplay.type.isPickup())  {
                            // For pickup nodes the shown name is the sender's; every other type
                            // shows the recipient's.
                            nodeDeliveryDisplay.senderName
                        }
                        else nodeDeliveryDisplay.recipientName,
                        externalId = nodeDeliveryDisplay.externalId,
                        unitNumber = nodeDeliveryDisplay.unitNumber,
                        remarks = nodeDeliveryDisplay.remarks,
                        type = nodeDeliveryDisplay.type,
                        isRedelivery = nodeDeliveryDisplay.isRedelivery,
                        actionStatus = nodeDeliveryDisplay.actionStatus,
                        raw = nodeDeliveryDisplay,
                        photoProof = photo,
                        signatureProof = signature,
                        pickupItems = items
                    )
                )
            }
            // Posted once, after every node is processed; an empty nodes list still posts an empty
            // list.
            _orderDetailsLiveData.postValue(Event(list))
        }
    }

}
