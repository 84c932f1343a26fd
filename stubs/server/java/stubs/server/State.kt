/*
 * Stand-in for the app's backend: the in-memory state, seeded from stubs/server/seed.json, and the
 * generic list machinery (filters, ordering, paging, only_fields) the resource endpoints share.
 * Written from the app's callers, not from any real backend.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

internal val gson: Gson = GsonBuilder().serializeNulls().create()

internal fun JsonObject.prim(k: String): JsonPrimitive? = get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
internal fun JsonObject.str(k: String): String? = prim(k)?.asString
internal fun JsonObject.int(k: String): Int? = prim(k)?.let { runCatching { it.asDouble.toInt() }.getOrNull() }
internal fun JsonObject.dbl(k: String): Double? = prim(k)?.let { runCatching { it.asDouble }.getOrNull() }
internal fun JsonObject.bool(k: String): Boolean? = prim(k)?.let { if (it.isBoolean) it.asBoolean else parseBool(it.asString) }
internal fun JsonObject.obj(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(k: String): JsonArray? = get(k)?.takeIf { it.isJsonArray }?.asJsonArray

/** Builds a JSON object from pairs; values go through Gson, so maps, lists and nulls all work. */
internal fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
}

internal fun parseBool(s: String?): Boolean? = when (s?.lowercase()) {
    "true", "1", "yes" -> true
    "false", "0", "no" -> false
    else -> null
}

/** Last path segment of a resource URI ("/api/v2/simulation/42" gives "42"). */
internal fun idOf(uri: String?): String? = uri?.trimEnd('/')?.substringAfterLast('/')

internal fun sha1(text: String): String =
    MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** Wall clock plus the two time formats the app uses (backend.md section 2). */
internal class Clock(val zone: ZoneId) {
    private val out = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private val inp = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
        .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
        .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
        .toFormatter()

    fun now(): Instant = Instant.now()
    fun format(t: Instant = now()): String = out.format(t.atZone(zone))

    fun parse(s: String?): Instant? = s?.let {
        runCatching {
            when (val t = inp.parseBest(it.trim().replace(' ', '+'), OffsetDateTime::from, LocalDateTime::from)) {
                is OffsetDateTime -> t.toInstant()
                is LocalDateTime -> t.atZone(zone).toInstant()
                else -> null
            }
        }.getOrNull()
    }

    /** Seed strings "now", "now+30m", "now-2h", "now+1d" become timestamps at load time. */
    fun expand(s: String): String? {
        val m = Regex("""now(?:([+-])(\d+)([smhd]))?""").matchEntire(s) ?: return null
        if (m.groupValues[1].isEmpty()) return format()
        val n = m.groupValues[2].toLong() * if (m.groupValues[1] == "-") -1 else 1
        val d = when (m.groupValues[3]) {
            "s" -> Duration.ofSeconds(n); "m" -> Duration.ofMinutes(n)
            "h" -> Duration.ofHours(n); else -> Duration.ofDays(n)
        }
        return format(now().plus(d))
    }
}

/**
 * All resources live as JSON objects in named collections ("project", "vehicle", "node", ...).
 * References are URIs "/api/v2/<collection>/<id>" with no trailing slash, as the app parses them.
 * Keys starting with "_" are the stand-in's own (passwords, sessions, tokens) and never sent.
 */
internal class State(seedText: String) {
    val seed: JsonObject = JsonParser.parseString(seedText).asJsonObject
    val settings: JsonObject = seed.obj("server") ?: JsonObject()
    val clock = Clock(ZoneId.of(settings.str("timezone") ?: "UTC"))
    val collections = LinkedHashMap<String, MutableList<JsonObject>>()
    private var nextIds = HashMap<String, Int>()

    fun all(name: String): MutableList<JsonObject> = collections.getOrPut(name) { mutableListOf() }
    fun find(name: String, id: Any?): JsonObject? = id?.toString()?.let { k -> all(name).firstOrNull { it.str("id") == k } }
    fun uri(name: String, id: Any?) = "/api/v2/$name/$id"

