/*
 * Settings screen that wires each row of the bound layout to either a navigation or an account
 * action. Inside onClick, every row handler either starts an activity with extras or opens a
 * confirmation dialog. Logging out and unregistering both end in LoginManager.logout, with this
 * activity passed as the context.
 */
package com.app.informationdelivery.ui.home.tab4.activity

import com.app.informationdelivery.databinding.ActSetBinding
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.utils.LoginManager
import com.drake.net.utils.scopeDialog
import com.elvora.activity.WebActivity
import com.elvora.api.zhuxiao
import com.elvora.base.BaseActivity
import com.elvora.extension.commonLineDialog
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.start
import com.elvora.extension.toast

class SetAct: BaseActivity<ActSetBinding>() {
    override fun getViewBinding(): ActSetBinding {
        return ActSetBinding.inflate(layoutInflater)
    }

    override fun title() = "设置"

    override fun iniView() {

    }

    override fun onClick() {
        with(binding){
            llQuestion.onClick {
                // Both CustomRecyclerAct rows pass an Int "type" (8 here, 11 below), but
                // FeedbackAct gets the String "2", so each receiver must read the extra with the
                // matching type.
                start(CustomRecyclerAct::class.java){putExtra("type",8)}
            }
            llExit.onClick {
                // Logout runs only from the confirm callback, so choosing the cancel button leaves
                // the session untouched.
                commonLineDialog("确认退出登录？", "取消", "确认", confirmBack = {
                    LoginManager.logout(this@SetAct)
                })
            }
            llFeedback.onClick {
                start(FeedbackAct::class.java) { putExtra("type", "2") }
            }
            llUpdate.onClick {
                start(UpdateAct::class.java)
            }
            llYSXY.onClick {
                // The two agreement rows share WebActivity and differ only in title and the id
                // query parameter, 2 here versus 1 below.
                start(WebActivity::class.java) {
                    putExtra("title", "隐私协议")
                    putExtra("url", "https://203.0.113.10/app/display/agreement?id=2")
                }
            }
            llYHXY.onClick {
                start(WebActivity::class.java) {
                    putExtra("title", "用户协议")
                    putExtra("url", "https://203.0.113.10/app/display/agreement?id=1")
                }
            }
            llUnregister.onClick {
                // scopeDialog shows a loading dialog while zhuxiao suspends, and logout follows
                // only a successful result, after the success dialog is shown.
                commonLineDialog("确认注销此账号？", "取消", "确认", confirmBack = {
                    scopeDialog{
                        // result "0" means the account was deleted on the server
                        val data = zhuxiao()
                        if (data.result == "0") {
                            saveSuccessDialog("注销成功")
                            LoginManager.logout(this@SetAct)
                        } else {
                            // On failure the server's resultNote is shown, and toString turns a
                            // null note into the literal text "null".
                            toast(data.resultNote.toString())
                        }
                    }
                })
            }
            llReportRecord.onClick {
                start(CustomRecyclerAct::class.java) { putExtra("type", 11) }
            }
        }
    }

}
