/*
 * Handles new-account registration: the user requests a verification code for a phone number, then
 * submits phone, code and password. Tapping the code button starts a one-second interval that
 * relabels the button and keeps it unclickable until the interval finishes, while getCode runs in
 * a network scope. Tapping register runs local checks in a fixed order, stopping at the first
 * failure with a toast, and only then calls register inside a dialog scope. Both eye buttons flip
 * one shared pwdType flag, so the two password fields are shown or hidden together.
 */
package com.app.informationdelivery.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActivityRegisterBinding
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.getCode
import com.elvora.api.register
import com.elvora.base.BaseActivity
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.text
import com.elvora.extension.toast
import java.util.concurrent.TimeUnit

class RegisterAct : BaseActivity<ActivityRegisterBinding>() {
    // 0 = passwords hidden, 1 = passwords shown
    private var pwdType = 0
    lateinit var interval: Interval

    override fun topBarHide(): Boolean = true
    override fun startPadding(): Boolean = false
    override fun getViewBinding(): ActivityRegisterBinding = ActivityRegisterBinding.inflate(layoutInflater)
    override fun title(): String = getString(R.string.btn_register)

    override fun iniView() {
        binding.apply {
            // Starts both fields masked, matching the initial pwdType of 0.
            etPsw.transformationMethod = PasswordTransformationMethod.getInstance()
            etPsw2.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    override fun onClick() {
        binding.apply {
            tvGetCode.onClick {

                scopeNetLife {
                    if (etPhone.text().isEmpty()) {
                        toast("请输入手机号")
                        return@scopeNetLife
                    }
                    // Disabled before the interval starts so repeated taps cannot start
                    // overlapping intervals; only the finish callback below makes it clickable
                    // again.
                    tvGetCode.isClickable = false

                    // Ticks once per second and is bound to this activity's lifecycle; each tick's
                    // value is shown with an s suffix, and finish restores the label and
                    // clickability.
                    interval = Interval(1, 1, TimeUnit.SECONDS, 60)
                        .life(this@RegisterAct)
                    interval.subscribe {
                        tvGetCode.text = "${it}s"
                    }.finish {
                        tvGetCode.text = "重新获取验证码"
                        tvGetCode.isClickable = true
                    }.start()

                    getCode(etPhone.text())
                }

            }

            tvRegister.onClick {

                if (etPhone.text().isEmpty()) {
                    toast("请输入您的手机号")
                    return@onClick
                }

                // Only the length is checked, so a 10-character number is rejected while any 11
                // characters pass.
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

                // Empty input is caught above, so only passwords of 1 to 7 characters stop here.
                if (etPsw.text().length < 8) {
                    toast("密码格式不对，应为8~12位字母加数字")
                    return@onClick
                }

                // One pass over the password sets digitFlag for any ASCII digit and charFlag for
                // any ASCII letter; other characters are allowed but count for neither. For
                // example, abcdefg1 sets both flags, while abcdefgh leaves digitFlag false and is
                // rejected below.
                var digitFlag = false
                var charFlag = false
                for (i in etPsw.text().indices) {
                    if ("0123456789".contains(etPsw.text()[i])) {
                        digitFlag = true
                    }
                    if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(
                            etPsw.text().get(
                                i
                            )
                        )
                    ) {
                        charFlag = true
                    }
                }

                if (!digitFlag) {
                    toast("密码格式不对，应为8~12位字母加数字")
                    return@onClick
                }

                if (!charFlag) {
                    toast("密码格式不对，应为8~12位字母加数字")
                    return@onClick
                }


                if (etPsw2.text().isEmpty()) {
                    toast("请再次输入密码")
                    return@onClick
                }

                // Compared by string equality, and only after the confirmation field is known to
                // be non-empty.
                if (etPsw.text() != etPsw2.text()) {
                    toast("两次输入密码不一致，请检查")
                    return@onClick
                }

                scopeDialog {
                    val bean =
                        register(
                            phone = etPhone.text(),
                            code = etCode.text(),
                            password = etPsw.text()
                        )
                    // A result of "0" counts as success; any other value shows the server's
                    // resultNote as a toast.
                    if (bean.result == "0") {
                        saveSuccessDialogFinish("注册成功")
                    } else {
                        toast("${bean.resultNote}")
                    }
                }

            }
            // Both eye buttons call the same toggle, so either one changes both fields.
            imgEyes.onClick {
                setEtPwdUI()
            }
            imgEyes2.onClick {
                setEtPwdUI()
            }
        }
    }


    /**
     * Flips pwdType between 0 and 1, then applies the matching transformation to both password
     * fields and the matching icon to both eye images.
     */
    private fun setEtPwdUI() {
        binding.apply {
            if (pwdType == 0) {
                pwdType = 1
                etPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                etPsw2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                imgEyes.setImageDrawable(getDrawable(R.drawable.eye_no))
                imgEyes2.setImageDrawable(getDrawable(R.drawable.eye_no))
            } else {
                pwdType = 0
                etPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                etPsw2.transformationMethod = PasswordTransformationMethod.getInstance()
                imgEyes.setImageDrawable(getDrawable(R.drawable.eye_yes))
                imgEyes2.setImageDrawable(getDrawable(R.drawable.eye_yes))
            }
        }
    }

}