    /** Resolves "/api/v2/vehicle/7" to the vehicle object. */
    fun resolve(uri: String): JsonObject? {
        val m = Regex("""/api/v2/([a-z_]+)/([\w-]+)""").matchEntire(uri) ?: return null
        return find(m.groupValues[1], m.groupValues[2])
    }

    fun newId(name: String): Int {
        val next = nextIds.getOrPut(name) { (all(name).mapNotNull { it.int("id") }.maxOrNull() ?: 0) + 1 }
        nextIds[name] = next + 1
        return next
    }

    /** Adds an object to a collection with a fresh id, resource_uri and created_at. */
    fun insert(name: String, obj: JsonObject): JsonObject {
        val id = newId(name)
        val full = json("id" to id, "resource_uri" to uri(name, id), "created_at" to clock.format(), "modified_at" to clock.format())
        obj.entrySet().forEach { (k, v) -> full.add(k, v) }
        all(name).add(full)
        return full
    }

    private fun expandTimes(e: JsonElement) {
        if (e.isJsonObject) e.asJsonObject.entrySet().forEach { entry ->
            val v = entry.value
            if (v.isJsonPrimitive && v.asJsonPrimitive.isString) clock.expand(v.asString)?.let { entry.setValue(JsonPrimitive(it)) }
            else expandTimes(v)
        } else if (e.isJsonArray) {
            val a = e.asJsonArray
            for (i in 0 until a.size()) {
                val v = a[i]
                if (v.isJsonPrimitive && v.asJsonPrimitive.isString) clock.expand(v.asString)?.let { a[i] = JsonPrimitive(it) }
                else expandTimes(v)
            }
        }
    }

    /** In the seed, references may be written as bare ids; they become URIs here. */
    private val refFields = mapOf(
        "user" to "user", "project" to "project", "pricing" to "pricing", "simulation" to "simulation",
        "driver" to "driver", "booking" to "booking", "assigned_vehicle" to "vehicle", "node" to "node"
    )

    private fun normalize(name: String, o: JsonObject) {
        refFields.forEach { (field, target) ->
            val p = o.prim(field)
            if (p != null && (p.isNumber || p.asString.all(Char::isDigit))) o.addProperty(field, uri(target, p.asString))
        }
        if (name != "geofence") o.addProperty("resource_uri", uri(name, o.str("id")))
        if (name != "user" && !o.has("created_at")) o.addProperty("created_at", clock.format())
        if (name != "user" && !o.has("modified_at")) o.addProperty("modified_at", clock.format())
    }

    /** Fills what the seed may leave out: bookings, node uids/simulation/h3/order, tickets, vehicle flags. */
    private fun deriveBookingsAndNodes() {
        val nodes = all("node")
        for (n in nodes) {
            val id = n.str("id")
            if (!n.has("uid")) n.addProperty("uid", "node-$id")
            if (!n.has("status")) n.addProperty("status", "assigned")
            if (!n.has("data") || !n.get("data").isJsonObject) n.add("data", JsonObject())
            if (!n.has("display_name")) n.addProperty("display_name", n.str("location_name") ?: "Stop $id")
            if (!n.has("h3")) n.addProperty("h3", fakeH3(n.dbl("lat") ?: 0.0, n.dbl("lon") ?: 0.0))
            val vehicle = n.str("assigned_vehicle")?.let(::resolve)
            if (!n.has("simulation") && vehicle != null) n.addProperty("simulation", vehicle.str("simulation"))
            n.str("booking")?.let { b ->
                val bid = idOf(b)!!
                val booking = find("booking", bid) ?: json("id" to bid.toInt()).also { all("booking").add(it); normalize("booking", it) }
                if (!booking.has("uid")) booking.addProperty("uid", "booking-$bid")
                if (!booking.has("cancellation_time")) booking.add("cancellation_time", JsonNull.INSTANCE)
                if (!booking.has("is_invalidated")) booking.addProperty("is_invalidated", false)
                if (!n.has("booking_uid")) n.addProperty("booking_uid", booking.str("uid"))
                if (!n.has("group_uid")) n.addProperty("group_uid", "group-$bid")
            }
            if (!n.has("passenger_count")) n.addProperty("passenger_count", demandTotal(n))
            if (!n.has("estimated_arrival_time")) n.add("estimated_arrival_time", n.get("scheduled_ts") ?: JsonNull.INSTANCE)
        }
        for (v in all("vehicle")) {
            if (!v.has("in_use")) v.addProperty("in_use", "enabled")
            if (!v.has("is_invalidated")) v.addProperty("is_invalidated", false)
            if (!v.has("driver")) v.add("driver", JsonNull.INSTANCE)
            val vNodes = nodesOf(v)
            if (!v.has("last_assignment_ts")) v.add("last_assignment_ts", if (vNodes.isEmpty()) JsonNull.INSTANCE else JsonPrimitive(clock.format()))
            renumber(v)
        }
        for (n in nodes) refreshTickets(n)
    }

