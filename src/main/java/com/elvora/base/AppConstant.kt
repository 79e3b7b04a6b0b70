/*
 * Holds the request host prefix and compile-time page addresses built by appending a display
 * agreement path with a numeric id.
 */
package com.elvora.base

object AppConstant {
    /**
     * 请求地址前缀
     */
   const val HOST  = "https://203.0.113.10/app"

    /**
     * 隐私协议
     */
   const val YSZC_URL  = HOST + "/display/agreement?id=2"


    /**
     * 用户协议
     */
   const val YHXY_URL  = HOST + "/display/agreement?id=1"

    /**
     *免责声明
     */
   const val MZSM_URL  = HOST + "/display/agreement?id=4"

   const val LXKF_URL  = HOST + "/display/agreement?id=3"

}
