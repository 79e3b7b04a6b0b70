package com.app.informationdelivery.app

import android.app.Application
import android.content.Context
import com.drake.net.NetConfig
import com.elvora.api.JsonHttpConverter
import com.elvora.base.AppConstant
import okhttp3.OkHttpClient

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Net is set up at process start: WelcomeAct asks for the splash before any consent.
        NetConfig.host = System.getProperty("app.host") ?: AppConstant.HOST
        NetConfig.converter = JsonHttpConverter()
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val token = storedToken()
            chain.proceed(if (token.isEmpty()) chain.request() else chain.request().newBuilder().header("token", token).build())
        }.build()
    }
}

// The token that sign-in stores with setToken.
private fun Context.storedToken() = getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "") ?: ""
