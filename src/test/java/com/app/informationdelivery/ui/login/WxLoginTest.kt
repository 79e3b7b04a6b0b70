/*
 * Drives WeChat login without WeChat: after the agreement check, an auth response with a code is
 * passed straight to WXEntryActivity.onResp. A code not yet bound leads to BindPhoneAct, where the
 * phone format is checked and the phone bound with an SMS code. The same code later signs the
 * bound user in, even with local preferences cleared.
 */
package com.app.informationdelivery.ui.login

import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 6: WeChat login (WeChat's answer handed to WXEntryActivity as the SDK would) and binding a phone. */
class WxLoginTest : AppTestBase() {
    /**
     * errCode 0 marks a successful auth; the server keeps the code as the user's openid, as the
     * check on user.openid shows.
     */
    private fun wechatAnswers(code: String) =
        launch(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })

    @Test
    fun firstWechatLoginBindsPhoneThenLaterOnesGoOn() {
        val login = launch(LoginActivity::class.java)
        login.binding.loginWx.tap()
        waitToast("请先阅读并同意《用户协议》和《隐私政策》")
        login.binding.imgCheck.tap()
        login.binding.loginWx.tap()

        wechatAnswers("wx-openid-1")
        val bind = follow(BindPhoneAct::class.java)
        bind.binding.apply {
            // A seven-digit number is refused before any code is sent.
            etPhone.type("1390000")
            tvGetCode.tap()
            waitToast("手机号格式不对，请检查您的手机号")
            etPhone.type("13900000051")
            tvGetCode.tap()
            waitUntil("the SMS code") { server.lastCode("13900000051") != null }
            etCode.type(server.lastCode("13900000051")!!)
            btnBind.tap()
        }
        follow(CompleteInformationAct::class.java)
        val user = server.users.values.single { it.phone == "13900000051" }
        assertEquals("wx-openid-1", user.openid)
        assertEquals(user.id, server.tokens[pref("token")])

        // bound now: the next WeChat login goes on as after any login
        app.getSharedPreferences("user", 0).edit().clear().commit()
        wechatAnswers("wx-openid-1")
        follow(CompleteInformationAct::class.java)
        assertEquals(user.id, server.tokens[pref("token")])
        assertTrue(login.isFinishing)
    }
}
