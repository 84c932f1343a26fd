/*
 * Stand-in for the app's backend: the endpoints the live app calls (backend.md section 3), each
 * answer computed from the request and the in-memory State. Errors are {"error": "..."} bodies.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer
import java.time.Duration
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToLong

/**
 * Answers HTTP calls from an in-memory State: a Call carries the request and lazily parses its
 * body as a JSON object, and Api.handle routes it by method and path segments while holding the
 * State's lock, mapping an HttpError to its status and any other exception to 400, each with an
 * {"error": ...} body. Handlers list and fetch records, quote fares through Pricing.cost, record
 * node status changes as nodeaction entries, run driver actions such as a booking handover by
 * six-digit token that is committed on the first get_state after acceptance, keep uploaded images
 * for /media, and store GPS fixes and events. Changes reach a vehicle's sockets through the push
 * callback.
 */
internal class Call(val method: String, val url: HttpUrl, val host: String, val headers: Headers, val body: ByteArray) {
    val segments: List<String> = url.pathSegments.filter { it.isNotEmpty() }
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { throw HttpError(400, "body is not a JSON object") }
    }
}

internal class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8")
internal class HttpError(val status: Int, message: String) : RuntimeException(message)

private fun ok(e: JsonElement) = Reply(200, gson.toJson(e).toByteArray())
private fun accepted(vararg extra: Pair<String, Any?>) = ok(json("accepted" to true, *extra))

/** Fares from the pricing config: per ticket type base + per_km (minimal units), discount percent, rounding. */
internal object Pricing {
    fun format(cents: Double, template: String?, unit: String, currency: String): String {
        val value = if (unit == "integer") cents else cents / 100
        val t = template ?: return String.format(Locale.US, "%.2f %s", value, currency)
        val m = Regex("""\{value(?::\.(\d+)f)?\}""").find(t) ?: return String.format(Locale.US, "%.2f %s", value, t)
        val digits = m.groupValues[1].ifEmpty { "2" }.toInt()
        return t.replace(m.value, String.format(Locale.US, "%.${digits}f", value))
    }

    fun cost(state: State, pricing: JsonObject, pLat: Double, pLon: Double, dLat: Double, dLon: Double, tickets: List<Pair<String, Int>>): JsonObject {
        val options = pricing.obj("options") ?: JsonObject()
        val fares = pricing.obj("_fares") ?: JsonObject()
        val currency = options.str("currency") ?: "SGD"
        val templates = options.obj("format_localized")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
        val rounding = options.obj("rounding_strategy")
        val unit = rounding?.str("minimal_unit")?.lowercase() ?: "cent"
        val roundTo = rounding?.str("round_to")?.toDoubleOrNull()?.takeIf { it > 0 } ?: 1.0
        fun round(v: Double) = roundTo * when (rounding?.str("round_function")) {
            "ceil" -> ceil(v / roundTo); "floor" -> floor(v / roundTo); else -> (v / roundTo).roundToLong().toDouble()
        }
        fun money(prefix: String, cents: Double) = arrayOf(
            prefix to cents, "${prefix}_formatted" to format(cents, templates["en"] ?: templates.values.firstOrNull(), unit, currency),
            "${prefix}_formatted_localized" to templates.mapValues { format(cents, it.value, unit, currency) }
        )
        val known = fares.obj("base")?.keySet() ?: emptySet()
        val km = Directions.haversine(pLat, pLon, dLat, dLon) / 1000
        val details = tickets.map { (type, demand) ->
            if (type !in known) throw HttpError(400, "unknown ticket_type $type")
            val unitPrice = (fares.obj("base")?.dbl(type) ?: 0.0) + (fares.obj("per_km")?.dbl(type) ?: 0.0) * km
            val price = round(unitPrice * demand)
            val discount = round(price * (fares.obj("discount_percent")?.dbl(type) ?: 0.0) / 100)
            json("ticket_type" to type, "demand" to demand, "price" to price, "discount" to discount, "surge" to 1.0,
                "additional_demand_price" to 0, *money("payable", price - discount))
        }
        fun terms(key: String) = (options.obj(key) ?: JsonObject()).let { t ->
            val penalty = t.dbl("penalty") ?: 0.0
            json("grace_period" to (t.int("grace_period") ?: 0), "penalty" to penalty.toInt(), "currency" to currency,
                "formatted" to format(penalty, templates["en"], unit, currency),
                "formatted_localized" to templates.mapValues { format(penalty, it.value, unit, currency) })
        }
        val price = details.sumOf { it.dbl("price")!! }
        val discount = details.sumOf { it.dbl("discount")!! }
        return json(
            *money("total_price", price), *money("total_discount", discount), *money("total_payable", price - discount),
            "currency" to currency, "variability" to (options.str("variability") ?: "fixed"),
            "cancellation_terms" to terms("cancellation_terms"), "fail_to_board_terms" to terms("fail_to_board_terms"),
            "pricing_details" to details
        )
    }
}

