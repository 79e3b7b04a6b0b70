/*
 * Shows another user's profile header and a paged list of their posts, and lets the viewer follow
 * or unfollow that user. The user id comes from the launching intent and is used by both the
 * profile request and the follow request. The pull-to-refresh layout drives paging: each page
 * fetch appends posts, and the first page also fills the header. The follow button's own label
 * holds the follow state, which each successful follow request flips.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.databinding.ActUserDetailBinding
import com.app.informationdelivery.ui.home.adpter.dynamicList
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.addguanzhu
import com.elvora.api.tarendetail
import com.elvora.base.BaseActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.visible

class UserDetailAct : BaseActivity<ActUserDetailBinding>() {

    var userId = ""

    var userName = ""

    //列表
    lateinit var listBean: ArrayList<DataListBean>

    override fun getViewBinding(): ActUserDetailBinding {
        return ActUserDetailBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        listBean = arrayListOf()
        userId = getIntentString("id")
        binding.run {
            recycler.dynamicList(4)
            // This block handles both refresh and load-more; index is the current page, requested
            // ten posts at a time.
            refresh.onRefresh {
                scopeNetLife {
                    var bean = tarendetail(
                        index.toString(), "10",
                        userId
                    )
                    // No item list (no posts, or past the last page) adds nothing.
                    listBean = bean.dataList ?: arrayListOf()
                    // Only page 1 fills the header, so load-more pages don't reload the avatar and
                    // counts.
                    if (index == 1) {
                        bean.image?.let {
                            imgHead.loadCircle(it)
                        }
                        userName = bean.name.toString()

                        tvName.text = bean.name
                        // An ifguanzhu value of "1" means the viewer already follows this user.
                        if (bean.ifguanzhu == "1") {
                            btnFollow.text = "已关注"
                        } else {
                            btnFollow.text = "关注"
                        }
                        tvFollowFans.text =
                            "关注 ${bean.gzcount}   I   粉丝 ${bean.fscount} "
                    }
                    // The lambda's result tells the layout whether more pages exist. With
                    // totalPage 3, index 2 gives true, and index 3 gives false, which ends
                    // load-more.
                    addData(listBean) {
                        // The empty state shows only when the adapter holds no posts after this
                        // page is added.
                        if (recycler.bindingAdapter.models?.size == 0) {
                            stateLayout.showEmpty()
                            recycler.gone()
                        } else {
                            recycler.visible()
                        }
                        bean.totalPage > index
                    }
                }
            }.autoRefresh()
        }
    }

    override fun onClick() {
        binding.run {
            btnBack.onClick {
                finish()
            }
            btnFollow.onClick {
                scopeDialog {
                    var bean = addguanzhu(userId)
                    // A result of "0" counts as success, and only then is the refresh event sent
                    // and the label flipped.
                    if (bean.result == "0") {
                        sendEvent("cs", "tag_refresh_fragment_list")
                        if (btnFollow.text == "关注") {
                            btnFollow.text = "已关注"
                        } else {
                            btnFollow.text = "关注"
                        }
                    }
                }
            }
        }
    }


    override fun topBarHide(): Boolean {
        return true
    }

    override fun startPadding(): Boolean {
        return false
    }

}
