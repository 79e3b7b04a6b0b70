/*
 * The get-code tap needs a phone number, makes the button unclickable, starts a countdown that
 * restores the button when it finishes, and then sends getCode. Confirm runs the local checks in
 * order and stops at the first failure with a toast. Only after all checks pass does it call
 * updatepassword, which on success finishes the screen once the tip closes.
 */
package com.app.informationdelivery.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActivityForgetPasswordBinding
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.getCode
import com.elvora.api.updatepassword
import com.elvora.base.BaseActivity
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.text
import com.elvora.extension.toast
import java.util.concurrent.TimeUnit

/** Resets a forgotten password with an SMS code, under the password rules of RegisterAct. */
class ForgetPasswordAct : BaseActivity<ActivityForgetPasswordBinding>() {
    // 0 = passwords hidden, 1 = passwords shown
    private var pwdType = 0
    /**
     * This is assigned on each get-code tap. The button stays unclickable until the countdown's
     * finish block runs, so a second countdown cannot be started meanwhile.
     */
    lateinit var interval: Interval

    override fun getViewBinding(): ActivityForgetPasswordBinding = ActivityForgetPasswordBinding.inflate(layoutInflater)
    override fun title(): String = getString(R.string.forget_pwd)

    override fun iniView() {
        binding.apply {
            etPsw.transformationMethod = PasswordTransformationMethod.getInstance()
            etPsw2.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    override fun onClick() {
        binding.apply {
            tvGetCode.onClick {
                scopeNetLife {
                    // An empty phone number stops here, before the countdown starts or any request
                    // is sent.
                    if (etPhone.text().isEmpty()) {
                        toast("请输入手机号")
                        return@scopeNetLife
                    }
                    tvGetCode.isClickable = false
                    interval = Interval(1, 1, TimeUnit.SECONDS, 60)
                        .life(this@ForgetPasswordAct)
                    interval.subscribe {
                        // Each tick shows its value followed by "s".
                        tvGetCode.text = "${it}s"
                    }.finish {
                        tvGetCode.text = "重新获取验证码"
                        tvGetCode.isClickable = true
                    }.start()

                    // The request is sent only after the countdown has already started.
                    getCode(etPhone.text())
                }
            }

            btnConfirm.onClick {
                if (etPhone.text().isEmpty()) {
                    toast("请输入您的手机号")
                    return@onClick
                }
                // Only the length is checked here: the number must have exactly 11 characters.
                if (etPhone.text().length != 11) {
                    toast("手机号格式不对，请检查您的手机号")
                    return@onClick
                }
                if (etCode.text().isEmpty()) {
                    toast(etCode.hint.toString())
                    return@onClick
                }
                if (etPsw.text().isEmpty()) {
                    toast("请输入密码")
                    return@onClick
                }
                val psw = etPsw.text()
                // A password is rejected when it is shorter than 8 characters or lacks an ASCII
                // digit or an ASCII letter. For example, "abc12345" passes, while "12345678" and
                // "abcdefgh" fail.
                if (psw.length < 8 || psw.none { it in '0'..'9' } || psw.none { it in 'a'..'z' || it in 'A'..'Z' }) {
                    toast("密码格式不对，应为8~12位字母加数字")
                    return@onClick
                }
                if (etPsw2.text().isEmpty()) {
                    toast("请再次输入密码")
                    return@onClick
                }
                // This runs only after both fields are non-empty, so the mismatch toast never
                // stands for a blank second field.
                if (psw != etPsw2.text()) {
                    toast("两次输入密码不一致，请检查")
                    return@onClick
                }

                scopeDialog {
                    val bean = updatepassword(etPhone.text(), etCode.text(), psw)
                    // A result of "0" finishes the screen after the tip closes; any other result
                    // shows resultNote.
                    if (bean.result == "0") {
                        saveSuccessDialogFinish("修改成功")
                    } else {
                        toast("${bean.resultNote}")
                    }
                }
            }
            imgEyes.onClick {
                setEtPwdUI()
            }
            imgEyes2.onClick {
                setEtPwdUI()
            }
        }
    }

    /** Either eye icon toggles both fields and both icons together. */
    private fun setEtPwdUI() {
        binding.apply {
            // This flips 0 to 1 and 1 to 0.
            pwdType = 1 - pwdType
            // When the passwords are shown, the plain-text method is used and the icon becomes
            // eye_no; when hidden, the password mask and eye_yes are used.
            val method = if (pwdType == 1) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            val icon = getDrawable(if (pwdType == 1) R.drawable.eye_no else R.drawable.eye_yes)
            etPsw.transformationMethod = method
            etPsw2.transformationMethod = method
            imgEyes.setImageDrawable(icon)
            imgEyes2.setImageDrawable(icon)
        }
    }
}