/**
 * Routes one request. [push] sends a websocket message to a vehicle's sockets; [strictAuth] says
 * whether calls without valid Basic credentials get 401 (they always do for GET user).
 */
internal class Api(private val state: State, private val push: (Int, String, JsonObject) -> Unit, private val strictAuth: () -> Boolean) {
    val images = HashMap<String, Pair<String, ByteArray>>()
    private val clock get() = state.clock
    private val appLists = setOf("project", "driver", "simulation", "vehicle", "node", "nodeaction", "geofence", "pricing", "booking")

    fun handle(c: Call): Reply = try {
        synchronized(state) { route(c) }
    } catch (e: HttpError) {
        Reply(e.status, gson.toJson(json("error" to e.message)).toByteArray())
    } catch (e: Exception) {
        Reply(400, gson.toJson(json("error" to "bad request: $e")).toByteArray())
    }

    // ---- auth: Basic base64("user[@alias]:password"), backend.md section 2 ----

    fun loginName(u: JsonObject) = u.str("username") + (u.str("_organization")?.let { "@$it" } ?: "")

    fun user(headers: Headers): JsonObject? {
        val h = headers["Authorization"]?.takeIf { it.startsWith("Basic ", ignoreCase = true) } ?: return null
        val plain = runCatching { String(Base64.getDecoder().decode(h.substring(6).trim()), Charsets.ISO_8859_1) }.getOrNull() ?: return null
        val name = plain.substringBefore(':')
        val pass = plain.substringAfter(':', "")
        return state.all("user").firstOrNull { loginName(it) == name && it.str("_password") == pass && it.bool("is_active") != false }
    }

    private fun requireUser(c: Call): JsonObject? = user(c.headers) ?: if (strictAuth()) throw HttpError(401, "invalid credentials") else null

    private fun route(c: Call): Reply {
        val s = c.segments
        val get = c.method == "GET"
        return when {
            s.size >= 2 && s[0] == "api" && s[1] == "v2" -> app(c, s.drop(2))
            get && s == listOf("v1", "poseidon", "organizations") ->
                ok(json("data" to json("organizations" to state.seed.arr("organizations")), "status" to "success"))
            get && s == listOf("v1", "eros", "apps", "versions") -> {
                val appId = c.url.queryParameter("app_id") ?: throw HttpError(400, "app_id is required")
                val v = state.seed.obj("app_version")?.obj(appId) ?: throw HttpError(404, "unknown app_id $appId")
                ok(json("data" to v, "status" to "success"))
            }
            c.method == "POST" && s.isEmpty() -> tracker(c)
            c.method == "POST" && s == listOf("event") -> analytics(c)
            get && s.size == 3 && s[0] == "vehicle_route_proxy" -> {
                requireUser(c)
                val v = vehicle(s[1])
                if (v.bool("_route_proxy") == false) throw HttpError(503, "no route proxy for vehicle ${vid(v)}")
                val names = state.nodesOf(v).let { nodes ->
                    s[2].split(';').map { p ->
                        val (lon, lat) = p.split(',').map(String::toDouble)
                        nodes.firstOrNull { Directions.haversine(lat, lon, it.dbl("lat")!!, it.dbl("lon")!!) < 30 }?.str("location_name")
                    }
                }
                val speed = v.obj("routing_engine_settings")?.str("speed")?.toDoubleOrNull() ?: defaultSpeed()
                ok(Directions.route(state, s[2], speed, c.url.queryParameter("geometries"), c.url.queryParameter("language"), names))
            }
            get && s.size == 5 && s[0] == "directions" && s[1] == "v5" ->
                ok(Directions.route(state, s[4], defaultSpeed(), c.url.queryParameter("geometries"), c.url.queryParameter("language")))
            get && s.size == 2 && s[0] == "media" -> {
                val (type, bytes) = images[s[1].substringBefore('.')] ?: throw HttpError(404, "no such image")
                Reply(200, bytes, type)
            }
            else -> throw HttpError(404, "no route for ${c.method} ${c.url.encodedPath}")
        }
    }

