/*
 * Stand-in for the app's backend: one HTTPS/WSS server on 127.0.0.1 (port 443 by default) that
 * answers for all the app's backend hosts (app API, company API, GPS/analytics tracker, vehicle
 * event websocket, route proxy, OSRM and Mapbox directions), built on OkHttp's MockWebServer with a
 * dispatcher. Its certificate is signed by a root made here; writeTrustStore puts that root in a
 * PKCS12 trust store for -Djavax.net.ssl.trustStore, and stubs/server/hosts maps the names to
 * 127.0.0.1 for -Djdk.net.hosts.file.
 */
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

object StandInBackend {
    const val DEFAULT_TRUST_STORE_PASSWORD = "changeit"
    val DEFAULT_DATA_FILE = File("stubs/server/seed.json")

    /** Fixed host names the app calls; routing hosts "<x>.d.prodzone.example" come from the data. */
    val FIXED_HOSTS = listOf(
        "api.prod.example", "company.prod.example", "gpslog.prod.example", "proxy.d.prodzone.example", "api.mapbox.com", "localhost"
    )

    @Volatile
    var current: StandInServer? = null
        private set
    private var root: HeldCertificate? = null

    /**
     * Starts the server (or returns the running one on the same port and data file). When
     * [trustStore] is given (by default the javax.net.ssl.trustStore system property, if set), the
     * root certificate is written there first, so set that property before any TLS use.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(dataFile: File? = null, port: Int = 443, trustStore: File? = System.getProperty("javax.net.ssl.trustStore")?.let(::File)): StandInServer {
        val data = dataFile ?: DEFAULT_DATA_FILE
        current?.let { if (it.port == port && it.dataFile == data) return it else it.close() }
        trustStore?.let { writeTrustStore(it) }
        return StandInServer(data, rootCa(trustStore), port).also { current = it }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        current?.close()
        current = null
    }

    /**
     * Writes a PKCS12 trust store holding only the stand-in's root certificate. The root is made
     * once per JVM; with a trust store path it is kept next to it ("<file>.ca.pem") and reused, so
     * a server process and an app process started with the same path agree.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun writeTrustStore(file: File, password: String = System.getProperty("javax.net.ssl.trustStorePassword") ?: DEFAULT_TRUST_STORE_PASSWORD): File {
        val ks = KeyStore.getInstance("PKCS12")
        ks.load(null, null)
        ks.setCertificateEntry("stand-in-root", rootCa(file).certificate)
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { ks.store(it, password.toCharArray()) }
        return file
    }

    /** Writes the trust store and points this JVM's javax.net.ssl.trustStore* properties at it. */
    @JvmStatic
    @JvmOverloads
    fun useTrustStore(file: File, password: String = DEFAULT_TRUST_STORE_PASSWORD): File {
        writeTrustStore(file, password)
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return file
    }

    @Synchronized
    private fun rootCa(trustStore: File?): HeldCertificate = root ?: run {
        val pem = trustStore?.let { File(it.absolutePath + ".ca.pem") }
        val loaded = pem?.takeIf { it.isFile }?.let { runCatching { HeldCertificate.decode(it.readText()) }.getOrNull() }
        (loaded ?: HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in backend root").validityInterval(
            System.currentTimeMillis() - 86_400_000L, System.currentTimeMillis() + 3650L * 86_400_000L
        ).build().also { ca ->
            pem?.let { it.absoluteFile.parentFile?.mkdirs(); it.writeText(ca.certificatePem() + ca.privateKeyPkcs8Pem()) }
        }).also { root = it }
    }
}

/** One request as the stand-in saw it, for tests to assert what the app sent. */
class RecordedCall(
    val method: String, val host: String, val url: HttpUrl, val headers: Headers, val bodyBytes: ByteArray, val status: Int
) {
    val path: String get() = url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
    val body: String get() = String(bodyBytes)
    val json: JsonElement? get() = runCatching { JsonParser.parseString(body) }.getOrNull()
    override fun toString() = "$method https://$host$path -> $status"
}

/** A websocket message the stand-in sent (or would have sent, with no socket open). */
class PushedMessage(val vehicleId: Int, val type: String, val json: JsonObject, val sockets: Int)

class StandInServer internal constructor(val dataFile: File, root: HeldCertificate, port: Int) : Closeable {
    private val web = MockWebServer()
    private val log = Collections.synchronizedList(ArrayList<RecordedCall>())
    private val pushed = Collections.synchronizedList(ArrayList<PushedMessage>())
    private val sockets = CopyOnWriteArrayList<Sock>()
    private var state = State(dataFile.readText())
    private var api = newApi()

    private class Sock(val vehicleId: Int, val events: Set<String>, val ws: WebSocket)

    /** When true (the default), calls without valid Basic credentials get 401, as on the real backend. */
    @Volatile
    var strictAuth = true

    val port: Int

    /** Every name the certificate is valid for (the hosts file maps the DNS ones to 127.0.0.1). */
    val hosts: List<String> = (StandInBackend.FIXED_HOSTS + state.all("vehicle").mapNotNull { v ->
        v.obj("routing_engine_settings")?.str("url")?.substringAfter("://")?.substringBefore('/')?.let { "$it.d.prodzone.example" }
    } + "*.d.prodzone.example").distinct()

