/*
 * Reads and writes the login flag, first-open flag, token and stored coordinates in the private
 * SharedPreferences file "user". Each is reached through a Context extension, and most have a
 * plain-argument twin for Java callers.
 */
package com.elvora.extension

import android.content.Context
import android.content.SharedPreferences

/** The one store of session flags, token, location and the user's fields. */
internal fun Context.prefs(): SharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE)
/**
 * getString can return null for a stored null, which also falls back to def, so callers get ""
 * when nothing is saved.
 */
internal fun Context.prefString(key: String, def: String = "") = prefs().getString(key, def) ?: def
/**
 * apply updates the in-memory map at once and writes to disk in the background, so a read right
 * after sees the new value.
 */
internal fun Context.putPref(key: String, value: String) = prefs().edit().putString(key, value).apply()

fun Context.isLogin() = prefs().getBoolean("login", false)
/**
 * JvmName is needed because the extension and this function compile to the same static signature,
 * isLogin(Context).
 */
@JvmName("isLoginOf") fun isLogin(context: Context) = context.isLogin()
infix fun Context.setLogin(value: Boolean) = prefs().edit().putBoolean("login", value).apply()
@JvmName("setLoginOf") fun setLogin(context: Context, value: Boolean) = context.setLogin(value)

/**
 * Returns true until setFirstOpen(false) is stored.
 */
fun Context.isFirstOpen() = prefs().getBoolean("first_open", true)
infix fun Context.setFirstOpen(value: Boolean) = prefs().edit().putBoolean("first_open", value).apply()
@JvmName("setFirstOpenOf") fun setFirstOpen(context: Context, value: Boolean) = context.setFirstOpen(value)

fun Context.getToken() = prefString("token")
fun Context.setToken(token: String) = putPref("token", token)
@JvmName("setTokenOf") fun setToken(context: Context, token: String) = context.setToken(token)

fun Context.getUser_latitude() = prefString("user_latitude")
@JvmName("getUser_latitudeOf") fun getUser_latitude(context: Context) = context.getUser_latitude()
fun setUser_latitude(context: Context, value: String) = context.putPref("user_latitude", value)
fun Context.getUser_longitude() = prefString("user_longitude")
@JvmName("getUser_longitudeOf") fun getUser_longitude(context: Context) = context.getUser_longitude()
fun setUser_longitude(context: Context, value: String) = context.putPref("user_longitude", value)
