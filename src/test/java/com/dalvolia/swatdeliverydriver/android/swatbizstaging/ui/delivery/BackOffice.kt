package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StandInServer

/**
 * What happens on the backend meanwhile, through the backend's own API with alex@demo's
 * credentials (another device of the driver, or the office): the stand-in keeps its records and
 * pushes the change as it would for the app.
 */
class BackOffice(private val server: StandInServer) {

    /**
     * Marks these pickups of vehicle 1001 picked up, with one photo each, as the stop submit sends
     * it (node_status_list).
     */
    fun pickedUp(nodeIds: List<Int>, proofUrl: String) {
        val updates = JsonArray()
        for (id in nodeIds) {
            val node = checkNotNull(server.record("node", id)) { "no node $id" }
            updates.add(JsonObject().apply {
                addProperty("node_id", id)
                addProperty("node_uid", node["uid"].asString)
                addProperty("status", "completed")
                addProperty("node_type", "pickup")
                add("action_data", JsonObject().apply {
                    addProperty("lat", node["lat"].asDouble)
                    addProperty("lon", node["lon"].asDouble)
                    add("image_urls", JsonArray().apply { add(proofUrl) })
                })
            })
        }
        post("microservices/node_status_list", JsonObject().apply {
            addProperty("simulation_id", 101)
            addProperty("message_type", "node_status_list")
            add("data", JsonObject().apply {
                addProperty("vehicle_id", 1001)
                add("node_updates", updates)
            })
        })
    }

    /** The driver goes online on vehicle 1001 from another phone: a new vehicle session. */
    fun goOnlineElsewhere() {
        post("microservices/driver/action", JsonObject().apply {
            add("action", JsonObject().apply {
                addProperty("action_type", "go_online")
                addProperty("vehicle_id", 1001)
                addProperty("simulation_id", 101)
                addProperty("driver_id", 11)
                addProperty("lat", 1.3)
                addProperty("lon", 103.85)
            })
        })
    }

    private fun post(path: String, body: JsonObject) {
        val request = Request.Builder()
            .url("https://api.prod.example/api/v2/$path")
            .header("Authorization", Credentials.basic("alex@demo", "alex-pass"))
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$path: ${it.code} ${it.body?.string()}" } }
    }
}
