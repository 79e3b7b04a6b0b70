/*
 * Converts HTTP responses into the requested type. It first tries the library's default converter,
 * and only when that throws ConvertException does it fall back to its own handling. The fallback
 * maps the status code and the body's "result" field to one of three outcomes: Gson parsing of the
 * whole body, a "tokenException" event posted through RxManager, or a thrown exception.
 */
package com.elvora.api

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elvora.base.RxManager
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class JsonHttpConverter: NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            // Any other exception from the default converter propagates unchanged; only
            // ConvertException reaches the fallback below.
            return NetConverter.DEFAULT_2.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            when (response.code) {
                in 200..299 -> {
                    // The body string is read once here; a null body skips this block, so the
                    // method returns null at the end.
                    response.body?.string()?.run {
                        return try {
                            val jsonObject = JSONObject(this)
                            val result = jsonObject.getInt("result")
                            when(result) {
                                0 -> {
                                    parseBody(succeed)
                                }
                                1 -> {
                                    // Only this exact resultNote text posts the event; any other
                                    // note with result 1 is parsed silently.
                                    if (jsonObject.getString("resultNote") == "请先登录") {
                                        RxManager().post("tokenException", "cs")
                                    }
                                    parseBody(succeed)
                                }
                                -2 -> {
                                    RxManager().post("tokenException", "cs")
                                    parseBody(succeed)
                                }
                                else -> {
                                    // Any other result fails. For body {"result":3,"msg":"x"} with
                                    // no code key, the exception carries code 3 and message x.
                                    throw NetResponseException(
                                        jsonObject.optInt("code", result),
                                        response,
                                        jsonObject.optString("msg", jsonObject.optString("resultNote"))
                                    )
                                }
                            }
                        } catch (e1: JSONException) {
                            // Non-object JSON, a missing integer result, or result 1 without
                            // resultNote all land here, so the body is parsed whole and no event
                            // is posted.
                            parseBody(succeed)
                        }
                    }
                }
                in 400..499 -> throw RequestParamsException(response, response.code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response)
            }
        }
        return null
    }

    val gson: Gson = GsonBuilder().serializeNulls().create()

    fun <R> String.parseBody(succeed: Type): R {
        return gson.fromJson(this, succeed)
    }
}
