/*
 * Reads and writes each user or settings string through prefString and putPref, under a key equal
 * to the field's name. Where an extension property exists, the other forms only forward to it.
 * Their JvmName prefixes keep them apart on the JVM. A property's getter already compiles to
 * getUser_id(Context), and an extension getUser_id() or a top-level getUser_id(c) would compile to
 * the same signature. Names with no property or twin, such as setUser_area, keep their own names.
 */
package com.app.informationdelivery.ext

import android.content.Context
import com.elvora.extension.prefString
import com.elvora.extension.putPref

// The user's and the settings' fields, kept with the session in one SharedPreferences file.
// Each field is a property; the get/set, infix and context-first forms the screens call lead to it.
var Context.user_id: String
    get() = prefString("user_id")
    set(v) = putPref("user_id", v)
@JvmName("rGetUser_id") fun Context.getUser_id() = user_id
@JvmName("rSetUser_id") infix fun Context.setUser_id(v: String) { user_id = v }
@JvmName("eGetUser_id") fun getUser_id(c: Context) = c.user_id
@JvmName("eSetUser_id") fun setUser_id(c: Context, v: String) { c.user_id = v }

var Context.user_icon: String
    get() = prefString("user_icon")
    set(v) = putPref("user_icon", v)
@JvmName("rGetUser_icon") fun Context.getUser_icon() = user_icon
@JvmName("rSetUser_icon") infix fun Context.setUser_icon(v: String) { user_icon = v }
@JvmName("eSetUser_icon") fun setUser_icon(c: Context, v: String) { c.user_icon = v }

var Context.user_name: String
    get() = prefString("user_name")
    set(v) = putPref("user_name", v)
@JvmName("rGetUser_name") fun Context.getUser_name() = user_name
@JvmName("rSetUser_name") infix fun Context.setUser_name(v: String) { user_name = v }
@JvmName("eSetUser_name") fun setUser_name(c: Context, v: String) { c.user_name = v }

var Context.user_phone: String
    get() = prefString("user_phone")
    set(v) = putPref("user_phone", v)
/**
 * user_phone has only this setter form, so reads go through the property.
 */
@JvmName("rSetUser_phone") fun Context.setUser_phone(v: String) { user_phone = v }

var Context.user_follow_count: String
    get() = prefString("user_follow_count")
    set(v) = putPref("user_follow_count", v)
@JvmName("rGetUser_follow_count") fun Context.getUser_follow_count() = user_follow_count
@JvmName("rSetUser_follow_count") fun Context.setUser_follow_count(v: String) { user_follow_count = v }

var Context.user_fans_count: String
    get() = prefString("user_fans_count")
    set(v) = putPref("user_fans_count", v)
@JvmName("rGetUser_fans_count") fun Context.getUser_fans_count() = user_fans_count
@JvmName("rSetUser_fans_count") fun Context.setUser_fans_count(v: String) { user_fans_count = v }

var Context.user_category_id: String
    get() = prefString("user_category_id")
    set(v) = putPref("user_category_id", v)
@JvmName("rSetUser_category_id") infix fun Context.setUser_category_id(v: String) { user_category_id = v }
@JvmName("eGetUser_category_id") fun getUser_category_id(c: Context) = c.user_category_id
@JvmName("eSetUser_category_id") fun setUser_category_id(c: Context, v: String) { c.user_category_id = v }

/**
 * There is no user_category_name property, so this extension writes the key itself. The top-level
 * setter below forwards to it and has the same JVM signature, so it is renamed.
 */
infix fun Context.setUser_category_name(v: String) = putPref("user_category_name", v)
fun getUser_category_name(c: Context) = c.prefString("user_category_name")
@JvmName("eSetUser_category_name") fun setUser_category_name(c: Context, v: String) = c.setUser_category_name(v)

/**
 * This is a val, so it only reads. setUser_city below writes the same key and needs no rename,
 * because no property setter shares its signature.
 */
val Context.user_city: String
    get() = prefString("user_city")
@JvmName("rGetUser_city") fun Context.getUser_city() = user_city
@JvmName("eGetUser_city") fun getUser_city(c: Context) = c.user_city
fun setUser_city(c: Context, v: String) = c.putPref("user_city", v)

/**
 * With no province property, this extension keeps its JVM name and the top-level getter after it
 * is renamed.
 */
fun Context.getUser_province() = prefString("user_province")
@JvmName("eGetUser_province") fun getUser_province(c: Context) = c.getUser_province()
fun setUser_province(c: Context, v: String) = c.putPref("user_province", v)

fun Context.getUser_area() = prefString("user_area")
fun setUser_area(c: Context, v: String) = c.putPref("user_area", v)

/**
 * Only read here; nothing in this file writes the user_role key.
 */
fun getUser_role(c: Context) = c.prefString("user_role")

/**
 * "1" is passed to prefString as the fallback for this key.
 */
fun getCur_show_type(c: Context) = c.prefString("cur_show_type", "1")
fun setCur_show_type(c: Context, v: String) = c.putPref("cur_show_type", v)

/**
 * The size is kept as text, with "17" passed as the fallback to prefString.
 */
var Context.dynamic_textsize: String
    get() = prefString("dynamic_textsize", "17")
    set(v) = putPref("dynamic_textsize", v)
@JvmName("rGetDynamic_textsize") fun Context.getDynamic_textsize() = dynamic_textsize