    private fun defaultSpeed() = state.settings.dbl("speed_kmh") ?: 30.0

    private fun vehicle(id: Any?): JsonObject = state.find("vehicle", id) ?: throw HttpError(404, "vehicle $id not found")
    private fun vid(v: JsonObject) = v.int("id")!!
    private fun changed(v: JsonObject, nodes: Boolean, instance: Boolean) =
        push(vid(v), "vehicle_state_changed", json("vehicle_id" to vid(v), "nodes_changed" to nodes, "instance_changed" to instance))

    // ---- APP host, /api/v2/ ----

    private fun app(c: Call, p: List<String>): Reply {
        val get = c.method == "GET"
        val post = c.method == "POST"
        if (get && p == listOf("user")) {
            val u = user(c.headers) ?: throw HttpError(401, "invalid credentials")
            c.url.queryParameter("username")?.let { if (it != loginName(u)) throw HttpError(401, "invalid credentials") }
            u.addProperty("last_login", clock.format())
            return ok(state.list(listOf(u), c.url))
        }
        val u = requireUser(c)
        val visible = { name: String ->
            val items = state.all(name)
            val allowed = u?.arr("_projects")?.map { it.asString }
            if (name == "project" && allowed != null) items.filter { it.str("id") in allowed } else items
        }
        return when {
            get && p.size == 1 && p[0] in appLists -> ok(state.list(visible(p[0]), c.url, defaultOrder(p[0])))
            get && p.size == 2 && p[0] in appLists ->
                ok(state.project(visible(p[0]).firstOrNull { it.str("id") == p[1] } ?: throw HttpError(404, "${p[0]} ${p[1]} not found"), c.url))
            get && p.size == 3 && p[0] == "simulation" && p[2] == "vehicles_route_summary_info" -> summary(c, p[1])
            get && p.size == 3 && p[0] == "vehicle" -> {
                val v = vehicle(p[1])
                when (p[2]) {
                    "assigned_nodes_hash" -> ok(json("route_hash" to state.routeHash(v), "vehicle_hash" to state.vehicleHash(v),
                        "vehicle_driver_login_session_id" to v.str("_session_id")))
                    "assigned_nodes_grouped" -> ok(state.list(state.groups(state.nodesOf(v, onlyAssigned = true)), c.url, emptyList(), 1000))
                    "nodes_grouped" -> ok(state.list(state.groups(state.nodesOf(v)), c.url, emptyList(), 1000))
                    else -> throw HttpError(404, "no route for vehicle/${p[1]}/${p[2]}")
                }
            }
            post && p.size == 3 && p[0] == "pricing" && p[2] == "cost" -> {
                val pricing = state.find("pricing", p[1]) ?: throw HttpError(404, "pricing ${p[1]} not found")
                val b = c.json
                val tickets = (b.arr("tickets") ?: JsonArray()).map { it.asJsonObject.let { t -> t.str("ticket_type")!! to (t.int("demand") ?: 0) } }
                ok(Pricing.cost(state, pricing, b.dbl("pickup_location_lat")!!, b.dbl("pickup_location_lon")!!,
                    b.dbl("dropoff_location_lat")!!, b.dbl("dropoff_location_lon")!!, tickets))
            }
            p.firstOrNull() == "microservices" -> micro(c, p.drop(1), u)
            else -> throw HttpError(404, "no route for ${c.method} /api/v2/${p.joinToString("/")}")
        }
    }

    private fun defaultOrder(name: String) = when (name) {
        "vehicle", "simulation" -> listOf("start_time", "id")
        "node" -> listOf("scheduled_ts", "id")
        "nodeaction" -> listOf("-created_at", "-id")
        else -> listOf("id")
    }

