package com.elvora.bean

/**
 * Alipay's answer to payV2: resultStatus ("9000" is paid) and result, read from the map the SDK
 * returns; a missing key reads as empty.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
}
