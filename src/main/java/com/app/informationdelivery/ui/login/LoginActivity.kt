/*
 * Runs the login screen: phone-number plus SMS-code login, WeChat authorization, a switch to
 * password login and links to the user agreement and privacy policy. Each login path first needs
 * the agreement checkbox to be selected. After a successful code login the token is saved, then
 * getUserInfoData fetches the customer profile and decides the next screen. The same routing runs
 * when a WeChat login event arrives, so both login routes end in one place.
 */
package com.app.informationdelivery.ui.login

import android.os.StrictMode
import com.app.informationdelivery.app.App
import com.app.informationdelivery.databinding.ActivityLoginBinding
import com.app.informationdelivery.ext.setUser_category_id
import com.app.informationdelivery.ext.setUser_category_name
import com.app.informationdelivery.ext.setUser_icon
import com.app.informationdelivery.ext.setUser_id
import com.app.informationdelivery.ext.setUser_name
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.drake.channel.receiveEvent
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.activity.WebActivity
import com.elvora.api.customerloginbycode
import com.elvora.api.getCode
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
import com.elvora.utils.StringUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.concurrent.TimeUnit

/**
 * Settings are skipped on a logged-in launch, and the SDKs and StrictMode policy are set up before
 * that check in iniView.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private var loginType = 0

    private var pwdType = 0

    var phoneNum = ""/** 手机号*/
    var phoneCode = ""

    private var password = ""
    /**
     * Each tap on the send-code button makes a new Interval and assigns it here, so the field
     * holds the latest countdown.
     */
    lateinit var interval: Interval

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun startPadding(): Boolean= false

    override fun topBarHide(): Boolean = true

    override fun iniView() {
        initSdk()
        // A logged-in user is sent on to MainActivity, and this activity is finished.
        if (isLogin()) {
            start(MainActivity::class.java)
            finish()
        }
        // WXEntryActivity stored the token of a WeChat login: route on as after any login.
        receiveEvent<String>("tag_wx_login") { getUserInfoData() }
    }

    private fun initSdk() {
        App.init(this)
        App.initSdk()
        // The first-open flag is cleared every time this screen initializes, whether or not the
        // user logs in.
        this setFirstOpen false

        binding.inputPhone.paint.isFakeBoldText = true
        binding.inputCode.paint.isFakeBoldText = true
        val builder = StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    override fun onClick() {
        binding.loginWx.onClick {
            // The checkbox's selected state is the only record of consent; it flips on each tap of
            // imgCheck below.
            if (!binding.imgCheck.isSelected) {
                toast("请先阅读并同意《用户协议》和《隐私政策》")
                return@onClick
            }
            // With no WeChat app id configured, the user only gets a toast and no auth request is
            // sent.
            if (App.WX_APP_ID.isEmpty()) {
                toast("请先申请并配置微信资料")
            } else {
                val req = SendAuth.Req()
                // The snsapi_userinfo scope asks WeChat for user-info authorization; the reply
                // does not come back in this method.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                App.wxApi.sendReq(req)
            }
        }
        binding.btnLoginPwd.onClick {
            // Password login replaces this screen instead of stacking on top of it.
            start(LoginPwdActivity::class.java)
            finish()
        }
        binding.loginBtn.onClick {
            // The checks run inside the lifecycle-bound network scope; each failed check shows a
            // toast and leaves the scope before any request.
            scopeNetLife {
                if (!binding.imgCheck.isSelected) {
                    toast("请先阅读并同意《用户协议》和《隐私政策》")
                    return@scopeNetLife
                }

                phoneNum = binding.inputPhone.text().trim()
                if (phoneNum.isEmpty()) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                if (!StringUtil.isMobile(phoneNum)) {
                    toast("请输入正确的手机号")
                    return@scopeNetLife
                }
                phoneCode = binding.inputCode.text().trim()
                if (phoneCode.isEmpty()) {
                    toast("请输入验证码")
                    return@scopeNetLife
                }
                val data = customerloginbycode(
                    phoneNum,
                    phoneCode
                )
                // A result of "0" counts as success, and the token must be stored before
                // getUserInfoData, whose request comes next; any other result shows resultNote.
                if (data.result == "0") {
                    setToken(data.apptoken)
                    //获取用户信息
                    getUserInfoData()
                } else {
                    toast(data.resultNote.toString())
                }
            }

        }
        binding.sendCode.onClick {
            scopeNetLife {
                phoneNum = binding.inputPhone.text().trim()
                if (phoneNum.isEmpty()) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                binding.sendCode.let { tvGetSmsCode ->
                    tvGetSmsCode.isClickable = false
                    // life() ties the countdown to this activity, and each tick writes its value
                    // with an "s" suffix, for example "60s".
                    interval = Interval(1, 1, TimeUnit.SECONDS, 60)
                        .life(this@LoginActivity)
                    interval.subscribe { seconds ->
                            binding.sendCode.text = "${seconds}s"
                        }.finish {
                            binding.sendCode.text = "重新获取验证码"
                            binding.sendCode.isClickable = true
                        }.start()
                }
                // The SMS request is sent after the countdown has started.
                getCode(binding.inputPhone.text())
            }
        }
        // Index 0 opens the user agreement; any other index opens the privacy policy, both in
        // WebActivity with a title and url extra.
        binding.customSelect.privacyAndUser { index ->
            if (index == 0) {
                start(WebActivity::class.java) {
                    putExtra("title", "用户协议")
                    putExtra("url", AppConstant.YHXY_URL)
                }
            } else {
                start(WebActivity::class.java) {
                    putExtra("title", "隐私政策")
                    putExtra("url", AppConstant.YSZC_URL)
                }
            }
        }
        binding.imgCheck.onClick {
            binding.imgCheck.isSelected = !binding.imgCheck.isSelected
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoData(){
        // scopeDialog shows a loading dialog while the profile request runs.
        scopeDialog {
            val userInfo=   getcustomerdetail()
            // If the result is not "0", nothing is stored and the user stays on this screen.
            if (userInfo.result=="0"){
                this@LoginActivity setUser_id userInfo.id
                this@LoginActivity setUser_icon  "${userInfo.image}"
                // Routing order: with no name the user goes to CompleteInformationAct, with a name
                // but no category to CustomRecyclerAct with type 9, and with both to MainActivity.
                if (userInfo.name.isNullOrEmpty()){
                    start(CompleteInformationAct::class.java)
                }else{
                    if (userInfo.fenleiid.isNullOrEmpty()){
                        start(CustomRecyclerAct::class.java){
                            putExtra("type",9)
                        }
                    }else{
                        this@LoginActivity setUser_category_name  "${userInfo.fenleiname}"
                        this@LoginActivity setUser_category_id  "${userInfo.fenleiid}"
                        // The login flag is set only in this branch, so the isLogin check in
                        // iniView passes on later launches only for users who have both a name and
                        // a category.
                        this@LoginActivity setLogin  true
                        this@LoginActivity setUser_name  "${userInfo.name}"
                        start(MainActivity::class.java)
                    }
                }
                // Finish runs after every successful profile fetch, so whichever screen was
                // started replaces this one.
                finish()
            }
        }
    }

}