    private fun summary(c: Call, simId: String): Reply {
        val sim = state.find("simulation", simId) ?: throw HttpError(404, "simulation $simId not found")
        val ids = c.url.queryParameter("vehicle_ids")?.split(',')?.map { it.trim() } ?: emptyList()
        val rows = state.all("vehicle").filter { it.str("simulation") == sim.str("resource_uri") && (ids.isEmpty() || it.str("id") in ids) }.map { v ->
            val nodes = state.nodesOf(v, onlyAssigned = true)
            val byTime = nodes.sortedBy { clock.parse(it.str("scheduled_ts")) }
            val r = v.obj("routing_engine_settings") ?: JsonObject()
            fun edge(prefix: String, n: JsonObject?) = arrayOf("${prefix}_display_name" to n?.str("display_name"),
                "${prefix}_id" to n?.int("id"), "${prefix}_node_type" to n?.str("node_type"), "${prefix}_ts" to n?.str("scheduled_ts"))
            json(
                "count_h3" to nodes.mapNotNull { it.str("h3") }.distinct().size, "count_nodes" to nodes.size,
                "count_waypoints" to state.groups(nodes).size,
                *edge("max_scheduled_node", byTime.lastOrNull()), *edge("min_scheduled_node", byTime.firstOrNull()),
                "vehicle_agent_id" to v.str("agent_id"), "vehicle_end_time" to v.str("end_time"), "vehicle_id" to vid(v),
                "vehicle_service_number" to v.str("service_number"), "vehicle_start_time" to v.str("start_time"),
                "vehicle_routing_engine_settings" to json(
                    "batch_matrix_size" to 100, "curb" to (r.bool("disable_curb_for_destination_navigation") != true),
                    "key" to (r.str("key") ?: ""), "make_depot_zero" to (r.bool("make_deport_zero") ?: false),
                    "osrme_timestamp_mode" to "none", "road_network" to (r.str("road_network") ?: r.str("profile") ?: "van"),
                    "routing_engine_name" to (r.str("routing_engine_name") ?: "osrm"), "speed" to r.str("speed")?.toDoubleOrNull()?.toInt(),
                    "time_factor" to 1.0, "url" to (r.str("url") ?: ""), "use_speed_in_routing" to (r.str("speed") != null),
                    "vehicle_model" to (r.str("profile") ?: "van"))
            )
        }
        return ok(state.list(rows, c.url, emptyList(), 1000))
    }

    // ---- /api/v2/microservices/ ----

