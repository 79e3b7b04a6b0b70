/*
 * Runs the splash screen: it fetches a banner image with kaiping() alongside everything else, then
 * either shows the agreement dialog on first launch or initialises the app and starts a countdown.
 * When the countdown ends, or the skip text is tapped, goActivity opens LoginActivity and closes
 * this screen. The running countdown is kept in interval so the skip handler can reach it.
 */
package com.app.informationdelivery.ui.login

import android.os.StrictMode
import com.app.informationdelivery.app.App
import com.app.informationdelivery.databinding.ActWelcomeBinding
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.elvora.api.kaiping
import com.elvora.base.BaseActivity
import com.elvora.extension.firstLoginDialog
import com.elvora.extension.isFirstOpen
import com.elvora.extension.load
import com.elvora.extension.setFirstOpen
import com.elvora.extension.start
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class WelcomeAct: BaseActivity<ActWelcomeBinding>() {
    /**
     * Null until a countdown starts in iniView or the dialog callback.
     */
    var interval:Interval? = null
    override fun getViewBinding() = ActWelcomeBinding.inflate(layoutInflater)
    override fun topBarHide() = true
    override fun startPadding() = false

    override fun iniView() {
        getKaiPingData()
        // isFirstOpen stays true until initSdk clears it, so the dialog reappears on each launch
        // until a callback runs initSdk.
        if (isFirstOpen()) {
            showAgreementDialog()
        } else {
            initSdk()
            scopeNetLife {
                // counts down from 3 to 0, then leaves the splash screen
                interval = Interval(0,1,TimeUnit.SECONDS,3).life(this@WelcomeAct)
                interval!!.finish {
                    goActivity()
                }.start()
            }
        }
    }

    private fun getKaiPingData() {
        scopeNetLife {
            val bean = kaiping()
            // Only a result of "0" with a non-null image replaces the banner; any other response
            // leaves the layout's image unchanged.
            if (bean.result =="0"){
                val image = bean.image
                if (image != null) {
                    binding.img.load(image)
                }
            }
        }
    }

    private fun initSdk() {
        App.init(this)
        App.initSdk()
        setFirstOpen(false)

        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun onClick() {
        binding.tvJump.setOnClickListener {
            // interval is still null if no countdown has started, so the reset is skipped then;
            // goActivity runs either way.
            interval?.reset()
            goActivity()
        }
    }

    fun goActivity(){
        start(LoginActivity::class.java)
        // Finishing removes the splash from the back stack, so Back from login does not return
        // here.
        finish()
    }
    private fun showAgreementDialog() {
        firstLoginDialog(this, "欢迎使用全民信息", "请充分阅读并理解《全民信息用户服务协议》及《全民信息隐私政策》\n\n1. 为了帮助您更好地使用我们的产品或服务以及保障平台安全和运营安全，我们可能会收集您在使用服务时产生的网络日志信息和手机号码以及个人设备信息包括：IMEI、IMSI、应用列表、Android ID、SD卡数据。\n\n" +
                "2. 基于您的授权，我们可能会获取您的位置权限信息，您可以选择拒绝或取消授权。位置信息属于敏感信息，仅对您个人可见，并且我们承诺采取严格的数据保护措施来保障您的信息安全。\n\n" +
                "3. 您可以补充、更改、调整您的个人信息，我们也提供账户注销的渠道。\n\n" +
                "我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击《全民信息隐私政策》进行了解。\n\n" +
                "全民信息将全力保障您的信息安全，请同意并接受用户隐私政策后，再开始使用全民信息的服务。\n\n" +
                "若您不同意本隐私政策，很遗憾我们将无法为您提供完整的产品和服务。",
            "不同意", "同意并继续",
            positiveCallback = {
                exitProcess(0)
            },
            negativeCallback = {
                initSdk()
                scopeNetLife {
                    // Same countdown as in iniView, but starting from 1, so the screen leaves
                    // after about one second.
                    interval = Interval(0,1,TimeUnit.SECONDS,1).life(this@WelcomeAct)
                    interval!!.finish {
                        goActivity()
                    }.start()

                }
            }
        )
    }

}
