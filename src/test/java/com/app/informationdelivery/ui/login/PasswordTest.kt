/*
 * Exercises LoginPwdActivity and the two screens it opens, RegisterAct and ForgetPasswordAct, by
 * typing, tapping and waiting for the toast that marks each refused input. Each test meets every
 * refusing rule first, then gives valid input and checks the fake server: the token owner after
 * login, the stored password after registering or resetting. Register and reset read their SMS
 * code from the server's last code for the phone, so it is read only after the send tap.
 */
package com.app.informationdelivery.ui.login

import android.text.method.PasswordTransformationMethod
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.ui.MainActivity
import com.elvora.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 3-5: password login, registering, and resetting a forgotten password. */
class PasswordTest : AppTestBase() {
    @Test
    fun passwordLogin() {
        val a = launch(LoginPwdActivity::class.java)
        a.binding.apply {
            // The password field starts masked and the eye toggle removes the mask.
            assertTrue(inputCode.transformationMethod is PasswordTransformationMethod)
            imgEyes.tap()
            assertFalse(inputCode.transformationMethod is PasswordTransformationMethod)
            imgCheck.tap()
            inputPhone.type("13800000001")
            loginBtn.tap()
            waitToast("请输密码")
            inputCode.type("wrong123")
            loginBtn.tap()
            waitToast("账号或密码错误")
            // abc12345 is user 1's password, as the token owner checked below shows.
            inputCode.type("abc12345")
            loginBtn.tap()
        }
        expect(MainActivity::class.java)
        assertEquals("1", server.tokens[pref("token")])
        assertEquals(true, pref("login"))
        assertEquals("张三", pref("user_name"))
    }

    @Test
    fun agreementLinksOpenTheServersPages() {
        val a = launch(LoginPwdActivity::class.java)
        val text = a.binding.customSelect.text as android.text.Spanned
        // Span index 1 is the second clickable link; it opens WebActivity titled 隐私政策 at agreement
        // id 2.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)[1].onClick(a.binding.customSelect)
        val web = follow(WebActivity::class.java)
        assertEquals("隐私政策", web.intent.getStringExtra("title"))
        assertEquals(server.url + "/display/agreement?id=2", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun registerWithCodeAndPasswordRules() {
        launch(LoginPwdActivity::class.java).binding.btnRegister.tap()
        val reg = follow(RegisterAct::class.java)
        reg.binding.apply {
            etPhone.type("13900000041")
            tvGetCode.tap()
            waitUntil("the SMS code") { server.lastCode("13900000041") != null }
            etCode.type(server.lastCode("13900000041")!!)
            // 12345678 has no letters, so it breaks the 8 to 12 letters-plus-digits rule; abcd1234
            // meets it and then must equal the second field.
            etPsw.type("12345678")
            tvRegister.tap()
            waitToast("密码格式不对，应为8~12位字母加数字")
            etPsw.type("abcd1234")
            etPsw2.type("abcd12345")
            tvRegister.tap()
            waitToast("两次输入密码不一致，请检查")
            etPsw2.type("abcd1234")
            tvRegister.tap()
        }
        waitUntil("the account") { server.users.values.any { it.phone == "13900000041" } }
        // The password is stored on the server exactly as typed.
        assertEquals("abcd1234", server.users.values.single { it.phone == "13900000041" }.password)
        waitClosed(reg)
    }

    @Test
    fun resetForgottenPassword() {
        launch(LoginPwdActivity::class.java).binding.tvForget.tap()
        val f = follow(ForgetPasswordAct::class.java)
        f.binding.apply {
            etPhone.type("13800000002")
            tvGetCode.tap()
            waitUntil("the SMS code") { server.lastCode("13800000002") != null }
            // A wrong code leaves user 2's password null, as the check after the refusal shows.
            etCode.type("000000")
            etPsw.type("newpass99")
            etPsw2.type("newpass99")
            btnConfirm.tap()
            waitToast("验证码错误")
            assertEquals(null, server.users["2"]!!.password)
            etCode.type(server.lastCode("13800000002")!!)
            btnConfirm.tap()
        }
        waitUntil("the new password") { server.users["2"]!!.password == "newpass99" }
        waitClosed(f)
    }
}
