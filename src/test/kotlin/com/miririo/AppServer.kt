/*
 * Starts the local Python test server once per JVM and talks to it over HTTP on a fixed port.
 * ensureStarted is synchronized so that parallel callers do not launch two processes. It checks
 * for the server with a socket connect, then polls up to 100 times at 100 ms, about ten seconds,
 * before failing. post sends a JSON body and returns the reply text.
 */
package com.miririo

import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL

/**
 * The app's server stand-in (stubs/server) on the port the manifest names; started once when nothing
 * listens there yet.
 */
object AppServer {
    private const val PORT = 8089

    @Synchronized
    fun ensureStarted() {
        if (listening()) return
        val process = ProcessBuilder("python3", "stubs/server/app_server.py", "--port", "$PORT")
            .redirectErrorStream(true).redirectOutput(File("target/app-server.log")).start()
        // The hook ends the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) {
            if (listening()) return
            Thread.sleep(100)
        }
        error("the app server stand-in did not start")
    }

    /**
     * A successful TCP connect means something is listening; any failure, such as a refused
     * connection, counts as not listening.
     */
    private fun listening() = try {
        Socket("127.0.0.1", PORT).close()
        true
    } catch (e: Exception) {
        false
    }

    /**
     * Posts JSON to the stand-in and returns its answer; for the test-only calls.
     */
    fun post(path: String, json: String): String {
        val connection = URL("http://127.0.0.1:$PORT$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading inputStream throws on error status codes, so callers only ever receive the
        // bodies of successful replies.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}