    private fun micro(c: Call, p: List<String>, u: JsonObject?): Reply {
        if (c.method == "GET" && p == listOf("get")) {
            val model = c.url.queryParameter("model")
            if (model != "bookinghandover") throw HttpError(400, "unsupported model $model")
            return ok(state.list(state.all(model).map { json("id" to it.int("id"), "state" to it.str("state"), "source_vehicle_id" to it.int("source_vehicle_id")) },
                c.url, listOf("-id")))
        }
        if (c.method != "POST") throw HttpError(405, "method not allowed")
        val b = if (p == listOf("image")) JsonObject() else c.json
        val d = b.obj("data") ?: JsonObject()
        return when (p.joinToString("/")) {
            "driver/action" -> driverAction(b.obj("action") ?: throw HttpError(400, "action is required"), u)
            "node_status_list" -> {
                val updates = (d.arr("node_updates") ?: JsonArray()).map { it.asJsonObject }
                if (updates.isEmpty()) throw HttpError(400, "node_updates is empty")
                val nodes = updates.map { checkUpdate(it, d.int("vehicle_id")) }
                val vehicles = updates.zip(nodes).map { (o, n) -> applyUpdate(n, o, u) }.distinct()
                vehicles.forEach { changed(it, nodes = true, instance = false) }
                accepted("updated" to nodes.map { it.int("id") })
            }
            "node_status" -> {
                val n = checkUpdate(d, null)
                changed(applyUpdate(n, d, u), nodes = true, instance = false)
                accepted("updated" to listOf(n.int("id")))
            }
            "fail_to_board" -> {
                val ids = d.arr("booking_ids")?.map { it.asString } ?: emptyList()
                val uids = d.arr("booking_uids")?.map { it.asString } ?: emptyList()
                val hit = state.all("node").filter { n ->
                    n.str("status") == "assigned" && (idOf(n.str("booking")) in ids || n.str("booking_uid") in uids) &&
                        (b.int("simulation_id") == null || idOf(n.str("simulation")) == b.str("simulation_id"))
                }
                if (hit.isEmpty()) throw HttpError(400, "no assigned nodes for these bookings")
                val vehicles = hit.map { n -> applyUpdate(n, json("status" to "fail_to_board"), u) }.distinct()
                vehicles.forEach { changed(it, nodes = true, instance = false) }
                accepted("updated" to hit.map { it.int("id") })
            }
            "vehicle_arrival" -> arrival(d)
            "vehicle_use" -> {
                val v = vehicle(d.int("vehicle_id"))
                val action = d.str("action")
                if (action != "enabled" && action != "disabled") throw HttpError(400, "action must be enabled or disabled")
                if (d.str("vehicle_agent_id") != null && d.str("vehicle_agent_id") != v.str("agent_id")) throw HttpError(400, "vehicle_agent_id does not match")
                v.addProperty("in_use", action)
                v.addProperty("modified_at", clock.format())
                changed(v, nodes = false, instance = true)
                accepted("in_use" to action)
            }
            "vehicle_update_demand" -> {
                val v = vehicle(d.int("vehicle_id"))
                val n = state.find("node", d.int("node_id")) ?: throw HttpError(404, "node ${d.str("node_id")} not found")
                if (n.str("assigned_vehicle") != v.str("resource_uri")) throw HttpError(400, "node is not assigned to this vehicle")
                val demand = JsonObject().also { o -> d.arr("tickets")?.forEach { t -> o.addProperty(t.asJsonObject.str("ticket_type"), t.asJsonObject.int("demand")) } }
                val pair = state.all("node").filter { it.str("booking") == n.str("booking") && n.str("booking") != null }.ifEmpty { listOf(n) }
                pair.forEach { it.add("demand", demand.deepCopy()); it.addProperty("passenger_count", state.demandTotal(it)); it.addProperty("modified_at", clock.format()) }
                pair.forEach { state.refreshTickets(it) }
                changed(v, nodes = true, instance = false)
                accepted("node_ids" to pair.map { it.int("id") }, "demand" to demand)
            }
            "image" -> image(c)
            else -> throw HttpError(404, "no route for microservices/${p.joinToString("/")}")
        }
    }

    private val statuses = setOf("assigned", "completed", "visited", "fail_to_board", "fail_to_deliver")

    private fun nodeOf(d: JsonObject): JsonObject =
        d.int("node_id")?.let { state.find("node", it) } ?: d.str("node_uid")?.let { uid -> state.all("node").firstOrNull { it.str("uid") == uid } }
            ?: throw HttpError(404, "node ${d.str("node_id") ?: d.str("node_uid")} not found")

    /** A node update (NodeRequestBody.DataOrder) must name a known node of that vehicle and a known status. */
    private fun checkUpdate(d: JsonObject, vehicleId: Int?): JsonObject {
        val n = nodeOf(d)
        val status = d.str("status")
        if (status !in statuses) throw HttpError(400, "unknown status $status")
        val v = d.int("vehicle_id") ?: vehicleId
        if (v != null && idOf(n.str("assigned_vehicle")) != v.toString()) throw HttpError(400, "node ${n.str("id")} is not assigned to vehicle $v")
        return n
    }

