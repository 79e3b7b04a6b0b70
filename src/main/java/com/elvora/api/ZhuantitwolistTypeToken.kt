/*
 * TypeToken subclass retaining the generic BaseBean<DataListBean> type for reflection.
 */
package com.elvora.api

import com.drake.net.reflect.TypeToken
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean

class ZhuantitwolistTypeToken : TypeToken<BaseBean<DataListBean>>()
