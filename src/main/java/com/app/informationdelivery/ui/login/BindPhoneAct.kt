/*
 * Binds a phone number to the third-party account whose thirdId arrives as an intent extra, then
 * signs the user in. Tapping "get code" checks the phone field, starts a one-second countdown on
 * the button and requests an SMS code. Tapping bind sends thirdId, phone and code to bindphone. On
 * result "0" it stores the login flag and token, then getUserInfoData routes either to profile
 * completion or to the main screen.
 */
package com.app.informationdelivery.ui.login

import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActivityBindPhoneBinding
import com.app.informationdelivery.ext.setUser_icon
import com.app.informationdelivery.ext.setUser_id
import com.app.informationdelivery.ext.setUser_name
import com.app.informationdelivery.ui.MainActivity
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.elvora.api.bindphone
import com.elvora.api.getCode
import com.elvora.api.getcustomerdetail
import com.elvora.base.BaseActivity
import com.elvora.extension.getIntentString
import com.elvora.extension.onClick
import com.elvora.extension.setLogin
import com.elvora.extension.setToken
import com.elvora.extension.start
import com.elvora.extension.toast
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.text
import java.util.concurrent.TimeUnit

class BindPhoneAct : BaseActivity<ActivityBindPhoneBinding>() {
    lateinit var interval: Interval
    /**
     * Empty until iniView reads the "thirdId" extra. It is passed unchanged to bindphone.
     */
    private var thirdId: String = ""
    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun startPadding(): Boolean {
        return false
    }

    override fun topBarHide(): Boolean {
        return true
    }

    override fun title(): String {
        return getString(R.string.bind_phone)
    }

    override fun iniView() {
        thirdId = getIntentString("thirdId")
    }

    /**
     * Runs only after a successful bind, so the token is already stored. On result "0" it saves
     * the id and icon before choosing the next screen. Any other result does nothing and leaves
     * the user here.
     */
    private fun getUserInfoData() {
        scopeNet {
            val bean = getcustomerdetail()
            if (bean.result == "0") {
                setUser_id(bean.id)
                setUser_icon(bean.image.toString())
                // A null or empty name means the profile is incomplete, so the user is sent to
                // CompleteInformationAct and no name is saved.
                if (bean.name.isNullOrEmpty()) {
                    start(CompleteInformationAct::class.java)
                } else {
                    setUser_name(bean.name)
                    start(MainActivity::class.java)
                }
            }
        }

    }

    override fun onClick() {
        binding.apply {
            btnBind.onClick {
                scopeDialog {
                    // The phone and code fields are sent as typed, with no local check.
                    val bean = bindphone(thirdId, binding.etPhone.text(), binding.etCode.text())
                    if (bean.result == "0") {
                        setLogin(true)
                        setToken(bean.apptoken)
                        saveSuccessDialog("绑定成功")
                        getUserInfoData()
                    } else {
                        toast(bean.resultNote.toString())
                    }
                }

            }
            tvGetCode.onClick {
                scopeNetLife {

                    // Only emptiness and a length of exactly 11 characters are checked. Either
                    // failure stops here, before the button is disabled or any request is made.
                    if (binding.etPhone.text().isEmpty()) {
                        toast("请输入手机号")
                        return@scopeNetLife
                    } else if (binding.etPhone.text().length != 11) {
                        toast("手机号格式不对，请检查您的手机号")
                        return@scopeNetLife
                    }
                    // Stays unclickable for the whole countdown so repeated taps cannot start a
                    // second timer. The finish block turns it back on.
                    binding.tvGetCode.isClickable = false
                    interval =
                        Interval(1, 1, TimeUnit.SECONDS, 60)
                            .life(this@BindPhoneAct)
                    interval.subscribe {
                        binding.tvGetCode.text = "${it}s"
                    }.finish {
                        binding.tvGetCode.text = "重新获取验证码"
                        binding.tvGetCode.isClickable = true
                    }.start() /*发送验证码到手机*/
                    // Sent after the countdown has started.
                    getCode(binding.etPhone.text())
                }
            }
            btnBack.onClick {
                finish()
            }
        }
    }
}
