/*
 * Builds a JSON record of optional error, vehicle, agent, simulation and flow fields through
 * chained setters, then renders it as indented text; callers set what they know, call build, and
 * read the result through data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.logger

import org.json.JSONObject

class Logger(val json: JSONObject) {

    class Builder {
        private var error: String? = null
        private var vehicle: Int? = null
        private var vehicleAgentId: String? = null
        private var simulationId: Int? = null
        private var flow: AppFlow? = null

        fun error(message: String?) : Builder {
            this.error = message
            return this
        }

        fun vehicleId(id: Int?) : Builder {
            this.vehicle = id
            return this
        }

        fun vehicleAgentId(agentId: String?) : Builder {
            this.vehicleAgentId = agentId
            return this
        }

        fun simulationId(id: Int?) : Builder {
            this.simulationId = id
            return this
        }

        fun flow(flow: AppFlow) : Builder {
            this.flow = flow
            return this
        }

        /**
         * Null fields are left out because JSONObject.put with a null value removes the key, so
         * error("timeout").flow(AppFlow.LOGISTIC) yields just the error and flow keys, with flow
         * as the text "LOGISTIC".
         */
        fun build() : Logger {
            val obj = JSONObject()
                .put("error", error)
                .put("vehicle-id", vehicle)
                .put("vehicle-agent-id", vehicleAgentId)
                .put("simulation-id", simulationId)
                .put("flow", flow?.toString())
            return Logger(obj)
        }
    }

    /**
     * Pretty-prints with two spaces per nesting level.
     */
    fun data(): String = json.toString(2)
}