    fun fakeH3(lat: Double, lon: Double): String =
        "8a" + sha1("%.4f,%.4f".format(lat, lon)).take(13)

    fun demandTotal(n: JsonObject): Int =
        n.obj("demand")?.entrySet()?.sumOf { runCatching { it.value.asInt }.getOrDefault(0) } ?: 0

    // ---- nodes of a vehicle, groups and hashes ----

    private val nodeOrder = compareBy<JsonObject>({ it.int("assignment_order") ?: Int.MAX_VALUE },
        { clock.parse(it.str("scheduled_ts")) ?: Instant.MAX }, { it.int("id") })

    fun nodesOf(vehicle: JsonObject, onlyAssigned: Boolean = false): List<JsonObject> {
        val u = vehicle.str("resource_uri")
        return all("node").filter { it.str("assigned_vehicle") == u && (!onlyAssigned || it.str("status") == "assigned") }
            .filter { bookingLive(it) }.sortedWith(nodeOrder)
    }

    fun bookingLive(n: JsonObject): Boolean {
        val b = n.str("booking")?.let(::resolve) ?: return true
        return b.str("cancellation_time") == null && b.bool("is_invalidated") != true
    }

    /** Gives the vehicle's nodes consecutive assignment_order values, keeping their current order. */
    fun renumber(vehicle: JsonObject) = nodesOf(vehicle).forEachIndexed { i, n -> n.addProperty("assignment_order", i + 1) }

    /** Consecutive nodes at the same h3 cell form one stop (NodeGroup, backend.md 3.4). */
    fun groups(nodes: List<JsonObject>): List<JsonObject> {
        val runs = mutableListOf<MutableList<JsonObject>>()
        for (n in nodes) {
            if (runs.isNotEmpty() && runs.last().last().str("h3") == n.str("h3")) runs.last().add(n) else runs.add(mutableListOf(n))
        }
        return runs.map { run ->
            val first = run.first()
            val last = run.last()
            fun stat(type: String): JsonObject {
                val of = run.filter { it.str("node_type") == type }
                return json("count" to of.size, "demand" to if (of.isEmpty()) null else json("units" to of.sumOf(::demandTotal)))
            }
            json(
                "h3" to first.str("h3"), "first_node_id" to first.int("id"), "first_node_scheduled_ts" to first.str("scheduled_ts"),
                "last_node_id" to last.int("id"), "last_node_scheduled_ts" to last.str("scheduled_ts"),
                "lat" to first.dbl("lat"), "lon" to first.dbl("lon"),
                "location_name" to (first.str("location_name") ?: first.str("display_name")),
                "node_stats" to json("pickup" to stat("pickup"), "dropoff" to stat("dropoff"), "point" to stat("point"), "total_count" to run.size),
                "nodes" to run.map(::public)
            )
        }
    }

    fun routeHash(vehicle: JsonObject): String = sha1(gson.toJson(groups(nodesOf(vehicle, onlyAssigned = true))))
    fun vehicleHash(vehicle: JsonObject): String = sha1(gson.toJson(vehicle))

    // ---- tickets (passenger bookings in a simulation with pricing) ----