    init {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        val cert = HeldCertificate.Builder().commonName("api.prod.example")
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }.addSubjectAlternativeName("127.0.0.1")
            .validityInterval(System.currentTimeMillis() - 86_400_000L, System.currentTimeMillis() + 365L * 86_400_000L)
            .signedBy(root).build()
        val tls = HandshakeCertificates.Builder().heldCertificate(cert, root.certificate).build()
        web.useHttps(tls.sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = serve(request)
        }
        // The address the hosts file (-Djdk.net.hosts.file) gives the app's names: 127.0.0.1, or
        // another loopback address so that two test runs on one machine don't share a port.
        web.start(InetAddress.getByName("api.prod.example").takeIf { it.isLoopbackAddress } ?: InetAddress.getByName("127.0.0.1"), port)
        this.port = web.port
    }

    private fun newApi() = Api(state, ::push) { strictAuth }

    /** Reloads the data file: fresh state, no recorded calls or pushes (open sockets stay). */
    @Synchronized
    fun reset() {
        state = State(dataFile.readText())
        api = newApi()
        log.clear()
        pushed.clear()
    }

    fun requests(): List<RecordedCall> = synchronized(log) { log.toList() }
    fun requests(pathPart: String): List<RecordedCall> = requests().filter { pathPart in it.path }
    fun clearRequests() = log.clear()
    fun pushes(): List<PushedMessage> = synchronized(pushed) { pushed.toList() }
    fun socketCount(vehicleId: Int): Int = sockets.count { it.vehicleId == vehicleId }

    /**
     * Copies of a collection's records, private "_" keys included: user, project, driver,
     * simulation, vehicle, booking, node, pricing, geofence, nodeaction, bookinghandover, session,
     * gps, event, image.
     */
    fun records(collection: String): List<JsonObject> = synchronized(state) { state.all(collection).map { it.deepCopy() } }
    fun record(collection: String, id: Any): JsonObject? = synchronized(state) { state.find(collection, id)?.deepCopy() }

    /**
     * Changes a record in place, as the operator's side of the backend would (a project setting, a
     * vehicle's routing); later answers are computed from the changed record. Pushes nothing.
     */
    fun edit(collection: String, id: Any, change: (JsonObject) -> Unit) = synchronized(state) {
        change(state.find(collection, id) ?: error("$collection $id not found"))
    }

    /** Marks these pickup nodes' bookings ready (as a passenger would) and pushes ready_to_board. */
    fun markReadyToBoard(vehicleId: Int, nodeIds: List<Int>) = synchronized(state) {
        val v = state.find("vehicle", vehicleId) ?: error("vehicle $vehicleId not found")
        api.readyToBoard(v, nodeIds.map { state.find("node", it) ?: error("node $it not found") })
    }

    private fun push(vehicleId: Int, type: String, data: JsonObject) {
        val v = state.find("vehicle", vehicleId)
        val now = state.clock.format()
        val msg = json(
            "message_type" to type, "data" to data, "agent_id" to v?.str("agent_id"), "agent_type" to "vehicle",
            "current_sim_ts" to now, "server_ts" to now, "simulation_id" to idOf(v?.str("simulation"))?.toIntOrNull(),
            "transmit_to_websocket" to true, "user_id" to null
        )
        val targets = sockets.filter { it.vehicleId == vehicleId && type in it.events }
        targets.forEach { it.ws.send(gson.toJson(msg)) }
        pushed.add(PushedMessage(vehicleId, type, msg, targets.size))
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val host = request.getHeader("Host") ?: request.getHeader(":authority") ?: url.host
        val body = request.body.readByteArray()
        val call = Call(request.method ?: "GET", url, host, request.headers, body)
        val s = call.segments
        val response = if (s.size >= 4 && s[0] == "ws" && s[1] == "v1" && s[2] == "vehicle_events") {
            webSocket(call, s)
        } else {
            val reply = api.handle(call)
            MockResponse().setResponseCode(reply.status).setHeader("Content-Type", reply.contentType).setBody(Buffer().write(reply.body))
        }
        log.add(RecordedCall(call.method, host, url, request.headers, body, response.status.split(' ').getOrNull(1)?.toIntOrNull() ?: 0))
        if (log.size > 20_000) synchronized(log) { log.subList(0, 10_000).clear() }
        return response
    }

    /** wss .../ws/v1/vehicle_events/{vehicleId}/{event,event,...}: needs Basic auth and a known vehicle. */
    private fun webSocket(call: Call, s: List<String>): MockResponse {
        fun fail(code: Int, msg: String) = MockResponse().setResponseCode(code).setBody(gson.toJson(json("error" to msg)))
        if (strictAuth && api.user(call.headers) == null) return fail(401, "invalid credentials")
        val vehicleId = s[3].toIntOrNull() ?: return fail(400, "bad vehicle id")
        if (synchronized(state) { state.find("vehicle", vehicleId) } == null) return fail(404, "vehicle $vehicleId not found")
        val events = s.getOrNull(4)?.split(',')?.toSet() ?: setOf("vehicle_state_changed", "ready_to_board", "gps_data")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { sockets.add(Sock(vehicleId, events, webSocket)) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null); drop(webSocket) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)
        })
    }

    private fun drop(ws: WebSocket) { sockets.removeAll { it.ws === ws } }

    override fun close() {
        sockets.forEach { runCatching { it.ws.close(1001, "stand-in stopping") } }
        sockets.clear()
        web.shutdown()
    }
}
