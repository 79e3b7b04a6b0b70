/*
 * Records BaseBean<DataListBean> as a runtime Type through TypeToken subclassing.
 */
package com.elvora.api

import com.drake.net.reflect.TypeToken
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean

class ThirdloginTypeToken : TypeToken<BaseBean<DataListBean>>()