    /** Sets the status, its timestamp and a nodeaction record; returns the node's vehicle. */
    private fun applyUpdate(n: JsonObject, d: JsonObject, u: JsonObject?): JsonObject {
        val status = d.str("status")!!
        val now = clock.format()
        n.addProperty("status", status)
        n.addProperty("modified_at", now)
        when (status) {
            "completed" -> n.addProperty("completed_service_at", now)
            "fail_to_deliver" -> n.addProperty("failed_to_deliver_at_ts", now)
            "visited" -> n.addProperty("visited_at_ts", now)
            "fail_to_board" -> n.addProperty("cancelled_at_ts", now)
        }
        val v = n.str("assigned_vehicle")?.let(state::resolve) ?: throw HttpError(400, "node ${n.str("id")} has no vehicle")
        val ad = d.obj("action_data")
        val opts = ad?.obj("data")
        state.insert("nodeaction", json(
            "node" to n.str("resource_uri"), "action_type" to (ad?.str("action_type") ?: status), "driver" to v.str("driver"),
            "user" to u?.str("resource_uri"), "h3" to n.str("h3"), "image_urls" to (ad?.arr("image_urls") ?: JsonArray()),
            "point" to json("type" to "Point", "coordinates" to listOf((ad?.dbl("lon") ?: n.dbl("lon")).toString(), (ad?.dbl("lat") ?: n.dbl("lat")).toString())),
            "data" to json("node_id" to n.int("id"), "node_uid" to n.str("uid"), "status" to status, "vehicle_id" to vid(v),
                "node_type" to n.str("node_type"), "comment" to opts?.str("comment"), "booking_id" to idOf(n.str("booking"))?.toIntOrNull(),
                "booking_uid" to n.str("booking_uid"), "action_data" to ad, "signature" to opts?.obj("signature"),
                "driver_note" to opts?.obj("driver_note"))
        ))
        if (ad?.str("action_type") == "cash_collected") n.str("booking")?.let(state::resolve)?.let { b ->
            b.addProperty("payment_status", "paid")
            b.addProperty("paid_at", now)
            state.all("node").filter { it.str("booking") == n.str("booking") }.forEach(state::refreshTickets)
        }
        return v
    }

    /** Marks the arrival; at a pickup the booking becomes ready to board and the stop's ready list is pushed. */
    private fun arrival(d: JsonObject): Reply {
        val n = nodeOf(d)
        val v = vehicle(d.int("vehicle_id") ?: idOf(n.str("assigned_vehicle")))
        if (n.str("assigned_vehicle") != v.str("resource_uri")) throw HttpError(400, "node ${n.str("id")} is not assigned to vehicle ${vid(v)}")
        if (n.str("arrived_to_location_ts") == null) n.addProperty("arrived_to_location_ts", clock.format())
        if (n.str("node_type") == "pickup" && n.str("ready_to_board_at") == null) n.addProperty("ready_to_board_at", clock.format())
        changed(v, nodes = true, instance = false)
        if (n.str("node_type") == "pickup") {
            val stop = state.nodesOf(v, onlyAssigned = true).filter { it.str("h3") == n.str("h3") && it.str("node_type") == "pickup" && it.str("ready_to_board_at") != null }
            if (stop.isNotEmpty()) readyToBoard(v, stop)
        }
        return accepted("node_id" to n.int("id"))
    }

    fun readyToBoard(v: JsonObject, nodes: List<JsonObject>) {
        nodes.forEach { if (it.str("ready_to_board_at") == null) it.addProperty("ready_to_board_at", clock.format()) }
        push(vid(v), "ready_to_board", json(
            "vehicle_id" to vid(v), "booking_ids" to nodes.mapNotNull { idOf(it.str("booking"))?.toIntOrNull() },
            "booking_uids" to nodes.mapNotNull { it.str("booking_uid") }, "node_ids" to nodes.map { it.int("id") },
            "node_uids" to nodes.map { it.str("uid") }))
    }

    // ---- driver actions: go_online, take_next_ongoing_stop, bookings_handover_* ----

