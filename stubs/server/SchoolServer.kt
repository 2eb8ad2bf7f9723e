/*
 * Stand-in for the school server, which can't be had here. It serves the routes of
 * remote/EndPoint.kt that the app's jobs call, computing each answer from school.json and the
 * request's parameters; saves and deletes change the data that later requests see.
 */
package com.prineren.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder

class SchoolServer {
    /** The school's data, read from school.json on the class path. */
    val data: JsonObject = SchoolServer::class.java.getResourceAsStream("/school.json")!!.use {
        JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
    }
    /** Every request the server received, oldest first. */
    val received = mutableListOf<Request>()
    private val routes = mutableMapOf<String, (Request) -> Any>()
    private var server: HttpServer? = null
    private var baseUrl = ""

    class Failure(val status: Int, message: String) : Exception(message)

    /** A request's query, form fields (url-encoded or multipart), file parts and JSON body. */
    class Request(val method: String, val path: String, val params: Map<String, String>, val files: Map<String, ByteArray>, val json: JsonObject?) {
        /** A parameter by name, whatever its case ("UserID", "Userid" and "UserId" are one). */
        fun param(name: String): String? = params.entries.firstOrNull { it.key.equals(name, true) }?.value
            ?: json?.entrySet()?.firstOrNull { it.key.equals(name, true) }?.value?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

        fun require(name: String) = param(name) ?: throw Failure(400, "Missing $name")
    }

    init {
        accountRoutes()
        groupChatRoutes()
        taskManagementRoutes()
        examRoutes()
        reportCardRoutes()
        healthRecordRoutes()
        profileRoutes()
        academicContentRoutes()
        classListRoutes()
        classActivityRoutes()
        diaryRoutes()
        onlineClassRoutes()
        binderRoutes()
    }

    fun route(path: String, handler: (Request) -> Any) {
        routes[path.lowercase()] = handler
    }

    /** Starts on 127.0.0.1 at port (0: a free one) and gives the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The user the data file holds under this id. */
    fun user(id: String?): JsonObject = data.getAsJsonArray("users").map { it.asJsonObject }
        .firstOrNull { it["UserID"].asString == id } ?: throw Failure(401, "Unknown user $id")

    /**
     * Answers JSON (where "{media}" in the data stands for this server's media URL), or a file
     * under /media/ from the media folder.
     */
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val request = parse(exchange)
            synchronized(this) {
                received.add(request)
                if (request.path.startsWith("/media/")) {
                    val file = SchoolServer::class.java.getResourceAsStream(request.path) ?: throw Failure(404, "No file ${request.path}")
                    exchange.sendResponseHeaders(200, 0)
                    exchange.responseBody.use { out -> file.use { it.copyTo(out) } }
                    return
                }
                val handler = routes[request.path.lowercase()] ?: throw Failure(404, "No route ${request.path}")
                request.param("authenticationID")?.let { auth ->
                    val id = request.param("UserID")
                    if (id != null && user(id)["AuthenticationID"].asString != auth) throw Failure(401, "Not signed in")
                }
                200 to Gson().toJson(handler(request)).replace("{media}", "$baseUrl/media")
            }
        } catch (failure: Failure) {
            failure.status to failure.message.orEmpty()
        } catch (error: Exception) {
            500 to error.toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (status == 200) "application/json; charset=utf-8" else "text/plain")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(exchange: HttpExchange): Request {
        val params = mutableMapOf<String, String>()
        val files = mutableMapOf<String, ByteArray>()
        exchange.requestURI.rawQuery?.let { params.putAll(decodeForm(it)) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: JsonObject? = null
        when {
            type.startsWith("multipart/form-data") -> parseMultipart(body, type.substringAfter("boundary=").trim('"'), params, files)
            type.startsWith("application/x-www-form-urlencoded") -> params.putAll(decodeForm(String(body)))
            body.isNotEmpty() -> json = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        }
        return Request(exchange.requestMethod, exchange.requestURI.path, params, files, json)
    }

    private fun decodeForm(text: String) = text.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun parseMultipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
        // ISO-8859-1 keeps one char per byte, so file bytes survive the split.
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.forEach { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
            if (headers.contains("filename=")) files[name] = content.toByteArray(Charsets.ISO_8859_1)
            else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }
}
