/*
 * Runs APIController against the test server and against local sockets, and checks what reaches
 * the callback. get turns the callback into a return value: it stores body and error, and its
 * await condition holds once the callback has run. Each failure kind is checked against its
 * developerError title: a wrong authentication id, a server error, a port with no listener and a
 * socket that never answers. A bare HttpServer that returns plain text covers the parse failure.
 */
package com.prineren.remote

import com.prineren.shared.error.StandardizedError
import com.prineren.testing.ServerTest
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket

class RemoteChainTest : ServerTest() {
    private val api = APIController(ServiceContract.get())

    private fun get(endPoint: EndPointContract, params: String): Pair<String?, StandardizedError?> {
        // Null until the callback runs; both body and error are kept because either may be null.
        var result: Pair<String?, StandardizedError?>? = null
        api.get(endPoint, params) { body, error -> result = body to error }
        await { result != null }
        return result!!
    }

    @Test
    fun getDeliversTheServersBody() {
        val (body, error) = get(EndPoint.GroupChatList, "UserId=1001&DeviceId=device-1&authenticationID=auth-1001&SchoolId=1&UrId=5001&UserType=Parents")
        assertNull(error)
        val groups = JSONObject(body!!).getJSONArray("GroupList")
        assertEquals(2, groups.length())
        assertEquals("Class 5 A Parents", groups.getJSONObject(0).getString("GroupName"))
        // The query string reaches the server intact, so UrId can be read as a parameter.
        assertEquals("5001", server.received.last().param("UrId"))
    }

    @Test
    fun multipartSendsFieldsAndFileParts() {
        val file = File.createTempFile("sheet", ".txt").apply { writeText("answer sheet") }
        // One file part named doc plus four text fields.
        val entity = MultiPartEntity(arrayListOf(file), "doc", hashMapOf("UserId" to "1001", "DeviceId" to "device-1", "OldPassword" to "parent@123", "NewPassword" to "new@123"))
        var body: String? = null
        api.multiPart(EndPoint.ChangePassword, entity) { response, _ -> body = response }
        await { body != null }
        val request = server.received.last()
        assertEquals("new@123", request.param("NewPassword"))
        // files maps part names to bytes; the temp file's text arrives unchanged.
        assertEquals("answer sheet", String(request.files.getValue("doc")))
        assertTrue(body!!.contains("\"loginInStaus\":\"1\""))
    }

    @Test
    fun failuresAreMappedToTheirTitles() {
        assertEquals("Auth Error", get(EndPoint.GroupChatList, "UserId=1001&authenticationID=wrong&UserType=Parents").second?.developerError)
        assertEquals("Server Error", get(EndPoint.GroupChatLog, "UserId=1001&GroupChatId=1&LastaccessTimeStamp=x").second?.developerError)
        // The socket is closed by use before the request, so nothing listens on its port.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals("No Internet", get(EndPoint.DynamicEndPoint("http://127.0.0.1:$closedPort/api"), "").second?.developerError)
        // This socket stays open but is never read from, so the request can end only by timing
        // out.
        ServerSocket(0).use { silent ->
            assertEquals("Time out", get(EndPoint.DynamicEndPoint("http://127.0.0.1:${silent.localPort}/api"), "").second?.developerError)
        }
    }

    @Test
    fun unparsableJsonIsAParseError() {
        val plain = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        plain.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 8)
            exchange.responseBody.use { it.write("not json".toByteArray()) }
        }
        plain.start()
        var error: StandardizedError? = null
        api.post(EndPoint.DynamicEndPoint("http://127.0.0.1:${plain.address.port}/x"), JSONObject()) { _, e -> error = e }
        await { error != null }
        // Stops the server with no delay before the assertion.
        plain.stop(0)
        assertEquals("Parse Error", error?.developerError)
    }
}
