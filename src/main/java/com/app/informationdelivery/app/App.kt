package com.app.informationdelivery.app

import android.app.Application
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.drake.net.NetConfig
import com.elvora.api.JsonHttpConverter
import com.elvora.base.AppConstant
import com.elvora.extension.getToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Net is set up at process start: WelcomeAct asks for the splash before any consent.
        NetConfig.host = System.getProperty("app.host") ?: AppConstant.HOST
        NetConfig.converter = JsonHttpConverter()
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val token = getToken()
            chain.proceed(if (token.isEmpty()) chain.request() else chain.request().newBuilder().header("token", token).build())
        }.build()
        // The lists' pull to refresh and paging need a header and a footer, set once for all.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> ClassicsHeader(c) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ -> ClassicsFooter(c) }
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        lateinit var context: Context
        lateinit var wxApi: IWXAPI

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        /** The SDKs that wait for the user's consent; called again on every sign-in and main start. */
        fun initSdk() {
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
            wxApi.registerApp(WX_APP_ID)
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
        }
    }
}
