package com.app.informationdelivery.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.informationdelivery.app.App
import com.app.informationdelivery.ui.login.BindPhoneAct
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.thirdlogin
import com.elvora.extension.setToken
import com.elvora.extension.start
import com.elvora.extension.toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's answer to a request sent through App.wxApi. A login answer's code goes to thirdlogin (the
 * server exchanges it for the openid): with no phone bound yet the user binds one (BindPhoneAct, thirdId),
 * otherwise the token is stored and LoginActivity routes on as after any login.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        App.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) {
            // a share answer
            if (resp?.errCode == BaseResp.ErrCode.ERR_OK) toast("分享成功")
            return finish()
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            toast("授权失败")
            return finish()
        }
        scopeNetLife {
            val bean = thirdlogin(resp.code)
            if (bean.result != "0") {
                toast("${bean.resultNote}")
            } else if (bean.ifbindphone == "0") {
                start(BindPhoneAct::class.java) { putExtra("thirdId", resp.code) }
            } else {
                setToken(bean.apptoken)
                sendEvent("cs", "tag_wx_login")
            }
            finish()
        }
    }
}