    /** Puts the computed fare on a passenger node: "ticket" on a pickup, "dropoff_ticket" on a drop-off. */
    fun refreshTickets(n: JsonObject) {
        val sim = n.str("simulation")?.let(::resolve) ?: return
        val pricing = sim.str("pricing")?.let(::resolve) ?: return
        val booking = n.str("booking")?.let(::resolve) ?: return
        val pair = all("node").filter { it.str("booking") == n.str("booking") }
        val pickup = pair.firstOrNull { it.str("node_type") == "pickup" } ?: return
        val dropoff = pair.firstOrNull { it.str("node_type") == "dropoff" } ?: return
        val known = pricing.obj("_fares")?.obj("base")?.keySet() ?: emptySet()
        val tickets = (pickup.obj("demand") ?: JsonObject()).entrySet().filter { it.key in known }.map { it.key to it.value.asInt }
        val cost = Pricing.cost(this, pricing, pickup.dbl("lat")!!, pickup.dbl("lon")!!, dropoff.dbl("lat")!!, dropoff.dbl("lon")!!, tickets)
        val old = (n.obj("ticket") ?: n.obj("dropoff_ticket"))
        val ticket = json(
            "id" to "ticket-${idOf(booking.str("id"))}", "booking" to booking.str("resource_uri"),
            "created_at" to (old?.str("created_at") ?: clock.format()), "modified_at" to clock.format(),
            "currency" to cost.str("currency"), "pickup_node" to pickup.str("resource_uri"), "dropoff_node" to dropoff.str("resource_uri"),
            "offer" to "", "organization" to "", "passenger" to (booking.str("passenger") ?: "passenger-${booking.str("id")}"),
            "passenger_project" to (sim.str("project") ?: ""), "project" to (sim.str("project") ?: ""),
            "payment_intent_id" to null, "payment_provider" to null,
            "payment_method_type" to (booking.str("payment_method_type") ?: "cash"),
            "payment_status" to (booking.str("payment_status") ?: "pending"), "paid_at" to booking.str("paid_at"),
            "price_details" to cost, "resource_uri" to "/api/v2/ticket/${booking.str("id")}", "simulation" to sim.str("resource_uri"),
            "total_payable" to cost.dbl("total_payable"), "total_payable_formatted" to cost.str("total_payable_formatted"),
            "total_payable_formatted_localized" to cost.get("total_payable_formatted_localized"),
            "vehicle" to (n.str("assigned_vehicle") ?: "")
        )
        n.add(if (n.str("node_type") == "dropoff") "dropoff_ticket" else "ticket", ticket)
    }

    // ---- output and lists ----

    /** Deep copy without the stand-in's private "_" keys. */
    fun public(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().filter { !it.key.startsWith("_") }.forEach { o.add(it.key, public(it.value)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(public(it)) } }
        else -> e
    }

    fun public(o: JsonObject): JsonObject = public(o as JsonElement).asJsonObject

    fun project(o: JsonObject, url: HttpUrl): JsonObject {
        val fields = url.queryParameter("only_fields")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: return public(o)
        return public(o).let { p -> JsonObject().also { r -> (fields + "id").distinct().forEach { f -> p.get(f)?.let { r.add(f, it) } } } }
    }

    private val control = setOf(
        "limit", "offset", "order_by", "only_fields", "no_total_count", "format", "only_from_accepted_offers",
        "username", "model", "vehicle_ids", "access_token"
    )
    private val lookups = setOf("isnull", "gte", "gt", "lte", "lt", "in", "exact", "contains", "icontains")

