/*
 * Profile tab that shows the user's avatar, name and formatted phone, a fixed menu of eight
 * entries, and an edit button. getUserData fetches the customer detail inside scopeDialog; it runs
 * when a "tag_refresh_user_info" event arrives and each time the fragment is shown again. A result
 * of "0" fills the views and copies the fields into user_* extension properties on the Context.
 * Any other result redraws the views from those saved properties.
 */
package com.app.informationdelivery.ui.home.tab4.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.FragmentTab4Binding
import com.app.informationdelivery.ext.user_fans_count
import com.app.informationdelivery.ext.user_follow_count
import com.app.informationdelivery.ext.user_icon
import com.app.informationdelivery.ext.user_name
import com.app.informationdelivery.ext.user_phone
import com.app.informationdelivery.ui.home.adpter.functionList
import com.app.informationdelivery.ui.login.CompleteInformationAct
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeDialog
import com.elvora.api.getcustomerdetail
import com.elvora.base.BaseFragment
import com.elvora.bean.DataListBean
import com.elvora.extension.formatPhone
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.start

class Tab4Fragment : BaseFragment<FragmentTab4Binding>(){
    /**
     * Assigned only in initMenuList, so any read before iniView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listBean:ArrayList<DataListBean>
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTab4Binding.inflate(layoutInflater)


    override fun iniView() {
        // Reload the user info whenever a refresh event is posted
        receiveEvent<String>("tag_refresh_user_info") {
            getUserData()
        }
        initMenuList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
         // Only the switch to visible triggers a fetch; hiding the tab does nothing.
         if (!hidden) {
             getUserData()
         }
    }

    private fun getUserData() {
        binding.apply {
            scopeDialog {
                getcustomerdetail().apply {
                    if(result == "0"){
                        // A null image skips loading, so the avatar already shown stays in place.
                        image?.run {
                            imgHead.loadCircle(this)
                        }
                        tvName.text = name
                        tvPhone.text = formatPhone(phone)
                        // Saving these values lets the failure branch below still show the last
                        // successful profile.
                        requireContext().user_icon = "$image"
                        requireContext().user_phone = phone
                        requireContext().user_name = "$name"
                        requireContext().user_follow_count = guanzhucount
                        requireContext().user_fans_count = fensicount

                    }else{
                        imgHead.loadCircle(requireContext().user_icon)
                        tvName.text = requireContext().user_name
                        tvPhone.text = formatPhone(requireContext().user_phone)
                    }
                }

            }
        }
    }

    private fun initMenuList() {
        binding.apply {
            // The list is rebuilt from scratch on each call, so repeated calls do not add
            // duplicate entries.
            listBean = arrayListOf()
            listBean.add(DataListBean(R.drawable.icon_menu_1, null,"我的关注"))
            listBean.add(DataListBean(R.drawable.icon_menu_2, null,"我的粉丝"))
            listBean.add(DataListBean(R.drawable.icon_menu_3, null,"我的动态"))
            listBean.add(DataListBean(R.drawable.icon_menu_4, null,"我的评论"))
            listBean.add(DataListBean(R.drawable.icon_menu_5, null,"我的收藏"))
            listBean.add(DataListBean(R.drawable.icon_menu_6, null,"联系客服"))
            listBean.add(DataListBean(R.drawable.icon_menu_7, null,"浏览记录"))
            listBean.add(DataListBean(R.drawable.icon_menu_8, null,"设置"))
            // Setting models hands the eight entries, in this order, to the adapter that
            // functionList returns.
            recycler.functionList().models = listBean
        }
    }

    override fun onClick() {
        binding.btnEdit.onClick {
            // Opens CompleteInformationAct with the extra "type" set to "1".
            start(CompleteInformationAct::class.java) {
                putExtra("type", "1")
            }
        }
    }


}