    private fun driverAction(a: JsonObject, u: JsonObject?): Reply {
        val type = a.str("action_type")
        fun respond(vararg pairs: Pair<String, Any?>) = ok(json("response" to json("response_type" to type, *pairs)))
        return when (type) {
            "go_online" -> {
                val v = vehicle(a.int("vehicle_id"))
                if (idOf(v.str("simulation")) != a.str("simulation_id")) throw HttpError(400, "vehicle ${vid(v)} is not in simulation ${a.str("simulation_id")}")
                val project = v.str("simulation")?.let(state::resolve)?.str("project")
                val driver = a.int("driver_id")?.let { state.find("driver", it) ?: throw HttpError(404, "driver $it not found") }
                    ?: state.all("driver").filter { it.str("user") == u?.str("resource_uri") && it.str("project") == project }.minByOrNull { it.str("created_at") ?: "" }
                val session = UUID.randomUUID().toString()
                driver?.let { v.addProperty("driver", it.str("resource_uri")) }
                v.addProperty("_session_id", session)
                v.addProperty("modified_at", clock.format())
                state.insert("session", json("vehicle_id" to vid(v), "driver_id" to driver?.int("id"), "session_id" to session,
                    "simulation_id" to a.int("simulation_id"), "lat" to a.dbl("lat"), "lon" to a.dbl("lon")))
                changed(v, nodes = false, instance = true)
                respond("vehicle_id" to vid(v), "simulation_id" to a.int("simulation_id"), "vehicle_driver_login_session_id" to session)
            }
            "take_next_ongoing_stop" -> {
                val v = vehicle(a.int("vehicle_id"))
                val uids = a.arr("ongoing_nodes_uids")?.map { it.asString }?.toSet() ?: emptySet()
                val assigned = state.nodesOf(v, onlyAssigned = true)
                val chosen = assigned.filter { it.str("uid") in uids }
                if (chosen.isEmpty()) throw HttpError(400, "none of ongoing_nodes_uids is assigned to vehicle ${vid(v)}")
                val before = assigned.associate { it.str("uid") to it.int("assignment_order") }
                val done = state.nodesOf(v).filter { it.str("status") != "assigned" }
                (done + chosen + (assigned - chosen.toSet())).forEachIndexed { i, n -> n.addProperty("assignment_order", i + 1) }
                val changedUids = assigned.filter { before[it.str("uid")] != it.int("assignment_order") }.map { it.str("uid") }
                if (changedUids.isNotEmpty()) changed(v, nodes = true, instance = false)
                respond("changed_nodes_uids" to changedUids)
            }
            "bookings_handover_init" -> {
                val v = vehicle(a.int("source_vehicle_id"))
                val ids = a.arr("bookings_ids")?.map { it.asString } ?: emptyList()
                val bookings = state.nodesOf(v, onlyAssigned = true).mapNotNull { idOf(it.str("booking")) }.filter { it in ids }.distinct()
                if (bookings.isEmpty()) throw HttpError(400, "no assigned bookings of vehicle ${vid(v)} to hand over")
                val h = state.insert("bookinghandover", json("source_vehicle_id" to vid(v), "source_driver_id" to a.int("source_driver_id"),
                    "bookings_ids" to bookings.map(String::toInt), "booking_count" to bookings.size, "state" to "created"))
                newToken(h)
                handoverReply(type, h)
            }
            "bookings_handover_token_update" -> {
                val h = handover(a.int("handover_id"))
                if (h.str("state") != "created") throw HttpError(400, "handover ${h.str("id")} is ${h.str("state")}")
                newToken(h)
                handoverReply(type, h)
            }
            "bookings_handover_get_state" -> {
                val h = handover(a.int("handover_id"))
                if (h.str("state") == "accepted") commit(h)
                handoverReply(type, h)
            }
            "bookings_handover_accept" -> {
                val h = state.all("bookinghandover").firstOrNull {
                    it.str("_token") == a.str("token") && it.str("state") == "created" &&
                        clock.parse(it.str("token_expires_at"))?.isAfter(clock.now()) == true
                }
                val recipient = vehicle(a.int("recipient_vehicle_id"))
                if (h == null || h.int("source_vehicle_id") == vid(recipient)) return respond("state" to "rejected")
                h.addProperty("state", "accepted")
                h.addProperty("recipient_vehicle_id", vid(recipient))
                h.addProperty("recipient_driver_id", a.int("recipient_driver_id"))
                h.addProperty("modified_at", clock.format())
                handoverReply(type, h)
            }
            else -> throw HttpError(400, "unknown action_type $type")
        }
    }

    private fun handover(id: Int?) = state.find("bookinghandover", id) ?: throw HttpError(404, "handover $id not found")

    private fun newToken(h: JsonObject) {
        val taken = state.all("bookinghandover").mapNotNull { it.str("_token") }.toSet()
        var token: String
        do token = "%06d".format((0..999_999).random()) while (token in taken)
        h.addProperty("_token", token)
        h.addProperty("token_expires_at", clock.format(clock.now().plus(Duration.ofMinutes(5))))
    }

    private fun handoverReply(type: String?, h: JsonObject) = ok(json("response" to json(
        "response_type" to type, "handover_id" to h.int("id"), "state" to h.str("state"), "booking_count" to h.int("booking_count"),
        "token" to h.str("_token").takeIf { h.str("state") == "created" }, "token_expires_at" to h.str("token_expires_at")
    )))

