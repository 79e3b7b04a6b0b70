/*
 * Shows one of eleven list screens chosen by the integer "type" intent extra, which picks the
 * title, the list adapter setup in iniView and the request made on each refresh. The type is read
 * inside blackImage and title, and iniView and the refresh callback then branch on that stored
 * value. Each refresh runs a request in a lifecycle-bound network scope and stores the returned
 * items in listBean. It then hands them to the paging adapter, which is also told whether more
 * pages remain. Other screens can force a reload through the "tag_refresh_activity_list" event.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.graphics.Color
import android.widget.FrameLayout
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.LayoutCustomRecyclerBinding
import com.app.informationdelivery.ext.setUser_category_id
import com.app.informationdelivery.ext.setUser_category_name
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.adpter.auditMessageList
import com.app.informationdelivery.ui.home.adpter.categoryList
import com.app.informationdelivery.ui.home.adpter.collectList
import com.app.informationdelivery.ui.home.adpter.dynamicList
import com.app.informationdelivery.ui.home.adpter.dynamicMessageList
import com.app.informationdelivery.ui.home.adpter.fansList
import com.app.informationdelivery.ui.home.adpter.followList
import com.app.informationdelivery.ui.home.adpter.helpList
import com.app.informationdelivery.ui.home.adpter.homeCategoryList
import com.app.informationdelivery.ui.home.adpter.reportRecordList
import com.app.informationdelivery.ui.home.adpter.systemMessageList
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.deleteliulan
import com.elvora.api.fenleilist
import com.elvora.api.jubaojilulist
import com.elvora.api.liulanjilulist
import com.elvora.api.messagelist
import com.elvora.api.mycollctionlist
import com.elvora.api.myfensilist
import com.elvora.api.myguanzhulist
import com.elvora.api.questionlist
import com.elvora.api.updatecustomer
import com.elvora.base.BaseActivity
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntentInt
import com.elvora.extension.gone
import com.elvora.extension.setLogin
import com.elvora.extension.start
import com.elvora.extension.toast
import com.elvora.extension.visible

class CustomRecyclerAct : BaseActivity<LayoutCustomRecyclerBinding>() {
    /**
     * Assigned only in blackImage and title; iniView and the refresh lambda read it, so they see 0
     * unless one of those ran first.
     */
    var type = 0
    /**
     * Holds the items of the most recent page; it is reassigned on every refresh rather than
     * appended to.
     */
    lateinit var listBean: ArrayList<DataListBean>
    override fun getViewBinding(): LayoutCustomRecyclerBinding {
        return LayoutCustomRecyclerBinding.inflate(layoutInflater)
    }

    override fun blackImage(): Int {
        // Reads the extra here as well as in title, so whichever of the two runs first sets type.
        type = getIntentInt("type")
        return when (type) {
            4 -> {
                R.drawable.icon_close_publish
            }
            else -> super.blackImage()
        }
    }

    override fun textMenuContent(): String {
        // Only type 10 gets its own menu text, so the text menu and onTextMenuListener apply to
        // that screen alone.
        return when (type) {
            10 -> {
                "清空浏览记录"
            }
            else -> {
                super.textMenuContent()
            }
        }
    }

    override fun onTextMenuListener() {
        // On result "0" the list reloads through autoRefresh, which runs the onRefresh block
        // below; any other result shows resultNote as a toast.
        scopeDialog {
            val bean = deleteliulan("2", "")
            if (bean.result == "0") {
                binding.refresh.autoRefresh()
            } else {
                toast(bean.resultNote.toString())
            }
        }
    }

    override fun title(): String {
        // Sets the type field that iniView and the refresh callback depend on.
        type = getIntentInt("type")

        return when (type) {
            1 -> {
                "系统消息"
            }
            2 -> {
                "举报消息"
            }
            3 -> {
                "动态消息"
            }
            4 -> {
                "分类"
            }
            5 -> {
                "我的关注"
            }
            6 -> {
                "我的粉丝"
            }
            7 -> {
                "我的收藏"
            }
            8 -> {
                "常见问题"
            }
            9 -> {
                "选择分类"
            }
            10 -> {
                "浏览记录"
            }
            11 -> {
                "举报记录"
            }
            else -> {
                super.title()
            }
        }
    }

    override fun iniView() {
        // Lets other screens reload this list by sending any String under this tag.
        receiveEvent<String>("tag_refresh_activity_list") {
            binding.refresh.autoRefresh()
        }
        when (type) {
            1 -> {
                binding.recycler.systemMessageList()
            }
            2 -> {
                binding.recycler.auditMessageList()
            }
            3 -> {
                binding.recycler.dynamicMessageList()
            }
            4 -> {
                binding.rl.setBackgroundColor(Color.parseColor("#FFFFFF"))
                // Sends the tapped item's model under "tag_set_category" and closes the screen.
                binding.recycler.categoryList().onClick(R.id.tvTitle) {
                    sendEvent(getModel<Any>(), "tag_set_category")
                    finish()
                }
            }
            5 -> {
                binding.recycler.followList()
            }
            6 -> {
                binding.recycler.fansList()
            }
            7 -> {
                binding.recycler.collectList()
            }
            8 -> {
                binding.rl.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.recycler.helpList()
            }
            9 -> {
                // The cast throws ClassCastException unless the recycler's parent gives it
                // FrameLayout params; the margin of 40 is in pixels.
                val params = binding.recycler.layoutParams as FrameLayout.LayoutParams
                params.topMargin = 40
                binding.recycler.layoutParams = params
                binding.recycler.homeCategoryList()
                    .onClick(R.id.rl) {
                        // Sends the tapped item's id to updatecustomer. On result "0" it saves the
                        // category id and name locally, sets the login flag and opens
                        // MainActivity. Otherwise it shows resultNote.
                        scopeNetLife {
                            val bean = updatecustomer(
                                null, null,
                                getModel<DataListBean>().id
                            )
                            if (bean.result == "0") {
                                setUser_category_id(this@CustomRecyclerAct, getModel<DataListBean>().id.toString())
                                setUser_category_name(
                                    this@CustomRecyclerAct,
                                    getModel<DataListBean>().name.toString()
                                )
                                setLogin(true)
                                start(MainActivity::class.java)
                            } else {
                                toast(bean.resultNote.toString())
                            }
                        }
                    }
            }

            10 -> {
                binding.recycler.dynamicList(5)
            }
            11 -> {
                // Only type 11 shows llReportRecord.
                binding.llReportRecord.visible()
                binding.recycler.reportRecordList()
            }
        }
        // index is the page number kept by the refresh layout; every paged request passes it as a
        // string with "10".
        binding.refresh.onRefresh {
            scopeNetLife {
                // The else branch yields an empty BaseBean, so an unknown type gets no request.
                val bean = when (type) {
                    1 -> {
                        //系统消息
                        messagelist(
                            index.toString(),
                            "10", "1"
                        )
                    }
                    2 -> {
                        //举报
                        messagelist(
                            index.toString(),
                            "10", "4"
                        )
                    }

                    3 -> {
                        //动态
                        messagelist(
                            index.toString(),
                            "10", "3"
                        )
                    }
                    4 -> {
                        fenleilist()
                    }
                    5 -> {
                        myguanzhulist(
                            index.toString(),
                            "10"
                        )
                    }
                    6 -> {
                        myfensilist(
                            index.toString(),
                            "10"
                        )
                    }
                    7 -> {
                        mycollctionlist(
                            index.toString(),
                            "10"
                        )
                    }
                    8 -> {
                        questionlist(
                            index.toString(),
                            "10"
                        )
                    }
                    9 -> {
                        fenleilist()
                    }
                    10 -> {
                        liulanjilulist(
                            index.toString(),
                            "10"
                        )
                    }
                    11 -> {
                        jubaojilulist(
                            index.toString(),
                            "10"
                        )
                    }

                    else -> BaseBean<DataListBean>()
                }
                // Types 4 and 9 call fenleilist and read its data field, while every other type
                // reads dataList. Both use !!, so a null list ends this coroutine with a
                // NullPointerException before addData runs.
                listBean = when (type) {
                    4, 9 -> {
                        bean.data!!
                    }
                    else -> {
                        bean.dataList!!
                    }
                }
                // The three message screens ask listeners to recount messages after every page
                // load.
                if (type == 1 || type == 2 || type == 3)
                    sendEvent("cs", "tag_refresh_message_count")
                addData(
                    listBean
                ) {
                    // When models is null the comparison is false, so the recycler is shown rather
                    // than the empty state.
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.stateLayout.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    // Returns whether more pages exist. For example, totalPage 3 with index 2
                    // allows another load, while index 3 ends paging. A default BaseBean from an
                    // unknown type also reaches this check.
                    bean.totalPage > index
                }
            }
        }
            .autoRefresh()
    }

    /**
     * Replaces listBean with four default-constructed items.
     */
    private fun getData(): ArrayList<DataListBean> {
        listBean = ArrayList()
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        return listBean
    }

    override fun onClick() {
        binding.apply {

        }

    }

    override fun topBarHide(): Boolean {
        // Keeps the base top bar visible for every type.
        return false
    }

    override fun startPadding(): Boolean {
        // Enables the base class's start padding for this screen.
        return true
    }
}
