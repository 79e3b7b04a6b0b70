package com.app.informationdelivery.ui.login

import com.app.informationdelivery.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 4-5: registering, and resetting a forgotten password. */
class PasswordTest : AppTestBase() {
    @Test
    fun registerWithCodeAndPasswordRules() {
        val reg = launch(RegisterAct::class.java)
        reg.binding.apply {
            etPhone.type("13900000041")
            tvGetCode.tap()
            waitUntil("the SMS code") { server.lastCode("13900000041") != null }
            etCode.type(server.lastCode("13900000041")!!)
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
        assertEquals("abcd1234", server.users.values.single { it.phone == "13900000041" }.password)
        waitClosed(reg)
    }

    @Test
    fun resetForgottenPassword() {
        val f = launch(ForgetPasswordAct::class.java)
        f.binding.apply {
            etPhone.type("13800000002")
            tvGetCode.tap()
            waitUntil("the SMS code") { server.lastCode("13800000002") != null }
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
