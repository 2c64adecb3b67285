/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on a loopback port
 * that answers, from a JSON data file (backend-data.json beside this file), exactly the endpoints
 * that the app calls. Each answer is computed from the request: the tenant header (URL-safe Base64
 * of the tenant code), the node id, the location, the user token.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class BackendServer(dataFile: File, port: Int = 0) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val events = mutableMapOf<String, Int>()

    /** The base URL that the app's base URL setting takes to reach this server. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private val routes: Map<String, (Request) -> JsonElement?> = mapOf(
        "/api/layout/client/nodeClient/getBottomNavigateNodeList" to { r ->
            JsonArray().apply { r.tenant().nodes().forEach { add(node(it)) } }
        },
        "/api/layout/client/bottomClient/getBottomTab" to { r ->
            columns(r.tenant().nodes().firstOrNull { it["isDefault"].asBoolean } ?: fail("no default node"))
        },
        "/api/layout/client/bottomClient/getBottomTabById" to { r -> columns(r.node(r.query("id"))) },
        "/api/layout/client/skinClient/getAppSkinInfoByNodeId" to { r -> r.node(r.body()["id"].asString)["skin"] },
        "/api/oauth/client/protocol/getUpdateProtocol" to { r -> r.tenant()["protocol"] },
        "/api/tenant/client/getTenantLogo" to { r -> tenant(r.query("tenantCode"))["logo"] },
        "/api/tenant/client/getTenantConfigs" to { r -> tenant(r.query("tenantCode"))["configs"] },
        "/api/tenant/client/getTenantByLocation" to { r -> nearestTenant(r.query("latitude"), r.query("longitude")) },
        "/api/oauth/client/user/getUserInfo" to { r ->
            data["users"].asJsonArray.map { it.asJsonObject }
                .firstOrNull { it["token"].asString == r.exchange.requestHeaders.getFirst("token") }
                ?.deepCopy()?.apply { remove("token") } ?: fail("not logged in")
        },
        "/api/system/client/version/getAppUpgrade" to { _ -> data["version"] },
        "/api/statistics/client/track" to { r ->
            val key = r.tenantCode() + "/" + r.body()["event"].asString
            val count = synchronized(events) { (events[key] ?: 0).plus(1).also { events[key] = it } }
            JsonPrimitive(count)
        },
        "/api/content/client/column/getColumnItems" to { r ->
            r.tenant().nodes().flatMap { it["tabs"].asJsonArray.map { tab -> tab.asJsonObject } }
                .firstOrNull { it["jumpId"].asString == r.query("jumpId") }?.get("items") ?: fail("no such column")
        }
    )

    init {
        server.createContext("/") { exchange ->
            val route = routes[exchange.requestURI.path]
            val answer = JsonObject()
            try {
                if (route == null) fail("no such endpoint: " + exchange.requestURI.path)
                answer.addProperty("code", 200)
                answer.addProperty("msg", "success")
                answer.add("data", route(Request(exchange)) ?: JsonNull.INSTANCE)
            } catch (e: Failure) {
                answer.addProperty("code", 400)
                answer.addProperty("msg", e.message)
                answer.add("data", JsonNull.INSTANCE)
            }
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (route == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private class Failure(message: String) : RuntimeException(message)

    private fun fail(message: String): Nothing = throw Failure(message)

    private fun tenant(code: String?): JsonObject =
        data["tenants"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["code"].asString == code }
            ?: fail("unknown tenant: $code")

    private fun JsonObject.nodes() = this["nodes"].asJsonArray.map { it.asJsonObject }

    /** A node as the node list shows it: without its tabs and skin. */
    private fun node(node: JsonObject) = node.deepCopy().apply { remove("tabs"); remove("skin") }

    /** The tab answers are a list of groups, each with the columns (tabs) of one node. */
    private fun columns(node: JsonObject) = JsonArray().apply {
        add(JsonObject().apply { add("columns", node["tabs"].asJsonArray.deepCopy().onEach { (it as JsonObject).remove("items") }) })
    }

    private fun nearestTenant(latitude: String?, longitude: String?): JsonElement {
        val lat = latitude?.toDoubleOrNull() ?: fail("latitude needed")
        val lng = longitude?.toDoubleOrNull() ?: fail("longitude needed")
        val nearest = data["tenants"].asJsonArray.map { it.asJsonObject }.minBy {
            val dLat = it["latitude"].asDouble - lat
            val dLng = it["longitude"].asDouble - lng
            dLat * dLat + dLng * dLng
        }
        return nearest["code"]
    }

    private inner class Request(val exchange: HttpExchange) {
        private val params: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
            .filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        fun query(name: String): String = params[name] ?: fail("$name needed")

        fun body(): JsonObject = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject

        fun tenantCode(): String = exchange.requestHeaders.getFirst("tenant")
            ?.let { runCatching { String(Base64.getUrlDecoder().decode(it.trim())) }.getOrNull() }
            ?: fail("tenant header needed")

        fun tenant() = tenant(tenantCode())

        fun node(id: String): JsonObject = tenant().nodes().firstOrNull { it["id"].asString == id } ?: fail("unknown node: $id")
    }

    companion object {
        /** Runs the server alone: `BackendServer [data file] [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(File(args.getOrElse(0) { "stubs/backend/backend-data.json" }), args.getOrNull(1)?.toInt() ?: 0).start()
            println("backend stand-in at " + server.baseUrl)
        }
    }
}
