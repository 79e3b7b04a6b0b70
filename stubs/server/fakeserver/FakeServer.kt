// Stands in for the app's server (com.elvora.api paths, agreement pages, uploaded files), in memory.
package fakeserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/** One request: its JSON body, the signed-in user (from header `token`) and any uploaded file parts. */
class Req(val json: JsonObject, val user: User?, val parts: List<Pair<String, ByteArray>>) {
    fun s(k: String): String = json.get(k)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
    fun s(k: String, alt: String) = s(k).ifEmpty { s(alt) }
}

class FakeServer private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/app"

    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, String>()            // token -> user id
    val codes = HashMap<String, String>()             // phone -> last SMS code
    val carrierTokens = HashMap<String, String>()     // one-click login token -> phone (the carrier's part)
    val categories = ArrayList<Category>()            // post categories
    val topicCategories = ArrayList<Category>()       // two levels
    val topics = ArrayList<Topic>()
    val posts = ArrayList<Post>()
    val comments = ArrayList<Comment>()
    val likes = LinkedHashSet<String>()               // "uid/type/id", type "1" post, "2" comment
    val collections = ArrayList<Pair<String, String>>() // uid to post id, oldest first
    val follows = LinkedHashSet<Pair<String, String>>() // follower to followed
    val history = ArrayList<Pair<String, String>>()   // uid to post id, oldest first
    val reports = ArrayList<Report>()
    val reasons = ArrayList<Category>()
    val messages = ArrayList<Message>()
    val faqs = ArrayList<Faq>()
    val searchLog = ArrayList<Pair<String, String>>() // uid to search text, oldest first
    val quickSearches = arrayListOf("租房", "招聘", "二手")
    val orders = ArrayList<Order>()
    val feedback = ArrayList<Feedback>()
    val files = LinkedHashMap<String, UploadedFile>()
    var version = "1.0.0"
    var updateType = "0"                              // "0" optional, else forced
    var updateNote = "修复已知问题，提升稳定性"
    var pricePerDay = "2"

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var seq = 1000
    private fun nid() = (++seq).toString()

    fun lastCode(phone: String): String? = synchronized(this) { codes[phone] }
    fun stop() = server.stop(0)
    fun fileUrl(name: String) = "$url/files/$name"

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (ex.requestMethod == "GET") return get(ex, path)
            val body = ex.requestBody.readBytes()
            val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val multipart = ct.startsWith("multipart/", true)
            val reply = synchronized(this) {
                val user = ex.requestHeaders.getFirst("token")?.let { tokens[it] }?.let { users[it] }
                val req = Req(if (multipart) JsonObject() else parse(body), user,
                    if (multipart) multipart(ct, body) else emptyList())
                if (!path.startsWith("/app/")) null else api(path.substringAfterLast('/'), req)
            } ?: return send(ex, 404, "text/plain", "no such path: $path".toByteArray())
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun get(ex: HttpExchange, path: String) {
        if (path.endsWith("/display/agreement")) {
            val id = ex.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("id=") }?.substring(3)
            return send(ex, 200, "text/html; charset=utf-8", agreement(id).toByteArray())
        }
        val f = (if (path.startsWith("/app/files/")) files[URLDecoder.decode(path.substring(11), "UTF-8")] else null)
            ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        ex.responseHeaders.add("Content-MD5", md5(f.bytes))
        send(ex, 200, mime(f.name), f.bytes)
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(body: ByteArray): JsonObject = try {
        JsonParser.parseString(String(body, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    } catch (e: Exception) { JsonObject() }

    /** Splits a multipart/form-data body into (file name, bytes) for each part that carries a file. */
    private fun multipart(ct: String, body: ByteArray): List<Pair<String, ByteArray>> {
        val b = ("--" + ct.substringAfter("boundary=").substringBefore(';').trim('"', ' ')).toByteArray()
        val out = ArrayList<Pair<String, ByteArray>>()
        var i = find(body, b, 0)
        while (i >= 0) {
            val start = i + b.size + 2
            val hEnd = find(body, "\r\n\r\n".toByteArray(), start)
            val next = if (hEnd < 0) -1 else find(body, b, hEnd + 4)
            if (next < 0) break
            val headers = String(body, start, hEnd - start, Charsets.UTF_8)
            Regex("filename=\"([^\"]*)\"").find(headers)?.let { out += it.groupValues[1] to body.copyOfRange(hEnd + 4, next - 2) }
            i = next
        }
        return out
    }

    private fun find(a: ByteArray, p: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - p.size) {
            for (j in p.indices) if (a[i + j] != p[j]) continue@outer
            return i
        }
        return -1
    }

    // ---------------------------------------------------------------- replies

    private fun ok(vararg p: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf("result" to "0", "resultNote" to "成功", *p)
    private fun fail(note: String): Map<String, Any?> = linkedMapOf("result" to "1", "resultNote" to note)

    private fun page(r: Req, items: List<Any>, vararg extra: Pair<String, Any?>): MutableMap<String, Any?> {
        val size = r.s("pageSize").toIntOrNull()?.takeIf { it > 0 } ?: 10
        val no = maxOf(1, r.s("pageNo").toIntOrNull() ?: 1)
        return ok("dataList" to items.drop((no - 1) * size).take(size), "totalPage" to maxOf(1, (items.size + size - 1) / size),
            "count" to items.size.toString(), *extra)
    }

    private fun flag(b: Boolean) = if (b) "1" else "0"
    private fun liked(u: User?, type: String, id: String) = u != null && "${u.id}/$type/$id" in likes
    private fun likeCount(type: String, id: String) = likes.count { it.endsWith("/$type/$id") }.toString()
    private fun follows(u: User?, cid: String) = u != null && (u.id to cid) in follows
    private fun post(id: String) = posts.firstOrNull { it.id == id && !it.deleted }

    private fun userMap(u: User, me: User?) = linkedMapOf<String, Any?>("id" to u.id, "cid" to u.id, "name" to u.name,
        "touxiang" to u.image, "image" to u.image, "ifguanzhu" to flag(follows(me, u.id)))

    private fun userDetail(u: User) = ok("id" to u.id, "cid" to u.id, "phone" to u.phone, "name" to u.name, "image" to u.image,
        "touxiang" to u.image, "fenleiid" to u.fenleiid, "fenleiname" to categories.firstOrNull { it.id == u.fenleiid }?.name,
        "guanzhucount" to follows.count { it.first == u.id }.toString(), "fensicount" to follows.count { it.second == u.id }.toString())

    fun postMap(p: Post, me: User?): MutableMap<String, Any?> {
        val u = users[p.cid]
        val pl = comments.count { it.did == p.id }.toString()
        return linkedMapOf("id" to p.id, "cid" to p.cid, "name" to u?.name, "touxiang" to u?.image, "title" to p.title,
            "content" to p.content, "image" to p.image, "phone" to p.phone, "address" to p.address,
            "longitude" to p.longitude, "latitude" to p.latitude, "fenleiid" to p.fenleiid,
            "fenleiname" to categories.firstOrNull { it.id == p.fenleiid }?.name, "guanjianzi" to p.guanjianzi,
            "createtime" to fmt(p.createtime), "endtime" to (if (p.paidUntil > 0) fmt(p.paidUntil) else ""),
            "state" to flag(p.shown()), "quyu" to p.quyu, "clickcount" to likeCount("1", p.id),
            "collectcount" to collections.count { it.second == p.id }.toString(), "pingluncount" to pl, "plcount" to pl,
            "ifclick" to flag(liked(me, "1", p.id)), "ifdianzan" to flag(liked(me, "1", p.id)),
            "ifcollect" to flag(me != null && (me.id to p.id) in collections), "ifguanzhu" to flag(follows(me, p.cid)))
    }

    private fun commentMap(c: Comment, me: User?): Map<String, Any?> {
        val u = users[c.cid]
        val m = linkedMapOf<String, Any?>("id" to c.id, "cid" to c.cid, "name" to u?.name, "image" to u?.image,
            "content" to c.content, "createdate" to fmt(c.createtime), "createtime" to fmt(c.createtime),
            "clickcount" to likeCount("2", c.id), "ifclick" to flag(liked(me, "2", c.id)))
        if (c.pid.isEmpty()) {
            m["huifulist"] = comments.filter { it.pid == c.id }.map { commentMap(it, me) }
        } else {
            val to = users[comments.firstOrNull { it.id == c.hid.ifEmpty { c.pid } }?.cid]
            m += listOf("pid" to c.pid, "hid" to c.hid, "huifuid" to c.cid, "beihuifuid" to to?.id,
                "beihuifuname" to to?.name, "beihuifuimage" to to?.image)
        }
        return m
    }

    private fun messageMap(m: Message): Map<String, Any?> {
        val p = post(m.did)
        return linkedMapOf("id" to m.id, "title" to m.title, "content" to m.content, "dongtaiid" to m.did, "did" to m.did,
            "dcontent" to (p?.content ?: ""), "pltype" to m.pltype, "createtime" to fmt(m.createtime), "state" to flag(m.read))
    }

    private fun login(u: User): MutableMap<String, Any?> {
        val t = UUID.randomUUID().toString().replace("-", "")
        tokens[t] = u.id
        return ok("apptoken" to t, "id" to u.id, "phone" to u.phone, "ifbindphone" to "1")
    }

    private fun useCode(phone: String, code: String) = code.isNotEmpty() && codes[phone] == code && codes.remove(phone) != null
    private fun validPhone(p: String) = Regex("^1\\d{10}$").matches(p)
    private fun byPhone(p: String) = users.values.firstOrNull { it.phone == p }
    private fun newUser(phone: String) = User(nid(), phone).also { users[it.id] = it }
    private fun msg(uid: String, type: String, title: String, content: String, did: String = "", pltype: String = "") {
        messages += Message(nid(), uid, type, title, content, did, pltype)
    }

    private fun order(me: User, p: Post, r: Req, kind: String): Any {
        val day = r.s("day").toIntOrNull()?.takeIf { it > 0 } ?: return fail("请选择天数")
        val type = r.s("type")
        if (type != "1" && type != "2") return fail("请选择支付方式")
        val id = "O" + nid()
        val money = "%.2f".format(Locale.US, pricePerDay.toDouble() * day)
        // The order string names a fake app id and carries sign=unsigned. Alipay's app payment
        // checks an RSA signature made with the merchant's key, so it would not accept this string
        // as a payable order.
        val str = "app_id=fake&method=alipay.trade.app.pay&out_trade_no=$id&subject=${kind}_${p.id}&total_amount=$money&sign=unsigned"
        orders += Order(id, me.id, p.id, day, money, type, kind, str)
        // For type "1" the paySign block is likewise filler: appId "fake", a random nonce and
        // paySign "unsigned". It is not a prepay order from a payment provider.
        return ok("id" to p.id, "orderStr" to str, "money" to money, "paySign" to if (type == "1") linkedMapOf("appId" to "fake",
            "nonceStr" to Random.nextInt(1, Int.MAX_VALUE), "paySign" to "unsigned", "pre_pay_order_status" to "0",
            "signType" to "RSA", "timeStamp" to (now() / 1000).toString()) else null)
    }

    /** Posts on display matching a category (or a topic and zone), date range, text and area. */
    private fun search(r: Req, dateType: String?): List<Post> {
        val fenlei = r.s("fenleiid"); val text = r.s("searchname"); val area = r.s("address")
        val topic = topics.any { it.id == fenlei }
        val since = when (dateType) { "1" -> now() - 7 * DAY; "2" -> now() - 30 * DAY; else -> 0L }
        if (text.isNotEmpty() && r.user != null) {
            searchLog.removeAll { it.first == r.user.id && it.second == text }
            searchLog += r.user.id to text
        }
        return posts.filter { p -> p.shown() &&
            (if (topic) p.topicId == fenlei && (r.s("type").isEmpty() || p.quyu == r.s("type"))
             else (fenlei.isEmpty() || p.fenleiid == fenlei) && p.createtime >= since) &&
            (text.isEmpty() || p.title.contains(text) || p.content.contains(text) || p.guanjianzi.contains(text)) &&
            (area.isEmpty() || p.address.contains(area))
        }.sortedByDescending { it.createtime }
    }

    private val open = setOf("getCode", "register", "customerlogin", "customerloginbycode", "thirdlogin", "bindphone",
        "yijiandenglu", "updatepassword", "kaiping", "versionUpdate", "fenleilist", "questionlist", "questiondetail",
        "kuaijiesearchlist", "searchnamelog", "deletesearchlog", "jubaoxuanxiang", "zhuantionelist", "zhuantitwolist",
        "zhuantilist", "homezhuantilist", "zhuantidongtailist", "ditudongtailist", "searresult", "dongtaidetail",
        "pinglunlist", "tarendetail", "fabumoney")

    /** Answers one API call; null for a path the server does not know. */
    private fun api(name: String, r: Req): Any? {
        if (name !in open && r.user == null && name in known) return fail("请先登录")
        val me = r.user
        return when (name) {
            // ---- accounts
            "getCode" -> {
                val phone = r.s("phone")
                if (!validPhone(phone)) return fail("请输入正确的手机号")
                val code = (100000 + Random.nextInt(900000)).toString()
                codes[phone] = code
                println("[server stand-in] SMS code for $phone: $code")
                ok()
            }
            "register" -> {
                val phone = r.s("phone"); val pw = r.s("password")
                when {
                    !validPhone(phone) -> fail("请输入正确的手机号")
                    pw.isEmpty() -> fail("请输入密码")
                    byPhone(phone) != null -> fail("该手机号已注册")
                    !useCode(phone, r.s("code")) -> fail("验证码错误")
                    else -> login(newUser(phone).also { it.password = pw })
                }
            }
            "customerlogin" -> {
                val u = byPhone(r.s("phone"))
                if (u == null || u.password.isNullOrEmpty() || u.password != r.s("password")) fail("账号或密码错误") else login(u)
            }
            "customerloginbycode" -> {
                val phone = r.s("phone")
                if (!useCode(phone, r.s("code"))) fail("验证码错误") else login(byPhone(phone) ?: newUser(phone))
            }
            "thirdlogin" -> {
                val openid = r.s("openid")
                if (openid.isEmpty()) return fail("授权失败")
                users.values.firstOrNull { it.openid == openid }?.let { login(it) } ?: ok("ifbindphone" to "0", "apptoken" to "")
            }
            "bindphone" -> {
                val openid = r.s("openid"); val phone = r.s("phone")
                when {
                    openid.isEmpty() -> fail("授权失败")
                    !validPhone(phone) -> fail("请输入正确的手机号")
                    !useCode(phone, r.s("code")) -> fail("验证码错误")
                    else -> login((byPhone(phone) ?: newUser(phone)).also { it.openid = openid })
                }
            }
            "yijiandenglu" -> carrierTokens.remove(r.s("token"))?.let { login(byPhone(it) ?: newUser(it)) } ?: fail("一键登录失败，请使用其他方式登录")
            "updatepassword" -> {
                val u = byPhone(r.s("phone"))
                when {
                    u == null -> fail("该手机号未注册")
                    r.s("password").isEmpty() -> fail("请输入密码")
                    !useCode(u.phone, r.s("code")) -> fail("验证码错误")
                    else -> { u.password = r.s("password"); ok() }
                }
            }
            "getcustomerdetail" -> userDetail(me!!)
            "updatecustomer" -> {
                val f = r.s("fenleiid")
                if (f.isNotEmpty() && categories.none { it.id == f }) return fail("分类不存在")
                r.s("name").takeIf { it.isNotEmpty() }?.let { me!!.name = it }
                r.s("image").takeIf { it.isNotEmpty() }?.let { me!!.image = it }
                if (f.isNotEmpty()) me!!.fenleiid = f
                userDetail(me!!)
            }
            "zhuxiao" -> {
                val id = me!!.id
                users.remove(id); tokens.values.removeAll { it == id }
                posts.filter { it.cid == id }.forEach { it.deleted = true }
                follows.removeAll { it.first == id || it.second == id }
                ok()
            }
            "uploadFiles" -> {
                if (r.parts.isEmpty()) return fail("请选择文件")
                val urls = r.parts.map { (fn, bytes) ->
                    val ext = fn.substringAfterLast('.', "jpg").lowercase().ifEmpty { "jpg" }
                    val n = "f${nid()}.$ext"
                    files[n] = UploadedFile(n, bytes)
                    fileUrl(n)
                }
                ok("urls" to urls, "url" to urls[0])
            }
            "kaiping" -> ok("image" to fileUrl("splash.png"))
            "versionUpdate" -> ok("version" to version, "type" to updateType, "content" to updateNote,
                "url" to fileUrl("app-update.apk"), "md5" to files["app-update.apk"]?.let { md5(it.bytes) })
            // ---- catalogue
            "fenleilist" -> ok("data" to categories.map { mapOf("id" to it.id, "name" to it.name) })
            "zhuantionelist" -> ok("data" to topicCategories.filter { it.pid.isEmpty() }.map { mapOf("id" to it.id, "name" to it.name) })
            "zhuantitwolist" -> ok("data" to topicCategories.filter { it.pid.isNotEmpty() && it.pid == r.s("id") }.map { mapOf("id" to it.id, "name" to it.name) })
            "zhuantilist" -> ok("data" to topics.filter { it.categoryId == r.s("id") }.map { mapOf("id" to it.id, "name" to it.name) })
            "homezhuantilist" -> topics.map { mapOf("id" to it.id, "name" to it.name) }.let { ok("data" to it, "zhuantilist" to it) }
            "questionlist" -> page(r, faqs.map { mapOf("id" to it.id, "title" to it.title, "content" to it.content) })
            "questiondetail" -> faqs.firstOrNull { it.id == r.s("id") }?.let { ok("id" to it.id, "title" to it.title, "content" to it.content) } ?: fail("问题不存在")
            "jubaoxuanxiang" -> ok("data" to reasons.map { mapOf("id" to it.id, "name" to it.name) })
            "kuaijiesearchlist" -> ok("data" to quickSearches.mapIndexed { i, s -> mapOf("id" to "${i + 1}", "name" to s) })
            "searchnamelog" -> ok("data" to searchLog.filter { it.first == me?.id }.reversed().map { mapOf("id" to it.second, "name" to it.second) })
            "deletesearchlog" -> { searchLog.removeAll { it.first == me?.id }; ok() }
            "fabumoney" -> ok("money" to pricePerDay)
            // ---- posts
            "zhuantidongtailist" -> page(r, search(r, r.s("type")).map { postMap(it, me) })
            "searresult" -> page(r, search(r, null).map { postMap(it, me) })
            "ditudongtailist" -> ok("dataList" to search(r, null).filter { it.latitude.toDoubleOrNull() != null && it.longitude.toDoubleOrNull() != null }.map { postMap(it, me) })
            "dongtaidetail" -> {
                val p = post(r.s("id")) ?: return fail("该动态已删除")
                if (me != null) { history.removeAll { it.first == me.id && it.second == p.id }; history += me.id to p.id }
                ok().apply { putAll(postMap(p, me)) }
            }
            "tarendetail" -> {
                val u = users[r.s("id")] ?: return fail("用户不存在")
                val list = posts.filter { it.cid == u.id && (it.shown() || (u.id == me?.id && !it.deleted)) }.sortedByDescending { it.createtime }
                page(r, list.map { postMap(it, me) }, "image" to u.image, "name" to u.name, "ifguanzhu" to flag(follows(me, u.id)),
                    "gzcount" to follows.count { it.first == u.id }.toString(), "fscount" to follows.count { it.second == u.id }.toString())
            }
            "fabudongtai" -> {
                val f = r.s("fenleiid")
                when {
                    r.s("title").isEmpty() -> return fail("请输入标题")
                    r.s("content").isEmpty() -> return fail("请输入内容")
                    categories.none { it.id == f } -> return fail("请选择分类")
                    r.s("phone").isEmpty() -> return fail("请输入联系电话")
                    r.s("address").isEmpty() -> return fail("请选择位置")
                }
                val p = Post(nid(), me!!.id, r.s("title"), r.s("content"), f, r.s("image"), r.s("phone"),
                    r.s("longitude"), r.s("latitude"), r.s("address"))
                val o = order(me, p, r, "fabu")
                if ((o as Map<*, *>)["result"] == "0") {
                    posts += p
                    msg(me.id, "2", "动态审核", "您的动态「${p.title}」已提交，支付完成后开始展示", p.id)
                }
                o
            }
            "dongtaixufei" -> {
                val p = post(r.s("id")) ?: return fail("该动态已删除")
                if (p.cid != me!!.id) fail("只能为自己的动态续费") else order(me, p, r, "xufei")
            }
            "updatedongtai" -> {
                val p = post(r.s("id")) ?: return fail("该动态已删除")
                val f = r.s("fenleiid")
                when {
                    p.cid != me!!.id -> fail("只能编辑自己的动态")
                    r.s("content").isEmpty() -> fail("请输入内容")
                    f.isNotEmpty() && categories.none { it.id == f } -> fail("分类不存在")
                    else -> {
                        p.content = r.s("content"); p.guanjianzi = r.s("guanjianze"); p.image = r.s("image")
                        if (f.isNotEmpty()) p.fenleiid = f
                        ok("id" to p.id)
                    }
                }
            }
            "deletedongtai" -> {
                val p = post(r.s("id", "did")) ?: return fail("该动态已删除")
                if (p.cid != me!!.id) fail("只能删除自己的动态") else { p.deleted = true; ok() }
            }
            "adddianzan" -> {
                val id = r.s("id"); val type = r.s("type")
                val exists = if (type == "2") comments.any { it.id == id } else type == "1" && post(id) != null
                if (!exists) return fail(if (type == "2") "评论不存在" else "该动态已删除")
                val key = "${me!!.id}/$type/$id"
                if (!likes.remove(key)) likes += key
                ok("ifdianzan" to flag(key in likes), "clickcount" to likeCount(type, id))
            }
            "adddcollection" -> {
                val p = post(r.s("did", "id")) ?: return fail("该动态已删除")
                val k = me!!.id to p.id
                if (!collections.remove(k)) collections += k
                ok("ifcollect" to flag(k in collections), "collectcount" to collections.count { it.second == p.id }.toString())
            }
            "addguanzhu" -> {
                val cid = r.s("cid", "id")
                when {
                    users[cid] == null -> fail("用户不存在")
                    cid == me!!.id -> fail("不能关注自己")
                    else -> { val k = me.id to cid; if (!follows.remove(k)) follows += k; ok("ifguanzhu" to flag(k in follows)) }
                }
            }
            // ---- comments
            "pinglunlist" -> {
                val all = comments.filter { it.did == r.s("did") }
                page(r, all.filter { it.pid.isEmpty() }.sortedByDescending { it.createtime }.map { commentMap(it, me) }).apply { put("count", all.size.toString()) }
            }
            "addpinglun" -> {
                val p = post(r.s("did")) ?: return fail("该动态已删除")
                val text = r.s("content"); val pid = r.s("pid"); val hid = r.s("hid")
                if (text.isEmpty()) return fail("请输入评论内容")
                val parent = comments.firstOrNull { it.id == pid && it.did == p.id }
                if (pid.isNotEmpty() && parent == null) return fail("评论不存在")
                val c = Comment(nid(), p.id, me!!.id, text, pid, if (pid.isEmpty()) "" else hid)
                comments += c
                if (p.cid != me.id) msg(p.cid, "3", "${me.name ?: me.phone}评论了你的动态", text, p.id, "1")
                val to = comments.firstOrNull { it.id == hid && it.pid == pid }?.cid ?: parent?.cid
                if (to != null && to != me.id && to != p.cid) msg(to, "3", "${me.name ?: me.phone}回复了你的评论", text, p.id, "2")
                ok("id" to c.id)
            }
            "deletepinglun" -> {
                val c = comments.firstOrNull { it.id == r.s("id") } ?: return fail("评论不存在")
                if (c.cid != me!!.id && post(c.did)?.cid != me.id) return fail("只能删除自己的评论")
                comments.removeAll { it.id == c.id || it.pid == c.id }
                ok()
            }
            // ---- reports, feedback
            "jubaodongtai" -> {
                val p = post(r.s("id")) ?: return fail("该动态已删除")
                if (r.s("reson").isEmpty()) return fail("请选择举报原因")
                reports += Report(nid(), me!!.id, p.id, r.s("reson"), r.s("content"), r.s("image"))
                msg(me.id, "4", "举报已受理", "您对「${p.title}」的举报已提交，平台将尽快处理", p.id)
                ok()
            }
            "jubaojilulist" -> page(r, reports.filter { it.uid == me!!.id }.reversed().map { rp ->
                val p = post(rp.did)
                mapOf("id" to rp.id, "did" to rp.did, "title" to rp.reason, "dcontent" to (p?.content ?: "该动态已删除"),
                    "type" to rp.reason, "content" to rp.content, "image" to rp.image, "createtime" to fmt(rp.createtime),
                    "state" to rp.state)
            })
            "submitidea" -> {
                if (r.s("content").isEmpty()) return fail("请输入反馈内容")
                feedback += Feedback(me!!.id, r.s("content"), r.s("image")); ok()
            }
            // ---- mine
            "mydongtailist" -> page(r, posts.filter { it.cid == me!!.id && !it.deleted }.sortedByDescending { it.createtime }.map { postMap(it, me) })
            "mycollctionlist" -> page(r, collections.filter { it.first == me!!.id }.reversed().mapNotNull { post(it.second) }
                .map { postMap(it, me).apply { put("did", it.id) } })
            "mypinglunlist" -> page(r, comments.filter { it.cid == me!!.id }.sortedByDescending { it.createtime }.map { c ->
                val any = posts.firstOrNull { it.id == c.did } // a deleted post still names its author
                val p = any?.takeUnless { it.deleted }
                mapOf("id" to c.id, "did" to (p?.id ?: ""), "content" to c.content, "name" to me!!.name, "touxiang" to me.image,
                    "plname" to users[any?.cid]?.name, "dcontent" to (p?.content ?: ""), "createtime" to fmt(c.createtime))
            })
            "liulanjilulist" -> page(r, history.filter { it.first == me!!.id }.reversed().mapNotNull { post(it.second) }.map { postMap(it, me) })
            "deleteliulan" -> {
                if (r.s("type") == "2") history.removeAll { it.first == me!!.id }
                else if (!history.remove(me!!.id to r.s("id"))) return fail("记录不存在")
                ok()
            }
            "myguanzhulist" -> page(r, follows.filter { it.first == me!!.id }.reversed().mapNotNull { users[it.second] }.map { userMap(it, me) })
            "myfensilist" -> page(r, follows.filter { it.second == me!!.id }.reversed().mapNotNull { users[it.first] }.map { userMap(it, me) })
            // ---- messages
            "messagelist" -> {
                val mine = messages.filter { it.uid == me!!.id && it.type == r.s("type") }.reversed()
                page(r, mine.map { messageMap(it) }).also { res ->
                    val shown = (res["dataList"] as List<*>).map { (it as Map<*, *>)["id"] }
                    mine.filter { it.id in shown }.forEach { it.read = true }
                }
            }
            "messagecount" -> {
                val mine = messages.filter { it.uid == me!!.id }
                fun unread(t: String) = mine.count { it.type == t && !it.read }
                fun last(t: String) = mine.lastOrNull { it.type == t }
                ok("xxcount" to unread("1"), "shcount" to unread("2"), "dongtaicount" to unread("3"), "jubaocount" to unread("4"),
                    "xitongcontnet" to (last("1")?.content ?: ""), "xitongtime" to last("1")?.let { fmt(it.createtime) },
                    "shenhecontent" to (last("2")?.content ?: ""), "shenhetime" to last("2")?.let { fmt(it.createtime) },
                    "dongtaicontent" to (last("3")?.content ?: ""), "dongtaitime" to last("3")?.let { fmt(it.createtime) },
                    "jubaocontent" to (last("4")?.content ?: ""), "jubaotime" to last("4")?.let { fmt(it.createtime) })
            }
            else -> null
        }
    }

    private val known = setOf("getcustomerdetail", "updatecustomer", "zhuxiao", "uploadFiles", "fabudongtai", "dongtaixufei",
        "updatedongtai", "deletedongtai", "adddianzan", "adddcollection", "addguanzhu", "addpinglun", "deletepinglun",
        "jubaodongtai", "jubaojilulist", "submitidea", "mydongtailist", "mycollctionlist", "mypinglunlist", "liulanjilulist",
        "deleteliulan", "myguanzhulist", "myfensilist", "messagelist", "messagecount")

    // ---------------------------------------------------------------- pages and files

    private fun agreement(id: String?): String {
        val (title, text) = when (id) {
            "1" -> "用户协议" to "欢迎使用本应用。注册或登录即表示您同意遵守本协议，发布的信息须真实合法，不得侵犯他人权益。"
            "2" -> "隐私政策" to "我们仅收集提供服务所需的手机号、位置和您上传的内容，不会向第三方出售您的个人信息。"
            "3" -> "联系客服" to "客服电话：400-000-0000（工作日 9:00-18:00）。"
            "4" -> "免责声明" to "平台仅提供信息展示服务，信息由用户自行发布，交易前请核实对方身份。"
            else -> "提示" to "页面不存在"
        }
        return "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3><p>$text</p></body></html>"
    }

    private fun mime(n: String) = when (n.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "mp4" -> "video/mp4"
        "apk" -> "application/vnd.android.package-archive"; else -> "application/octet-stream"
    }

    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

    /** A plain placeholder image: one solid circle on white. */
    private fun image(name: String, rgb: Int) {
        val img = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color.WHITE; fillRect(0, 0, 240, 240); color = Color(rgb); fillOval(40, 40, 160, 160); dispose() }
        val out = ByteArrayOutputStream()
        ImageIO.write(img, name.substringAfterLast('.').replace("jpg", "jpeg"), out)
        files[name] = UploadedFile(name, out.toByteArray())
    }

    // ---------------------------------------------------------------- seed

    private fun seed() {
        image("splash.png", 0x4070EC); image("avatar1.png", 0xF5A623); image("avatar2.png", 0x7ED321)
        image("p1.jpg", 0x4A90E2); image("p2.jpg", 0xD0021B); image("p3.jpg", 0x9013FE)
        files["v1.mp4"] = UploadedFile("v1.mp4", ByteArray(2048) { (it % 251).toByte() })
        // app-update.apk is a 64 KiB byte pattern, not an installable package. versionUpdate still
        // reports its real MD5, and the GET path sends the same digest in Content-MD5.
        files["app-update.apk"] = UploadedFile("app-update.apk", ByteArray(64 * 1024) { (it * 31 % 256).toByte() })
        listOf("房屋租售", "求职招聘", "二手闲置", "本地服务", "便民信息", "宠物").forEachIndexed { i, n -> categories += Category("${i + 1}", n) }
        topicCategories += listOf(Category("101", "生活"), Category("102", "职场"),
            Category("111", "租房", "101"), Category("112", "美食", "101"), Category("121", "求职", "102"))
        topics += listOf(Topic("201", "春季租房季", "111"), Topic("202", "周末美食", "112"), Topic("203", "毕业生求职", "121"))
        listOf("虚假信息", "违法违规", "色情低俗", "诈骗", "其他").forEachIndexed { i, n -> reasons += Category("${i + 1}", n) }
        faqs += listOf(Faq("1", "如何发布动态？", "<p>点击底部“发布”，填写标题、内容、分类、电话和位置，选择展示天数并支付。</p>"),
            Faq("2", "动态到期后怎么办？", "<p>在“我的动态”中点击到期时间即可续费。</p>"),
            Faq("3", "如何举报违规信息？", "<p>在动态详情右上角菜单中选择“举报”。</p>"))
        val u1 = User("1", "13800000001", "abc12345", "张三", fileUrl("avatar1.png"), "1").also { users[it.id] = it }
        val u2 = User("2", "13800000002", null, "李四", fileUrl("avatar2.png"), "2").also { users[it.id] = it }
        val t = now()
        posts += Post("11", u1.id, "朝阳区两居室出租", "近地铁，精装修，拎包入住，月租4500元。", "1",
            fileUrl("p1.jpg") + "|" + fileUrl("p2.jpg"), "13800000001", "116.4800", "39.9200", "北京市/北京市/朝阳区",
            t - 2 * DAY, t + 10 * DAY, "租房", "201", "1")
        posts += Post("12", u2.id, "招聘前台文员", "五险一金，周末双休，有意者电话联系。", "2", fileUrl("p3.jpg"),
            "13800000002", "116.3100", "39.9800", "北京市/北京市/海淀区", t - DAY, t + 5 * DAY, "招聘", "203", "2")
        posts += Post("13", u2.id, "九成新自行车转让", "骑行不到半年，附视频。", "3", fileUrl("v1.mp4") + "|" + fileUrl("p2.jpg"),
            "13800000002", "116.4000", "39.9000", "北京市/北京市/东城区", t - 3 * DAY, t + 3 * DAY, "二手")
        posts += Post("14", u1.id, "家电上门维修", "空调冰箱洗衣机维修，价格实惠。", "4", "", "13800000001",
            "116.4500", "39.9100", "北京市/北京市/朝阳区", t - 40 * DAY, t - 10 * DAY, "维修")
        comments += Comment("21", "11", u2.id, "请问可以养宠物吗？", createtime = t - DAY)
        comments += Comment("22", "11", u1.id, "可以的，欢迎来看房。", "21", createtime = t - DAY / 2)
        follows += u2.id to u1.id
        likes += "${u2.id}/1/11"
        collections += u2.id to "11"
        for (u in listOf(u1, u2)) msg(u.id, "1", "系统消息", "欢迎使用，发布信息请遵守平台规范。")
        msg(u1.id, "3", "李四评论了你的动态", "请问可以养宠物吗？", "11", "1")
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 (port 0 picks a free one) with its seed data. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): FakeServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val s = FakeServer(http)
            http.createContext("/") { s.handle(it) }
            synchronized(s) { s.seed() }
            http.start()
            return s
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull()?.toIntOrNull() ?: 8086)
            println("Server stand-in listening at ${s.url}")
        }
    }
}