    /** Moves the accepted bookings' open nodes from the source to the recipient vehicle. */
    private fun commit(h: JsonObject) {
        val source = vehicle(h.int("source_vehicle_id"))
        val target = vehicle(h.int("recipient_vehicle_id"))
        val ids = h.arr("bookings_ids")!!.map { it.asString }
        val tail = state.nodesOf(target).size
        state.nodesOf(source, onlyAssigned = true).filter { idOf(it.str("booking")) in ids }.forEachIndexed { i, n ->
            n.addProperty("assigned_vehicle", target.str("resource_uri"))
            n.addProperty("simulation", target.str("simulation"))
            n.addProperty("assignment_order", tail + i + 1)
            n.addProperty("modified_at", clock.format())
            state.refreshTickets(n)
        }
        target.addProperty("last_assignment_ts", clock.format())
        state.renumber(source)
        h.addProperty("state", "committed")
        h.addProperty("modified_at", clock.format())
        changed(source, nodes = true, instance = false)
        changed(target, nodes = true, instance = true)
    }

    // ---- image upload, tracker, analytics ----

    private fun image(c: Call): Reply {
        val boundary = c.headers["Content-Type"]?.toMediaTypeOrNull()?.parameter("boundary") ?: throw HttpError(400, "multipart body expected")
        var meta: JsonElement? = null
        var file: Triple<String, String, ByteArray>? = null
        MultipartReader(Buffer().write(c.body), boundary).use { r ->
            while (true) {
                val part = r.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (name == "json_data") meta = runCatching { JsonParser.parseString(String(bytes)) }.getOrElse { json("text" to String(bytes)) }
                else file = Triple(Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: "image.jpg",
                    part.headers["Content-Type"] ?: "image/jpeg", bytes)
            }
        }
        val (filename, type, bytes) = file ?: throw HttpError(400, "image part is missing")
        if (bytes.isEmpty()) throw HttpError(400, "image part is empty")
        val rec = state.insert("image", json("filename" to filename, "content_type" to type, "size" to bytes.size, "json_data" to meta))
        val id = rec.str("id")!!
        val url = "https://${c.host}/media/$id.${filename.substringAfterLast('.', "jpg")}"
        rec.addProperty("url", url)
        images[id] = type to bytes
        return ok(json("id" to id, "url" to url))
    }

    /** T1: stores each fix and echoes the last one to the vehicle's sockets as gps_data. */
    private fun tracker(c: Call): Reply {
        requireUser(c)
        val b = c.json
        val vehicleId = b.obj("meta")?.obj("vehicle")?.int("id") ?: throw HttpError(400, "meta.vehicle.id is required")
        val samples = b.arr("data")?.map { it.asJsonObject } ?: emptyList()
        if (samples.isEmpty()) throw HttpError(400, "data is empty")
        samples.forEach { s ->
            state.insert("gps", json("vehicle_id" to vehicleId, "uid" to b.str("uid"),
                "lat" to s.obj("coordinate")?.dbl("latitude"), "lon" to s.obj("coordinate")?.dbl("longitude"),
                "accuracy" to s.obj("coordinateAccuracy")?.int("horizontal"), "direction" to s.int("direction"),
                "speed" to s.int("speed"), "timestamp" to s.get("timestamp")))
        }
        val last = samples.last().obj("coordinate")
        push(vehicleId, "gps_data", json("vehicle_id" to vehicleId, "lat" to last?.dbl("latitude"), "lon" to last?.dbl("longitude")))
        return accepted("stored" to samples.size)
    }

    /** T2: stores analytics events ({"data":[AnalyticMessage...]}, or a bare message/array). */
    private fun analytics(c: Call): Reply {
        requireUser(c)
        val e = runCatching { JsonParser.parseString(String(c.body)) }.getOrElse { throw HttpError(400, "body is not JSON") }
        val events = when {
            e.isJsonArray -> e.asJsonArray.toList()
            e.isJsonObject && e.asJsonObject.has("data") && e.asJsonObject.get("data").isJsonArray -> e.asJsonObject.arr("data")!!.toList()
            e.isJsonObject -> listOf(e)
            else -> throw HttpError(400, "events expected")
        }
        events.forEach { state.insert("event", json("message" to it)) }
        return accepted("stored" to events.size)
    }
}
