/*
 * Sets up the function list adapter. It registers DataListBean with the item_function layout,
 * enables single selection, binds each row's title and image, and sends clicks on the rl view to a
 * screen or dialog chosen by the row's position. Whether the layout is registered through the
 * interface path or the class path is decided at runtime by checking DataListBean's modifiers.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.common.customerDialog
import com.app.informationdelivery.databinding.ItemFunctionBinding
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab4.activity.DynamicMineAct
import com.app.informationdelivery.ui.home.tab4.activity.SetAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.start
import java.lang.reflect.Modifier

/**
 * @description item设置 类实现接口的方式
 */
object FunctionListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {

        // An interface type is registered through addInterfaceType; otherwise the class itself is
        // used as the key in typePool with the same layout.
        if (Modifier.isInterface(DataListBean::class.java.getModifiers())) {
            bindingAdapter.addInterfaceType(DataListBean::class.java, FollowListInterfaceType(R.layout.item_function))
        } else {
            bindingAdapter.typePool[DataListBean::class.java] = FollowListType(R.layout.item_function)
        }
        //设置单选
        bindingAdapter.singleMode = true

        //使用viewBinding获取控件
        bindingAdapter.onBind {
            val functionData = this.getModel<DataListBean>()
            val functionItemBinding = this.getBinding<ItemFunctionBinding>()
            functionItemBinding.tvTitle.text = functionData.titleString
            // imgResource must be set on every model, since the non-null assertion throws while
            // binding otherwise.
            functionItemBinding.img.setImageResource(functionData.imgResource!!)
        }


        bindingAdapter.onClick(R.id.rl) {
            // The action depends only on the row position, so reordering the models changes what
            // each row opens. Positions 0, 1, 4 and 6 open CustomRecyclerAct with type 5, 6, 7 and
            // 10. Positions 2 and 3 open DynamicMineAct with index 0 and 1. Position 5 shows the
            // customer dialog, 7 opens SetAct, and any other position does nothing.
            when (modelPosition) {
                0 -> {
                    context.start<CustomRecyclerAct> {
                        putExtra("type", 5)
                    }
                }
                1 -> {
                    context.start<CustomRecyclerAct> {
                        putExtra("type", 6)
                    }
                }
                2 -> {
                    context.start<DynamicMineAct> {
                        putExtra("index", 0)
                    }
                }

                3 -> {
                    context.start<DynamicMineAct> {
                        putExtra("index", 1)
                    }
                }
                4 -> {
                    context.start<CustomRecyclerAct> {
                        putExtra("type", 7)
                    }
                }
                5 -> {
                    context.customerDialog()
                }
                6 -> {
                    context.start<CustomRecyclerAct> {
                        putExtra("type", 10)
                    }
                }
                7 -> context.start<SetAct>()

            }
        }
    }
}
