/*
 * Stand-in for the app's backend: standalone start for manual runs.
 *   java -cp <test classpath> stubs.server.MainKt [port] [--data stubs/server/seed.json] [--truststore target/stand-in/truststore.p12]
 * Port defaults to 443 (the app's URLs carry none). It writes the trust store, prints the JVM
 * options an app process needs, and serves until killed.
 */
package stubs.server

import java.io.File

fun main(args: Array<String>) {
    var port = 443
    var data: File? = null
    var trustStore = File("target/stand-in/truststore.p12")
    var i = 0
    while (i < args.size) {
        when (val a = args[i]) {
            "--data" -> data = File(args[++i])
            "--truststore" -> trustStore = File(args[++i])
            else -> port = a.toIntOrNull() ?: error("usage: [port] [--data FILE] [--truststore FILE]; unknown argument $a")
        }
        i++
    }
    val server = StandInBackend.start(data, port, trustStore)
    Runtime.getRuntime().addShutdownHook(Thread { StandInBackend.stop() })
    println("Stand-in backend on https://127.0.0.1:${server.port} (data ${server.dataFile.path})")
    println("Certificate names: ${server.hosts.joinToString(", ")}")
    println("App JVM options: -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=${trustStore.path}" +
        " -Djavax.net.ssl.trustStorePassword=${StandInBackend.DEFAULT_TRUST_STORE_PASSWORD} -Djavax.net.ssl.trustStoreType=PKCS12")
    Thread.currentThread().join()
}
