/*
 * Stand-in for the app's backend: the route proxy, OSRM and Mapbox directions answers. They are
 * computed from the requested coordinates as straight legs (haversine distance, duration from a
 * speed), in the Directions v5 JSON that mapbox-sdk-services' DirectionsResponse reads.
 */
package stubs.server

import com.google.gson.JsonObject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

internal object Directions {

    /** Metres between two points on a sphere of the Earth's mean radius. */
    fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = 6_371_008.8
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).let { it * it } + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).let { it * it }
        return 2 * r * atan2(sqrt(a), sqrt(1 - a))
    }

    /** Initial bearing in whole degrees, 0..359. */
    fun bearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val p1 = Math.toRadians(lat1)
        val p2 = Math.toRadians(lat2)
        val dl = Math.toRadians(lon2 - lon1)
        val y = sin(dl) * cos(p2)
        val x = cos(p1) * sin(p2) - sin(p1) * cos(p2) * cos(dl)
        return ((Math.toDegrees(atan2(y, x)) + 360) % 360).roundToLong().toInt() % 360
    }

    /** Google's encoded polyline (lat, lon order), at 1e6 for polyline6 or 1e5 for polyline. */
    fun encode(points: List<Pair<Double, Double>>, precision: Int): String {
        val factor = Math.pow(10.0, precision.toDouble())
        val sb = StringBuilder()
        var pLat = 0L
        var pLon = 0L
        fun put(v: Long) {
            var n = if (v < 0) (v shl 1).inv() else v shl 1
            while (n >= 0x20) { sb.append(((0x20 or (n and 0x1f).toInt()) + 63).toChar()); n = n shr 5 }
            sb.append((n + 63).toInt().toChar())
        }
        for ((lat, lon) in points) {
            val la = (lat * factor).roundToLong()
            val lo = (lon * factor).roundToLong()
            put(la - pLat); put(lo - pLon)
            pLat = la; pLon = lo
        }
        return sb.toString()
    }

    private val compass = listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")
    private fun r1(d: Double) = Math.round(d * 10) / 10.0

    /**
     * @param coords "lon,lat;lon,lat;..." as in the request path.
     * @param speedKmh driving speed used for every leg.
     * @param names stop names, by coordinate index, used in instructions when known.
     */
    fun route(state: State, coords: String, speedKmh: Double, geometries: String?, language: String?, names: List<String?> = emptyList()): JsonObject {
        val pts = coords.removeSuffix(".json").split(';').map { c ->
            val (lon, lat) = c.split(',').map { it.trim().toDouble() }
            lat to lon
        }
        // Fewer than two coordinates throw here, whereas Mapbox answers with an InvalidInput error
        // code.
        require(pts.size >= 2) { "at least two coordinates are needed" }
        val precision = if (geometries == "polyline") 5 else 6
        val mps = speedKmh * 1000 / 3600
        // Each leg has exactly two steps, depart and arrive, with no turns between them; real
        // Directions answers give one step per maneuver along the roads.
        val legs = pts.zipWithNext().mapIndexed { i, (a, b) ->
            val dist = r1(haversine(a.first, a.second, b.first, b.second))
            val dur = r1(dist / mps)
            val brg = bearing(a.first, a.second, b.first, b.second)
            val to = names.getOrNull(i + 1) ?: "waypoint ${i + 1}"
            val head = "Head ${compass[((brg + 22) % 360) / 45]} towards $to"
            val arrive = "You have arrived at $to"
            // driving_side is always right and name is always empty here, whatever the place; real
            // answers take both from the road network.
            val depart = json(
                "distance" to dist, "duration" to dur, "weight" to dur, "name" to "", "mode" to "driving", "driving_side" to "right",
                "geometry" to encode(listOf(a, b), precision),
                "maneuver" to json("location" to listOf(a.second, a.first), "bearing_before" to 0, "bearing_after" to brg,
                    "type" to "depart", "instruction" to head),
                "intersections" to listOf(json("location" to listOf(a.second, a.first), "bearings" to listOf(brg), "entry" to listOf(true), "out" to 0)),
                "voiceInstructions" to listOfNotNull(
                    json("distanceAlongGeometry" to dist, "announcement" to head, "ssmlAnnouncement" to "<speak>$head</speak>"),
                    if (dist > 100) json("distanceAlongGeometry" to 100.0, "announcement" to "In 100 meters, you will arrive at $to",
                        "ssmlAnnouncement" to "<speak>In 100 meters, you will arrive at $to</speak>") else null
                ),
                "bannerInstructions" to listOf(json("distanceAlongGeometry" to dist,
                    "primary" to json("text" to to, "type" to "arrive", "modifier" to "straight", "components" to listOf(json("text" to to, "type" to "text"))),
                    "secondary" to null))
            )
            val arriveStep = json(
                "distance" to 0.0, "duration" to 0.0, "weight" to 0.0, "name" to "", "mode" to "driving", "driving_side" to "right",
                "geometry" to encode(listOf(b, b), precision),
                "maneuver" to json("location" to listOf(b.second, b.first), "bearing_before" to brg, "bearing_after" to 0,
                    "type" to "arrive", "instruction" to arrive),
                "intersections" to listOf(json("location" to listOf(b.second, b.first), "bearings" to listOf((brg + 180) % 360), "entry" to listOf(true), "in" to 0)),
                "voiceInstructions" to listOf(json("distanceAlongGeometry" to 0.0, "announcement" to arrive, "ssmlAnnouncement" to "<speak>$arrive</speak>")),
                "bannerInstructions" to emptyList<Any>()
            )
            json("distance" to dist, "duration" to dur, "weight" to dur, "summary" to "${names.getOrNull(i) ?: "start"} to $to",
                "steps" to listOf(depart, arriveStep))
        }
        val distance = r1(legs.sumOf { it.dbl("distance")!! })
        val duration = r1(legs.sumOf { it.dbl("duration")!! })
        // weight repeats the duration here, while Mapbox weights under the routability weighting
        // can differ from it.
        val route = json(
            "distance" to distance, "duration" to duration, "weight" to duration, "weight_name" to "routability",
            "geometry" to encode(pts, precision), "legs" to legs, "voiceLocale" to (language ?: "en")
        )
        return json(
            "code" to "Ok", "uuid" to "stand-in-" + sha1(coords + speedKmh).take(12),
            "waypoints" to pts.mapIndexed { i, (lat, lon) -> json("name" to (names.getOrNull(i) ?: ""), "location" to listOf(lon, lat), "distance" to 0.0) },
            "routes" to listOf(route)
        )
    }
}
