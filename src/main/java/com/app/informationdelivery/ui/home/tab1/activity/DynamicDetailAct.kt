/*
 * Shows one post's detail screen. It loads the post named by the "id" intent extra and fills in
 * the author header, text, image grid, like and collect state and the buttons for owners or
 * visitors, above a comment list with pull-to-refresh. Event-bus subscriptions set up in iniView
 * reload the post or the comments when other screens broadcast changes. Reply events switch the
 * input box into reply mode by setting commentId and replyId, and the text watcher clears them
 * once the box is emptied. Click handlers pass like, collect, follow, delete, call, report and map
 * work to action objects that receive this activity.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import com.app.informationdelivery.R
import com.app.informationdelivery.common.shareDialog
import com.app.informationdelivery.common.textSizeDialog
import com.app.informationdelivery.databinding.ActDynamicDetailBinding
import com.app.informationdelivery.ext.getDynamic_textsize
import com.app.informationdelivery.ui.home.adpter.imgListString
import com.app.informationdelivery.ui.home.adpter.oneComment
import com.app.informationdelivery.utils.UserUtils
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.dongtaidetail
import com.elvora.base.BaseActivity
import com.elvora.bean.BaseBean
import com.elvora.bean.Comment
import com.elvora.bean.DataListBean
import com.elvora.bean.Reply
import com.elvora.extension.bottomDialog
import com.elvora.extension.commonDialog
import com.elvora.extension.commonLineDialog
import com.elvora.extension.dp2px
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.hasCallPermission
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.openDial
import com.elvora.extension.screenWidth
import com.elvora.extension.start
import com.elvora.extension.visible
import com.elvora.utils.ImageSplitUtil

class DynamicDetailAct:BaseActivity<ActDynamicDetailBinding>() {


    /**
     * Empty means a plain comment. The reply events fill it, and the text watcher resets it to
     * empty once the input is cleared.
     */
    var commentId:String = ""
    var replyId:String = ""
    /**
     * Holds the last reply target. The text watcher leaves it in place when it clears the ids.
     */
    private var commentBean:Comment? = null
    private var replyBean:Reply? = null
    private var topicId:String = ""
    var listBean = arrayListOf<Comment>()
    /**
     * Null until the first load. It is assigned before the result check, so a failed load still
     * replaces it. Head tap, share and dial do nothing while it is null.
     */
    var dynamicBean:BaseBean<DataListBean>? = null
    var dynamicId = ""
    override fun getViewBinding() = ActDynamicDetailBinding.inflate(layoutInflater)


    override fun startPadding()=false

    override fun topBarHide()=true

    /**
     * Order matters here: the text size is applied first, and dynamicId must be read before
     * getDynamicDetail, which sends it in the request. autoRefresh then starts the first comment
     * load through the onRefresh block.
     */
    override fun iniView() {
        receiveEvent<String>("tag_refresh_dynamic_content") {
            refreshContentTextSize()
        }

        // This tag and "tag_refresh_dynamic" below both reload the post and then refresh the
        // comment list.
        receiveEvent<String>("tag_refresh_dynamic_detail") {
            getDynamicDetail()
            getBinding().refresh.refresh()
        }

        receiveEvent<String>("tag_refresh_dynamic_comment_zan") {
            getBinding().refresh.refresh()
        }

        refreshContentTextSize()
        dynamicId = getIntentString("id")
        listBean = arrayListOf()
        getDynamicDetail()
        getBinding().recycler.oneComment()
        getBinding().refresh.onRefresh {
            // loadComments receives the activity, the refresh scope and the binding, and it runs
            // inside a scope tied to the activity's lifecycle.
            scopeNetLife { loadComments(this@DynamicDetailAct,this@onRefresh,getBinding()) }

        }.autoRefresh()

        // Replying to a top-level comment uses that comment's id as commentId and leaves replyId
        // as it was. The hint names the target, and focus moves to the input box.
        receiveEvent<Comment>("tag_reply_comment"){
            commentBean = it
            getBinding().etContent.hint = "回复${it.name}"
            commentId = it.id.toString()
            getBinding().etContent.requestFocus()
        }

        receiveEvent<Reply>("tag_reply_reply") {
            replyBean = it
            getBinding().etContent.hint = "回复${it.name}"
            // A reply to a reply stores its pid (the parent comment) as commentId and its own id
            // as replyId.
            commentId = it.pid
            replyId = it.id
            getBinding().etContent.requestFocus()
        }

        receiveEvent<String>("tag_refresh_dynamic") {
            getDynamicDetail()
            getBinding().refresh.refresh()
        }
    }

    private fun refreshContentTextSize() {
        getBinding().tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,getDynamic_textsize().toFloat())
    }

    /**
     * Runs inside a loading dialog. Only a result of "0" counts as success; any other result
     * returns early and leaves every view unchanged.
     */
    fun getDynamicDetail(){
        scopeDialog {
            dynamicBean = dongtaidetail(dynamicId)
            dynamicBean!!.let {
                if (it.result != "0"){
                    return@scopeDialog
                }
                // The fresh like and collect state is broadcast, in the row bean the lists hold,
                // only after a successful load.
                sendEvent(DataListBean(id = it.id, ifclick = it.ifdianzan, ifcollect = it.ifcollect,
                    clickcount = it.clickcount, collectcount = it.collectcount), "tag_refresh_dynamic_list")
                it.touxiang?.let { image->
                    getBinding().imgHead.loadCircle(image)
                }
                getBinding().tvName.text = it.name
                getBinding().tvTime.text = it.createtime
                getBinding().tvTitle.text = it.title
                getBinding().tvContent.text = it.content

                getBinding().tvCategory.text = it.fenleiname
                // The owner sees only the delete button. Anyone else sees follow, the menu and
                // call, and the follow button's text and background follow ifguanzhu.
                if (UserUtils.isSelf(it.cid,this@DynamicDetailAct)){
                    getBinding().btnFollow.gone()
                    getBinding().btnDelete.visible()
                    getBinding().imageMenu.gone()
                    getBinding().btnCall.gone()
                }else{
                    getBinding().btnFollow.visible()
                    getBinding().btnDelete.gone()
                    getBinding().imageMenu.visible()
                    getBinding().btnCall.visible()
                    //已关注
                    if (it.ifguanzhu == "1"){
                        getBinding().btnFollow.text = "已关注"
                        getBinding().btnFollow.setBackgroundResource(R.drawable.shape_rect_ededed_15dp)
                    }else{
                        getBinding().btnFollow.text = "关注"
                        getBinding().btnFollow.setBackgroundResource(R.drawable.shape_rect_main_15dp)
                    }
                }

                if (!it.image.isNullOrEmpty()){
                    getBinding().rcvImg.run {
                        visible()
                        // Three columns share the screen width minus 72dp. For example, a 1080px
                        // screen at density 3 gives (1080 - 216) / 3 = 288px per image.
                        val itemWidth = (screenWidth() - dp2px(72f).toInt()) / 3
                         imgListString(3,itemWidth).apply {
                            // The image field is one string that ImageSplitUtil splits into a list
                            // for the grid.
                            models = ImageSplitUtil.transImgStringToListByShuGang(it.image)
                        }
                    }

                }else{
                    getBinding().rcvImg.gone()
                }

                getBinding().tvZanCounts.text = it.clickcount
                // Only the value "1" shows as selected, and the same holds for the collect icon.
                getBinding().imgZan.isSelected = it.ifdianzan == "1"
                getBinding().tvCollectCounts.text = it.collectcount
                getBinding().imgCollect.isSelected = it.ifcollect == "1"

                // Every "/" is removed, so "A/B/C" is shown as "ABC". A null address leaves the
                // text null.
                getBinding().tvAddress.text = it.address?.replace("/","")
            }
        }
    }

    override fun onClick() {


        getBinding().blackImage.onClick { finish() }
        getBinding().imgHead.onClick {
            // SetCidExtra builds the extras from this activity, and the tap is ignored before the
            // post has loaded.
            if (dynamicBean != null) start(UserDetailAct::class.java, SetCidExtra(this@DynamicDetailAct))
        }

        getBinding().imageMenu.onClick {
            bottomDialog("举报",second = "字体大小",cancel = "取消",onFirst = {
                StartReportAction(this@DynamicDetailAct)()
            }, onSecond = {
                textSizeDialog()
            })
        }

        // Only the send action posts a comment, but the listener returns true for every action, so
        // each one is consumed here.
        getBinding().etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                scopeNetLife { with(PostCommentAction(this@DynamicDetailAct, getBinding())) { postComment() } }
            }
            true
        }

        getBinding().imgShare.onClick {
            // Nothing to share until the post has loaded.
            dynamicBean?.let { shareDialog("${it.title}","${it.content}") }
        }

        getBinding().etContent.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Emptying the box cancels reply mode: both ids are cleared and the default hint comes
            // back, even if a reply target had been chosen.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    commentId = ""
                    replyId = ""
                    getBinding().etContent.hint = "请输入您的评论"
                }
            }

        })

        getBinding().imgZan.onClick {
            scopeNetLife {
                with(LikeAction(this@DynamicDetailAct)) { like() }
            }
        }
        getBinding().imgCollect.onClick {
            scopeNetLife {
                with(CollectAction(this@DynamicDetailAct)) { collect() }
            }
        }

        getBinding().btnFollow.onClick {
            // Following runs in a loading dialog, and FollowAction gets the binding so it can
            // update the follow button.
            scopeDialog {
                with(FollowAction(this@DynamicDetailAct, getBinding())) { follow() }
            }
        }
        getBinding().btnDelete.onClick {
            // Deletion runs only after the confirm button of the dialog is pressed.
            commonLineDialog("确定删除？","取消","确定",confirmBack = {
                DeleteDynamicAction(this@DynamicDetailAct)()
            })
        }

        getBinding().btnCall.onClick {
            // With the permission granted, the post's phone number is dialled if the post has
            // loaded. Without it, a dialog explains the need, and confirming runs CallPhoneAction.
            if(hasCallPermission()){
                dynamicBean?.let { openDial(it.phone) }
            }else{
                commonDialog("拨号权限管理","为了不影响您拨打电话，需要您先授予拨号权限","取消","去授权", onConfirm = {
                    CallPhoneAction(this@DynamicDetailAct)()
                })
            }
        }

        getBinding().tvAddress.onClick {
            // Callbacks follow label order: onFirst opens the first map, onSecond the second and
            // onThird the third.
            bottomDialog("高德地图",second = "百度地图",third = "腾讯地图",cancel = "关闭",onFirst = {
                OpenGaoDeMapAction(this@DynamicDetailAct)()
            }, onSecond = {
                OpenBaiduMapAction(this@DynamicDetailAct)()
            }, onThird = {
                OpenTencentMapAction(this@DynamicDetailAct)()
            })
        }
    }

    /**
     * Builds a list of ten Comment objects made with the default constructor.
     */
    private fun getData(): ArrayList<Comment>{
        val list = arrayListOf<Comment>()
        (0 until 10).forEach { _ ->
            list.add(Comment())
        }
        return list
    }
}
