/*
 * Calls getcustomerdetail through Net against a JDK HttpServer started once per class; each test
 * sets the status and body it answers and reads back the path and token header it received. call
 * runs the request blocking, keeps any exception in a Result, and idles the main looper so posted
 * events arrive before the checks. Result -2, and result 1 with 请先登录, post one tokenException yet
 * still return the bean; other result-1 refusals return quietly. Other results throw
 * NetResponseException, and HTTP 404 and 500 throw Net's own exceptions.
 */
package com.elvora.api

import android.os.Looper
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.elvora.base.RxManager
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import com.elvora.extension.setToken
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** JsonHttpConverter as every api call meets it, through Net against a tiny in-test server. */
@RunWith(RobolectricTestRunner::class)
class JsonHttpConverterTest {
    companion object {
        private lateinit var server: HttpServer
        @Volatile private var status = 200
        @Volatile private var answer = ""
        @Volatile private var asked = ""
        @Volatile private var token: String? = null

        @BeforeClass @JvmStatic fun startServer() {
            // Port 0 lets the system pick a free port, which is then passed on through app.host.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                asked = ex.requestURI.path
                token = ex.requestHeaders.getFirst("token")
                val bytes = answer.toByteArray()
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            server.start()
            // App.onCreate reads the address from this setting.
            System.setProperty("app.host", "http://127.0.0.1:${server.address.port}/app")
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop(0)
    }

    /**
     * A new list is made for each test instance, so every test counts tokenException events from
     * zero.
     */
    private val tokenEvents = ArrayList<Any>().also { list -> RxManager().on("tokenException") { list += it } }

    private fun call(code: Int, body: String): Result<BaseBean<DataListBean>> {
        status = code
        answer = body
        // runCatching keeps a thrown exception as a value so tests can check its type; idling
        // afterwards delivers events that reached the main looper.
        return runCatching { runBlocking { getcustomerdetail() } }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test fun successIsParsed() {
        RuntimeEnvironment.getApplication().setToken("t1")
        val bean = call(200, """{"result":"0","name":"Li","url":"u"}""").getOrThrow()
        // The path is the /app base from app.host joined with my/getcustomerdetail.
        assertEquals("/app/my/getcustomerdetail", asked)
        assertEquals("t1", token)
        assertEquals("Li", bean.name)
        assertEquals("u", bean.url)
        assertTrue(tokenEvents.isEmpty())
    }

    @Test fun loginRequiredPostsTokenException() {
        assertEquals("1", call(200, """{"result":"1","resultNote":"请先登录"}""").getOrThrow().result)
        assertEquals(1, tokenEvents.size)
    }

    @Test fun otherRefusalIsParsedWithoutTokenException() {
        assertEquals("手机号错误", call(200, """{"result":"1","resultNote":"手机号错误"}""").getOrThrow().resultNote)
        assertTrue(tokenEvents.isEmpty())
    }

    @Test fun expiredSessionPostsTokenException() {
        assertEquals("-2", call(200, """{"result":"-2","resultNote":"x"}""").getOrThrow().result)
        assertEquals(1, tokenEvents.size)
    }

    @Test fun otherResultThrowsServerCodeAndMsg() {
        // For result 5 the exception carries the body's code 4001 and msg as its message.
        val e = call(200, """{"result":"5","code":4001,"msg":"余额不足"}""").exceptionOrNull() as NetResponseException
        assertEquals(4001, e.code)
        assertEquals("余额不足", e.message)
    }

    @Test fun httpErrorsThrow() {
        // Status 404 becomes RequestParamsException and 500 becomes ServerResponseException.
        assertTrue(call(404, "no").exceptionOrNull() is RequestParamsException)
        assertTrue(call(500, "boom").exceptionOrNull() is ServerResponseException)
    }
}
