/*
 * Body setter for requests that must send an empty JSON object.
 */
package com.elvora.api

import com.drake.net.request.BodyRequest

internal object EmptyJsonBody : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "{}"
        )
    }
}