    /**
     * A list answer for any collection: every query parameter that is not a control parameter is a
     * filter "field[__related...][__lookup]=value" (lookups isnull, gte, gt, lte, lt, in, exact,
     * contains; a leading "not__" negates), then order_by (repeatable, "-" for descending), then
     * limit/offset paging with meta.next/previous/total_count.
     */
    fun list(items: List<JsonObject>, url: HttpUrl, defaultOrder: List<String> = listOf("id"), defaultLimit: Int = 20): JsonObject {
        val filters = url.queryParameterNames.filter { it !in control }
        var rows = items.filter { o -> filters.all { p -> url.queryParameterValues(p).all { v -> matches(o, p, v ?: "") } } }
        val order = url.queryParameterValues("order_by").filterNotNull().ifEmpty { defaultOrder }
        rows = rows.sortedWith { a, b ->
            order.asSequence().map { f ->
                val desc = f.startsWith("-")
                val path = f.removePrefix("-").split("__")
                compare(path(a, path), path(b, path)).let { if (desc) -it else it }
            }.firstOrNull { it != 0 } ?: 0
        }
        val total = rows.size
        val limit = url.queryParameter("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: if (url.queryParameter("limit") == "0") total.coerceAtLeast(1) else defaultLimit
        val offset = url.queryParameter("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val page = rows.drop(offset).take(limit)
        fun link(off: Int): String {
            val u = url.newBuilder().setQueryParameter("offset", off.toString()).setQueryParameter("limit", limit.toString()).build()
            return u.encodedPath + "?" + u.encodedQuery
        }
        val meta = json(
            "limit" to limit, "offset" to offset, "total_count" to total,
            "next" to if (offset + limit < total) link(offset + limit) else null,
            "previous" to if (offset > 0) link((offset - limit).coerceAtLeast(0)) else null
        )
        return json("meta" to meta, "objects" to page.map { project(it, url) })
    }

    private fun path(o: JsonObject, path: List<String>): JsonElement? {
        var cur: JsonElement = o
        for (key in path) {
            val obj = when {
                cur.isJsonObject -> cur.asJsonObject
                cur.isJsonPrimitive && cur.asString.startsWith("/api/") -> resolve(cur.asString) ?: return null
                else -> return null
            }
            cur = obj.get(key) ?: return null
        }
        return cur.takeUnless { it.isJsonNull }
    }

    fun matches(o: JsonObject, param: String, value: String): Boolean {
        var parts = param.split("__")
        val negate = parts.first() == "not" && parts.size > 1
        if (negate) parts = parts.drop(1)
        val op = if (parts.size > 1 && parts.last() in lookups) parts.last() else "exact"
        if (op != "exact" || parts.last() == "exact") parts = parts.dropLast(1)
        val v = path(o, parts)
        val ok = when (op) {
            "isnull" -> (v == null) == (parseBool(value) ?: true)
            "in" -> value.split(',').any { compare(v, JsonPrimitive(it)) == 0 && v != null }
            "contains", "icontains" -> v != null && v.isJsonPrimitive && v.asString.contains(value, ignoreCase = op == "icontains")
            else -> {
                val c = if (v == null) null else compare(v, JsonPrimitive(value))
                c != null && when (op) { "gte" -> c >= 0; "gt" -> c > 0; "lte" -> c <= 0; "lt" -> c < 0; else -> c == 0 }
            }
        }
        return ok != negate
    }

    /** Compares a stored value with another (often a query string): booleans, numbers, URIs by id, times, text. */
    fun compare(a: JsonElement?, b: JsonElement?): Int {
        if (a == null || b == null) return if (a == null && b == null) 0 else if (a == null) 1 else -1
        if (!a.isJsonPrimitive || !b.isJsonPrimitive) return gson.toJson(a).compareTo(gson.toJson(b))
        val pa = a.asJsonPrimitive
        var sa = pa.asString
        var sb = b.asString
        if (pa.isBoolean) return pa.asBoolean.compareTo(parseBool(sb) ?: return -1)
        if (sa.startsWith("/api/")) sa = idOf(sa)!!
        if (sb.startsWith("/api/")) sb = idOf(sb)!!
        val na = sa.toDoubleOrNull()
        val nb = sb.toDoubleOrNull()
        if (na != null && nb != null) return na.compareTo(nb)
        val ta = clock.parse(sa)
        val tb = clock.parse(sb)
        if (ta != null && tb != null) return ta.compareTo(tb)
        return sa.compareTo(sb)
    }

    // Runs last, after every property above is initialized.
    init {
        expandTimes(seed)
        for (name in listOf("user", "project", "driver", "pricing", "geofence", "simulation", "vehicle", "booking", "node")) {
            collections[name] = (seed.arr(name) ?: JsonArray()).map { it.asJsonObject }.toMutableList()
        }
        for (name in listOf("nodeaction", "bookinghandover", "session", "gps", "event", "image")) collections[name] = mutableListOf()
        collections.forEach { (name, items) -> items.forEach { normalize(name, it) } }
        deriveBookingsAndNodes()
    }
}
