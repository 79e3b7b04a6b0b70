/*
 * TypeToken subclass so the generic BaseBean<DataListBean> survives erasure.
 */
package com.elvora.api

import com.drake.net.reflect.TypeToken
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean

class UpdatecustomerTypeToken : TypeToken<BaseBean<DataListBean>>()
