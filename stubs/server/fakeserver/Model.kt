// Stands in for the app's server: the data the server stand-in holds in memory.
package fakeserver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun now() = System.currentTimeMillis()
fun fmt(t: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(t))
const val DAY = 86_400_000L

class User(
    val id: String, var phone: String, var password: String? = null, var name: String? = null,
    var image: String? = null, var fenleiid: String? = null, var openid: String? = null
)

/** A post category (fenleilist) or, with [pid], a topic category: pid "" is level one, else level two. */
class Category(val id: String, val name: String, val pid: String = "")

class Topic(val id: String, val name: String, val categoryId: String)

/** A post; it is on display while [paidUntil] lies ahead. [quyu] is its zone in [topicId]. */
class Post(
    val id: String, val cid: String, var title: String, var content: String, var fenleiid: String,
    var image: String, var phone: String, var longitude: String, var latitude: String, var address: String,
    val createtime: Long = now(), var paidUntil: Long = 0, var guanjianzi: String = "",
    var topicId: String? = null, var quyu: String? = null, var deleted: Boolean = false
) {
    fun shown() = !deleted && paidUntil > now()
}

/** A comment on post [did]; a reply has [pid] (its comment) and maybe [hid] (the reply it answers). */
class Comment(
    val id: String, val did: String, val cid: String, val content: String,
    val pid: String = "", val hid: String = "", val createtime: Long = now()
)

/** type "1" system, "2" audit, "3" comment (pltype "1" on a post, "2" a reply), "4" report. */
class Message(
    val id: String, val uid: String, val type: String, val title: String, val content: String,
    val did: String = "", val pltype: String = "", val createtime: Long = now(), var read: Boolean = false
)

class Report(
    val id: String, val uid: String, val did: String, val reason: String, val content: String,
    val image: String, val createtime: Long = now(), var state: String = "0"
)

/** A payment order; kind "fabu" (publish) or "xufei" (renew). Nothing marks it paid here. */
class Order(
    val id: String, val uid: String, val did: String, val day: Int, val money: String,
    val payType: String, val kind: String, val orderStr: String, var paid: Boolean = false
)

class Faq(val id: String, val title: String, val content: String)
class Feedback(val uid: String, val content: String, val image: String, val createtime: Long = now())
class UploadedFile(val name: String, val bytes: ByteArray)
