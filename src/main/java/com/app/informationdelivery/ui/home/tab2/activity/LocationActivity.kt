/*
 * Lets the user pick a place from a map or a keyword search and returns the chosen point of
 * interest to the rest of the app. It centres an AMap view on a single location fix, then lists
 * points of interest from paged PoiSearchV2 queries. Two paths drive the list: each finished
 * camera move runs a search around the map centre, and each edit of the search field runs a
 * keyword search in the user's city. Both paths share listBean and page, and each fills the list
 * through onPoiSearched. Confirm posts the checked item as a "tag_select_location" event and
 * closes the screen.
 */
package com.app.informationdelivery.ui.home.tab2.activity

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptor
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActLocationBinding
import com.app.informationdelivery.ext.getUser_city
import com.app.informationdelivery.ui.home.adpter.locationList
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.base.BaseActivity
import com.elvora.extension.hideKeyboard
import com.elvora.extension.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Locale

class LocationActivity : BaseActivity<ActLocationBinding>() , PoiSearchV2.OnPoiSearchListener,
    AMap.OnCameraChangeListener {
    override fun getViewBinding(): ActLocationBinding {
        return ActLocationBinding.inflate(layoutInflater)
    }

    override fun topBarHide(): Boolean=true

    override fun darkMode(): Boolean=false

    override fun startPadding(): Boolean=false
    /**
     * Created and started in initLocation, which iniView calls; onDestroy uses it, so as a
     * lateinit it must be set by then or the access throws.
     */
    lateinit var mLocationClient: AMapLocationClient
    var resultLatitude: Double = 0.0
    var resultLongitude: Double=0.0
    var selectFlag: Boolean=false
    lateinit var mLocationListener: AMapLocationListener
    lateinit var mLocationOption: AMapLocationClientOption
    private lateinit var amap: AMap
    /**
     * The zoom level used when the camera first moves to the device location in the location
     * callback.
     */
    private val zoomLevel = 18.0f//放大倍数
    var keyWord:String = ""
    private var isFirstLoc = true
    var inCityFlag=true
    private var initCenterFlag = true
private var bitmap: BitmapDescriptor?=null
    var mCity: String =""
    /**
     * Set from the single location fix and handed to the list adapter built there.
     */
    lateinit var latLng: LatLng
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view only works if the activity's lifecycle is passed on to it, which is why
        // onResume, onPause and onDestroy below forward their calls as well.
        binding.mMap.onCreate(savedInstanceState)

    }
    /**
     * The list backing both search modes: onRefresh clears it, and onPoiSearched appends each
     * returned page to it.
     */
    val listBean = ArrayList<PoiItemV2>()
    /**
     * A 1-based page number that is reset to 1 on refresh and raised by one on load-more;
     * onPoiSearched reads it to decide whether to preselect the first row.
     */
    var page: Int = 1
    override fun iniView() {
        hideParentSoftKeyborad(R.id.recycler)
        amap = binding.mMap.getMap()
        amap.setOnCameraChangeListener(this);
        initLocation()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                // Each edit replaces the refresh layout's listener with this keyword version and
                // starts a refresh, so whichever of this and onCameraChangeFinish ran last decides
                // what a pull or load-more searches for.
                binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        scopeNetLife {
                            page = 1
                            listBean.clear()
                            doSearchQuery(page)
                        }
                    }
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        page += 1
                        doSearchQuery(page)
                    }
                })
                binding.smartRefreshLayout.autoRefresh()
            }
        })

    }


    private fun getAddress(latitude: Double, longitude: Double): List<Address> {
        var result: List<Address>?=null
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            result = geocoder.getFromLocation(latitude, longitude, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result!!
    }
    override fun onClick() {
        binding.btnCancel.onClick {
            finish()
        }
        binding.btnConfirm.onClick {
            hideKeyboard(this,binding.btnConfirm)
            // Only the first checked position is sent; if nothing is checked, the screen closes
            // without posting an event.
            val checkedPosition = binding.recycler.bindingAdapter.checkedPosition
            if (checkedPosition.isNotEmpty()) {
                sendEvent(binding.recycler.bindingAdapter.getModel<PoiItemV2>(checkedPosition[0]),"tag_select_location")
            }
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        binding.mMap.onResume()

    }

    override fun onPause() {
        super.onPause()
        binding.mMap.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mMap.onDestroy()
        mLocationClient.onDestroy()
    }

    private fun initLocation() {
        //初始化定位
        mLocationClient = AMapLocationClient(this)
        //设置定位回调监听
        mLocationListener = AMapLocationListener { amapLocation ->
            if (amapLocation != null) {
                // The option set below asks for a single fix, so this builds the adapter and moves
                // the camera once, to target the fix at zoom 18 with no tilt or bearing.
                latLng = LatLng(amapLocation.latitude, amapLocation.longitude);
                val adapter = binding.recycler.locationList(latLng)
                adapter.onClick(R.id.rl){
                    // Row clicks select the tapped item through the adapter's checked state, which
                    // the confirm button later reads.
                    adapter.setChecked(modelPosition,true)

                }
                adapter.models = listBean
                val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoomLevel, 0f, 0f))
                amap.moveCamera(update)
            }
        }
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener)
        mLocationOption = AMapLocationClientOption()
        //高精度模式：同时使用网络定位和GPS定位,优先返回最高精度的定位结果,以及对应的地址描述信息
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置为低功耗模式，覆盖上面的高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        // Asks the location service to include an address description with the fix.
        mLocationOption.isNeedAddress = true;
        //设置模拟位置
        mLocationOption.isMockEnable = true;
        //只获取一次定位结果
        mLocationOption.isOnceLocation = true;
        mLocationClient.setLocationOption(mLocationOption)
        //开启定位
        mLocationClient.startLocation()
    }

    protected fun doSearchQuery(currentPage: Int) {
        // Searches by keyword with an empty type filter, limited to the city returned by
        // getUser_city.
        val query = PoiSearchV2.Query(keyWord, "", getUser_city(this))
        query.pageSize = 20// 设置每页最多返回多少条poiItem
        // Page numbers are 1-based; with 20 results per page, page 3 asks for results 41 to 60.
        query.pageNum = currentPage
        val poiSearch = PoiSearchV2(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onPoiItemSearched(item: PoiItemV2?, resultCode: Int) {
    }

    override fun onPoiSearched(result: PoiResultV2?, resultCode: Int) {
        // Both refresh and load-more end up here, so both indicators are stopped whichever one
        // started the search.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // Results are always appended, so a fresh search relies on onRefresh having cleared the
        // list first. A failed search (a code other than 1000, with no result) adds nothing.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) result?.pois?.let { listBean.addAll(it) }
        binding.recycler.bindingAdapter.notifyDataSetChanged()
        // After a refresh the first row is preselected, so confirming without tapping still
        // returns the nearest or best match.
        if (page==1){
            binding.recycler.bindingAdapter.setChecked(0,true)
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    lateinit var centerLatLng :LatLng
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // The centre is kept in a field so that load-more pages search around the same point as
        // the refresh that began them.
        centerLatLng = cameraPosition?.target!!
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                scopeNetLife {
                    page = 1
                    listBean.clear()
                    doSearchQueryRound(centerLatLng,page)
                }
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                doSearchQueryRound(centerLatLng,page)
            }
        })
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 搜索poi
     */
    fun doSearchQueryRound(latLng: LatLng, currentPage: Int) {
        // An empty keyword combined with the bound set below returns any kind of point of interest
        // around the given centre rather than matches for a word.
        val query = PoiSearchV2.Query("", "", getUser_city(this))
        query.pageSize = 20// 设置每页最多返回多少条poiItem
        query.pageNum = currentPage
        val poiSearch = PoiSearchV2(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // Limits results to a circle with a 1000 m radius around the map centre, so moving the map
        // by a few kilometres gives a wholly new list.
        poiSearch.bound = PoiSearchV2.SearchBound(
            LatLonPoint(latLng.latitude,latLng.longitude),
            1000
        )
        poiSearch.searchPOIAsyn()
    }

}
