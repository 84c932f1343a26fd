/*
 * Declares the operations the order-list feature runs on delivery nodes, grouped into remote calls
 * and local reads and writes of stored nodes, proofs, notes, method and status. Nearly every
 * member is a suspend function, so it must be called from a coroutine; isEndLocation and
 * countTotalImages are the plain exceptions. Many local writes return a Boolean, while the
 * validation, auto-mark and next-stop methods return a NodeOrderStateResult for the caller to act
 * on.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeContentDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeParcelWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeTabHeaderSimpleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo

interface NodeDeliveryUseCase {

    // region Remote
    suspend fun getNodeProjectSettings(): NodeProjectSettings

    /**
     * Null when the stop has no orders left to show.
     */
    suspend fun loadOrders(vehicleId: Int, preferredGroupId: String?): NodeContentDisplay?

    suspend fun loadOrdersWithDisplayCollection(
        displays: List<NodeDeliveryDisplay>
    ): NodeContentDisplay?

    suspend fun loadMethodViaList(nodeType: NodeType): List<String>

    /**
     * Returns the same NodeOrderStateResult type as the validation and next-stop methods, keyed
     * only by vehicle id.
     */
    suspend fun checkNodeLeftAvailable(vehicleId: Int) : NodeOrderStateResult

    /**
     * The returned DataOrder list has the same type that sendNodeBodies takes as orders, so the
     * two calls can be chained. onFinishUpload is a callback with no arguments handed in by the
     * caller.
     */
    suspend fun beginDataProcess(
        parcel: NodeParcelWrapper,
        onFinishUpload: () -> Unit
    ): List<NodeRequestBody.DataOrder>

    /**
     * Takes the same vehicle id and group id pair as reorderNextOrderSequence and
     * restrictToNavigate.
     */
    suspend fun sendVehicleArrivalSignal(vehicleId: Int, groupId: String): Boolean

    /**
     * simulationId is also required by proceedNextStop, so callers of either must have it at hand.
     */
    suspend fun sendNodeBodies(
        groupId: String,
        vehicleId: Int,
        simulationId: Int,
        orders: List<NodeRequestBody.DataOrder>
    ): Boolean

    // end region

    // region Local

    // start getter

    suspend fun getCurrentAvailableNodes(vehicleId: Int): List<NodeEntity>

    /**
     * Not suspending: the given display and the stored end-location node id decide it.
     */
    fun isEndLocation(display: NodeContentDisplay): Boolean

    /**
     * Builds a header display from a node group id alone.
     */
    suspend fun updateHeader(nodeGroupId: String): NodeTabHeaderSimpleDisplay

    suspend fun getSelectedMethodVia(nodeId: Int): String

    /**
     * NodeObjectViewModel awaits this once per node on Dispatchers.IO while building its adapter
     * items.
     */
    suspend fun getPickupItemsLocal(nodeId: Int): List<NodePickupItemDisplay>

    suspend fun getReasonConfig(nodeType: NodeType): List<String>

    suspend fun getDriverAdditionalNotes(nodeId: Int): String

    /**
     * Besides the group id, the result depends on the caller's current tab index and the mark-all
     * flag.
     */
    suspend fun validateAllNodeOrders(
        groupId: String,
        currentActiveTab: Int,
        isRequiredToMarkAll: Boolean
    ): NodeOrderStateResult

    /**
     * Takes only the vehicle id, unlike validateAllNodeOrders, which works per group.
     */
    suspend fun preferEndJobIfPossible(vehicleId: Int): NodeOrderStateResult

    suspend fun reorderNextOrderSequence(vehicleId: Int, groupId: String): Boolean

    suspend fun restrictToNavigate(vehicleId: Int, groupId: String): Boolean

    /**
     * Takes no arguments and returns nothing, so callers get no result to check.
     */
    suspend fun cleanUpAllNodesAndNodesGrouped()

    /**
     * A plain function over the given wrappers, callable outside a coroutine.
     */
    fun countTotalImages(data: List<NodeParcelWrapper>): Int

    // end getter

    // start Updater
    suspend fun updateSelectedMethodViaLocally(
        methodVia: String?,
        nodeId: Int
    ): Boolean

    /**
     * Pairs with updateSelectedMethodViaLocally and the other local updaters, each keyed by
     * nodeId.
     */
    suspend fun updateNodeStatusLocally(
        nodeActionStatus: NodeActionStatus,
        nodeId: Int,
    ): Boolean

    /**
     * Auto mark the order as failed
     * @param groupId the active group id
     * @return the order state result
     */
    suspend fun autoMarkAllOrders(
        groupId: String
    ): NodeOrderStateResult


    /**
     * Takes the same group id as autoMarkAllOrders and returns the same result type.
     */
    suspend fun autoMarkPoint(
        groupId: String
    ): NodeOrderStateResult

    /**
     * Takes the same DriverNotesDisplay type as saveDriverNotes below.
     */
    suspend fun saveNotesLocal(note: DriverNotesDisplay): Boolean

    /**
     * Stores the pickup items, additional note, method via and failed reason of one node.
     */
    suspend fun saveDriverNotes(notes: DriverNotesDisplay): Boolean

    /**
     * notes is nullable, like methodVia and failedReason in the neighbouring updaters.
     */
    suspend fun updateDriverAdditionalNotesLocally(
        notes: String?,
        nodeId: Int
    ): Boolean

    /**
     * failedReason is nullable, like notes and methodVia.
     */
    suspend fun updateNodeFailedReasonLocally(failedReason: String?, nodeId: Int): Boolean

    /**
     * Differs from updateSignatureProofLocally only by the extra signee argument.
     */
    suspend fun updateSignatureProofWithSigneeLocally(
        nodeId: Int,
        signatureProof: String,
        signee: String
    ): Boolean

    suspend fun updateSignatureProofLocally(
        nodeId: Int,
        signatureProof: String
    ): Boolean

    /**
     * Replaces a node's photo proof list with the given URL strings.
     */
    suspend fun updatePhotoProofsLocally(
        nodeId: Int,
        proofs: List<String>
    ): Boolean

    /**
     * Stores currentProof without toRemove's url: the photo list for a photo, the signature for a
     * signature.
     */
    suspend fun removePhotoProofLocally(
        nodeId: Int,
        currentProof: Proof,
        toRemove: Photo
    ): Boolean

    /**
     * Both Int callbacks default to no-op lambdas, so callers that show no progress can omit them.
     * Needs the same group, vehicle and simulation ids as sendNodeBodies.
     */
    suspend fun proceedNextStop(
        currentGroupId: String,
        currentVehicleId: Int,
        simulationId: Int,
        totalProofCallback: (Int) -> Unit = {},
        totalUploadedProofCallback: (Int) -> Unit = {}

    ): NodeOrderStateResult
}
