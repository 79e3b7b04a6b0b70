/*
 * Password login screen: an already logged-in user is sent straight to MainActivity, and anyone
 * else must tick the consent box and enter a phone number and password. A successful login stores
 * the returned token, then fetches the customer detail. That detail decides whether the user
 * completes their profile or reaches the main screen. Each network step runs in a lifecycle-bound
 * coroutine scope, and only the detail fetch shows a dialog.
 */
package com.app.informationdelivery.ui.login

import android.os.StrictMode
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.app.informationdelivery.R
import com.app.informationdelivery.app.App
import com.app.informationdelivery.databinding.ActivityLoginPwdBinding
import com.app.informationdelivery.ext.getUser_role
import com.app.informationdelivery.ext.setUser_icon
import com.app.informationdelivery.ext.setUser_id
import com.app.informationdelivery.ext.setUser_name
import com.app.informationdelivery.ui.MainActivity
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.activity.WebActivity
import com.elvora.api.customerlogin
import com.elvora.api.getcustomerdetail
import com.elvora.base.AppConstant
import com.elvora.base.BaseActivity
import com.elvora.extension.isLogin
import com.elvora.extension.onClick
import com.elvora.extension.privacyAndUser
import com.elvora.extension.setFirstOpen
import com.elvora.extension.setLogin
import com.elvora.extension.setToken
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast

class LoginPwdActivity : BaseActivity<ActivityLoginPwdBinding>() {

    lateinit var interval: Interval
    /**
     * Password visibility state: 0 means masked, 1 means shown as plain text, and imgEyes flips
     * it.
     */
    private var pwdType = 0

    /**
     * Both phoneNum and password are overwritten with trimmed input on every login tap, before the
     * request is sent.
     */
    var phoneNum=""
    private var phoneCode=""
    var password=""

    override fun topBarHide() = true
    override fun startPadding() = false

    override fun getViewBinding() = ActivityLoginPwdBinding.inflate(layoutInflater)
    /**
     * The field starts masked to match pwdType 0. initSdk runs before the login check, so SDK
     * setup happens even when this screen closes at once.
     */
    override fun iniView() {
        binding.inputCode.transformationMethod = PasswordTransformationMethod.getInstance()
        initSdk()
        //如果登录了，就不需要重新登录
        if (isLogin(this)){
            start(this,MainActivity::class.java)
            finish()
        }
    }

    /**
     * App and SDK initialisation come first, and the first-open flag is cleared before the input
     * fields get bold text.
     */
    private fun initSdk(){
        App.init(this)
        App.initSdk()
        setFirstOpen(this, false)
        binding.inputPhone.paint.isFakeBoldText=true
        binding.inputCode.paint.isFakeBoldText=true
        //设置空的VmPolicy，不检测文件URI暴露
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

    }



    override fun onClick() {
        binding.apply {
            btnBack.onClick {
                start(this@LoginPwdActivity,LoginActivity::class.java)
                finish()
            }
            loginBtn.onClick {
                // The checks run in a fixed order: consent, then phone, then password. Each
                // failure shows a toast and returns before any request is made.
                scopeNetLife {
                    if (!imgCheck.isSelected) {
                        toast(this@LoginPwdActivity, "请先阅读并同意《用户协议》和《隐私政策》")
                        return@scopeNetLife
                    }
                    phoneNum = inputPhone.text().trim()
                    if (phoneNum.isEmpty()) {
                        toast(this@LoginPwdActivity, "请输入手机号")
                        return@scopeNetLife
                    }

                    getUser_role(this@LoginPwdActivity)

                    password = inputCode.text().trim()
                    if (password.isEmpty()){
                        toast(this@LoginPwdActivity, "请输密码")
                        return@scopeNetLife
                    }


                    val body = customerlogin(
                        phoneNum, password
                    )//登录
                    // A result of "0" means success; any other value shows the server's resultNote
                    // as a toast.
                    if (body.result == "0") {
                        // The token goes first: the detail request that login() starts must carry it.
                        setToken(this@LoginPwdActivity, body.apptoken)
                        login()
                    } else {
                        toast(this@LoginPwdActivity, "${body.resultNote}")
                    }
                }
            }
            // Each tap switches between the hiding and plain transformation methods and swaps the
            // eye icon to match.
            imgEyes.onClick {
                if (pwdType == 0) {
                    pwdType = 1
                    inputCode.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    imgEyes.setImageDrawable(getDrawable(R.drawable.eye_no))
                } else {
                    pwdType = 0
                    inputCode.transformationMethod = PasswordTransformationMethod.getInstance()
                    imgEyes.setImageDrawable(getDrawable(R.drawable.eye_yes))
                }
            }

            // The callback gets 0 for the user agreement and any other value for the privacy
            // policy, and both open WebActivity with title and url extras.
            customSelect.privacyAndUser {
                if (it == 0) {
                    start(this@LoginPwdActivity, WebActivity::class.java) {
                        putExtra("title", "用户协议")
                        putExtra("url", AppConstant.YHXY_URL)
                    }
                } else {
                    start(this@LoginPwdActivity, WebActivity::class.java) {
                        putExtra("title", "隐私政策")
                        putExtra("url", AppConstant.YSZC_URL)
                    }
                }
            }
            // Consent is stored only as the view's selected flag, which the login tap reads.
            imgCheck.onClick {
                imgCheck.isSelected = !imgCheck.isSelected
            }
            // Register and forgot-password open on top without finishing this screen, so Back
            // returns here, while btnBack replaces it with LoginActivity.
            btnRegister.onClick {
                start(this@LoginPwdActivity,RegisterAct::class.java)

            }
            tvForget.onClick {
                start(this@LoginPwdActivity, ForgetPasswordAct::class.java)
            }

        }
    }



    /**
     * Entry point after the token is saved; it only delegates to the detail fetch.
     */
    fun login() {
        getUserInfoData()
    }

    /**
     * A failed result leaves the user on this screen with no message. On success the icon and id
     * are always saved, and the login flag and name only when a name exists. This activity is not
     * finished in either branch.
     */
    private fun getUserInfoData() {
        scopeDialog{
            val body = getcustomerdetail()
            when {
                body.result!="0" -> {
                }
                else -> {
                    setUser_icon(this@LoginPwdActivity,"${body.image}")
                    setUser_id(this@LoginPwdActivity,body.id)

                    if (body.name.isNullOrEmpty()){
                        start(this@LoginPwdActivity,CompleteInformationAct::class.java)
                    }else{
                        setLogin(this@LoginPwdActivity,true)
                        setUser_name(this@LoginPwdActivity,"${body.name}")
                        start(this@LoginPwdActivity,MainActivity::class.java)
                    }
                }
            }
        }
    }

}
