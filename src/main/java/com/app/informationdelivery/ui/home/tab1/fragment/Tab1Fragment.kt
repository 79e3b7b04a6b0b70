/*
 * Shows a home tab of dynamics either as a paged list or as titled markers on an AMap map, chosen
 * by a stored show type where "1" means list and "2" means map. iniView applies that choice, reads
 * stored coordinates, asks for location permission and starts both the list refresh and the marker
 * request. The fields type, addressDetail, curLat and curLon are read by both network requests.
 * They are written by the location fix, the city picker, the date picker and the geocode result. A
 * city pick runs an asynchronous geocode, and onGeocodeSearched then moves the camera and reloads
 * both the list and the markers.
 */
package com.app.informationdelivery.ui.home.tab1.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.app.informationdelivery.R
import com.app.informationdelivery.common.selectDateType
import com.app.informationdelivery.databinding.FragmentTab1Binding
import com.app.informationdelivery.ext.getCur_show_type
import com.app.informationdelivery.ext.getUser_category_id
import com.app.informationdelivery.ext.getUser_category_name
import com.app.informationdelivery.ext.getUser_city
import com.app.informationdelivery.ext.getUser_province
import com.app.informationdelivery.ext.setCur_show_type
import com.app.informationdelivery.ext.setUser_area
import com.app.informationdelivery.ext.setUser_city
import com.app.informationdelivery.ext.setUser_province
import com.app.informationdelivery.ui.home.adpter.MyInfoWindowAdapter
import com.app.informationdelivery.ui.home.adpter.dynamicHomeList
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab1.activity.SearchAct
import com.app.informationdelivery.ui.home.tab1.activity.SpecialAct
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.hjq.permissions.XXPermissions
import com.elvora.api.ditudongtailist
import com.elvora.api.zhuantidongtailist
import com.elvora.base.BaseFragment
import com.elvora.bean.DataListBean
import com.elvora.extension.commonDialog
import com.elvora.extension.getUser_latitude
import com.elvora.extension.getUser_longitude
import com.elvora.extension.gone
import com.elvora.extension.hasLocationPermission
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.setUser_latitude
import com.elvora.extension.setUser_longitude
import com.elvora.extension.start
import com.elvora.extension.visible
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

//热门城市
lateinit var hotCities: ArrayList<HotCity>

/**
 * Registers as listener for POI search, camera changes and geocoding, but only the forward-geocode
 * result has a body; the other callbacks do nothing.
 */
class Tab1Fragment : BaseFragment<FragmentTab1Binding>(), PoiSearchV2.OnPoiSearchListener,
    AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {


    // Never changes, so every list request asks for page 0 and the hasMore check compares
    // totalPage against 0.
    val index = 0
    // Holds the latest list page, replaced on each refresh before it is handed to addData.
    lateinit var listBean: ArrayList<DataListBean>
    lateinit var mLocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption
    lateinit var mLocationListener: AMapLocationListener

    // Time filter sent with the list request: "0" all, "1" last week, "2" last month, as set by
    // the date picker.
    var type = "0" //全部

    // City name used as the address filter by both the list and the map request; it comes from the
    // stored city, a location fix or the city picker.
    var addressDetail = ""

    // Coordinates kept as strings because they go straight into the map request; they start from
    // stored values and are replaced by a location fix or a geocode result.
    private var curLat = ""
    private var curLon = ""

    //缩放比例
    private val zoomLevel = 18f

    //地图
    private lateinit var amap: AMap
    // Assigned only when the map request succeeds, and read by addMapMarker right after.
    private lateinit var mapListBean: ArrayList<DataListBean>
    // Receives every marker that addMapMarker creates.
    private val markerList: ArrayList<Marker> = ArrayList()

    //获取经纬度
    lateinit var geocoderSearch: GeocodeSearch

    // Inflates with the fragment's own inflater and ignores container, so the view is not attached
    // here.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTab1Binding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs the fragment lifecycle forwarded to it: onCreate here with the saved
        // state, then onResume, onPause and onDestroy below.
        binding.map.onCreate(savedInstanceState)
    }

    override fun iniView() {
        // Any stored value other than "1" or "2" leaves the visibility set by the layout.
        when (getCur_show_type(requireActivity())) {
            "2" -> {
                binding.map.visible()
                binding.tvMapDescribe.visible()
                binding.stateLayout.gone()
            }
            "1" -> {
                binding.map.gone()
                binding.tvMapDescribe.gone()
                binding.stateLayout.visible()
            }
        }
        // Both listeners are registered before any location fix or geocode can report back, since
        // those callbacks use amap and the result handler.
        amap = binding.map.map
        amap.setOnCameraChangeListener(this)
        geocoderSearch = GeocodeSearch(requireContext())
        geocoderSearch.setOnGeocodeSearchListener(this)
        // Stored coordinates are used until a fresh fix arrives, so the first map request below
        // may use the last session's position.
        curLat = getUser_latitude(requireContext())
        curLon = getUser_longitude(requireContext())
        setAMapUI()
        // Without permission a dialog offers the request for coarse and fine location. Granting
        // starts location. A permanent denial shows a message and opens the permission settings
        // page, and any other denial only shows the message. Cancelling never starts location, but
        // the list and map requests below still run with stored values.
        if (!hasLocationPermission(requireContext())) {
            requireContext().commonDialog(
                "开启位置权限",
                "为了不影响您发布动态、获取距离信息,需要您先授予位置权限",
                "取消", "去授权",
                onConfirm = {
                    requireActivity().requestPerm({
                        add(Manifest.permission.ACCESS_COARSE_LOCATION)//位置
                        add(Manifest.permission.ACCESS_FINE_LOCATION)//位置
                    }, { _, _ ->
                        initLocation()
                    }, { permissions, doNotAsk ->
                        if (doNotAsk) {
                            saveSuccessDialog(requireActivity(), "获取位置权限失败")
                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                        } else {
                            saveSuccessDialog(requireContext(), "获取位置权限失败")
                        }
                    })
                })
        } else {
            initLocation()
        }
        // hotCities is top-level, so it is reset here before refilling to avoid duplicate entries
        // when the view is rebuilt.
        hotCities = ArrayList()
        getHotCityData()
        getMapListData()
        binding.btnCategory.text = getUser_category_name(requireContext())
        addressDetail = getUser_city(requireContext())
        binding.tvCity.text = getUser_city(requireContext())
        binding.recycler.dynamicHomeList(1)
        // Runs on pull-down and on every autoRefresh call. It requests the list with page index,
        // the stored category id, the time filter and the city filter.
        binding.refresh.onRefresh {
            //下拉刷新回调, 在此请求网络
            //请求成功后必须调用 addData 方法
            //以便更新页码
            scopeNetLife {
                val bean = zhuantidongtailist(
                    index.toString(),
                    "10",
                    getUser_category_id(requireContext()),
                    type,
                    "", addressDetail
                )
                //假设网络请求结束后获得了最终数据, 请调用 addData 方法添加数据
                listBean = bean.dataList!!
                // The hasMore block also toggles empty state: with no models the empty view shows
                // and the recycler hides. It returns true only in list mode with totalPage above
                // index; for example, totalPage 3 gives true and totalPage 0 gives false.
                addData(listBean, hasMore = {
                    //当下拉刷新执行结束后, 可知道集合数据有没有更多数据
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.stateLayout.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    //返回 true 表示有更多数据, 反之无更多数据
                    getCur_show_type(requireActivity()) == "1" && bean.totalPage > index
                })

            }
        }.autoRefresh()
    }

    /**
     * 地图列表
     */
    private fun getMapListData() {
        binding.apply {
            scopeNetLife {
                // Sends category, show type, coordinates and city. A result of "0" replaces the
                // data, clears all existing markers with amap.clear and draws new ones; any other
                // result shows resultNote as a toast.
                val bean = ditudongtailist(
                    getUser_category_id(requireContext()),
                    getCur_show_type(requireActivity()),
                    curLon, curLat, address = addressDetail
                )
                // The map data and markers change only in this branch, so a failed request leaves
                // the previous markers on screen.
                if (bean.result == "0") {
                    mapListBean = bean.dataList!!
                    amap.clear()
                    addMapMarker()
                } else {
                    toast(bean.resultNote.toString())
                }
            }
        }
    }

    //隐藏地图缩放控件
    private fun setAMapUI() {
        amap.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * 设置添加地图标记点
     */
    private fun addMapMarker() {
        // Coordinates come back as values that are stringified and parsed, so a non-numeric
        // latitude or longitude throws NumberFormatException. Each marker keeps the item id as its
        // snippet and the whole item as its object.
        amap.setInfoWindowAdapter(MyInfoWindowAdapter(requireContext()))
        for (i in 0 until mapListBean.size) {

            val latLng = LatLng(
                mapListBean[i].latitude.toString().toDouble(),
                mapListBean[i].longitude.toString().toDouble()
            )
            val marker =
                amap.addMarker(
                    MarkerOptions().position(latLng).snippet(
                        mapListBean[i].id
                    ).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            getMyBitmap(mapListBean[i].title.toString())
                        )
                    )
                )
            markerList.add(marker!!)
            marker.setObject(mapListBean[i])
        }

        // 标记点击事件
        amap.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            // Returning true consumes the click, so the detail screen opens with the marker's
            // snippet id as the "id" extra.
            override fun onMarkerClick(marker: Marker?): Boolean {

                start<DynamicDetailAct> {
                    putExtra("id", marker?.snippet)
                }
                return true
            }
        })

    }

    // Inflates layout_mymarker without a parent and sets its text label to the given value.
    protected fun getMyView(pm_val: String): View {
        val mView = this.layoutInflater.inflate(R.layout.layout_mymarker, null)
        val pm_tv = mView.findViewById(R.id.marker_tv_val) as TextView
        pm_tv.text = pm_val
        return mView
    }

    // Builds a marker icon from bg_marker with the title drawn on it, using a 45px dark text
    // paint.
    private fun getMyBitmap(pm_value: String): Bitmap {
        val markerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.bg_marker)
        val bm = markerDescriptor.bitmap
        //复制出可修改的bitmap用于绘制文字
        val bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height)
            .copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = 45f
        textPaint.color = resources.getColor(R.color.text_333)
        var data = pm_value
        // Titles over 10 characters are cut and given "..."; a 12-character title becomes its
        // first 10 characters plus "...", 13 characters in all.
        if (data.length > 10) {
            data = data.substring(0, 10) + "..."
        }
        //        自定义bitmap中标记点的坐标
        val x: Float = 17f
        // x and y are the text start and baseline in pixels of the icon bitmap, so long text past
        // the icon width is clipped.
        val y: Float = 80f
        canvas.drawText(data, x, y, textPaint)
        return bitmap
    }

    /**
     * 初始化定位
     */
    fun initLocation() {
        // A client left from an earlier view is released first.
        if (this::mLocationClient.isInitialized) mLocationClient.onDestroy()
        //初始化client
        mLocationClient = AMapLocationClient(requireActivity())
        //设置定位回调
        mLocationListener = AMapLocationListener { aMapLocation ->
            // 回调处理; a failed attempt (non-zero error code) keeps the stored place and the camera
            if (aMapLocation != null && aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                // On success the province, city, district and coordinates are saved to storage
                // first, so the city label below reads the freshly saved value.
                aMapLocation.province.let {
                    setUser_province(requireActivity(), it)
                }
                aMapLocation.city.let {
                    setUser_city(requireActivity(), it)
                }
                aMapLocation.district.let {
                    setUser_area(requireActivity(), it)
                }
                aMapLocation.latitude.let {
                    setUser_latitude(requireActivity(), it.toString())
                }
                aMapLocation.longitude.let {
                    setUser_longitude(requireActivity(), it.toString())
                }

                binding.tvCity.text = getUser_city(requireContext())
                addressDetail = getUser_city(requireContext())

                // Only the fields and camera update here; neither the list nor the markers are
                // reloaded, so the new position is used by the next request.
                curLat = aMapLocation.latitude.toString()
                curLon = aMapLocation.longitude.toString()
                val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                val cameraPosition =
                    CameraPosition(latLng, zoomLevel, 0f, 0f)
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
                // Centres on the fix at zoom level 18 with no tilt and no bearing.
                amap.moveCamera(cameraUpdate)
            }

        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener)
        // setOnceLocation(true) makes the client deliver a single fix. setNeedAddress(true) is
        // what fills the province, city and district read in the callback.
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000)
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true)
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true)
        //单次定位
        mLocationOption.setOnceLocation(true)
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient.startLocation()
    }

    // Eight fixed entries shown as hot cities in the picker, each with a name, a province and a
    // code.
    private fun getHotCityData() {
        hotCities.clear()
        hotCities.add(HotCity("北京", "北京", "101010100"))
        hotCities.add(HotCity("上海", "上海", "101020100"))
        hotCities.add(HotCity("杭州", "浙江", "101210101"))
        hotCities.add(HotCity("南京", "江苏", "101190101"))
        hotCities.add(HotCity("广州", "广东", "101280101"))
        hotCities.add(HotCity("深圳", "广东", "101280601"))
        hotCities.add(HotCity("武汉", "湖北", "101200101"))
        hotCities.add(HotCity("成都", "四川", "101270101"))
    }

    override fun onClick() {


        binding.apply {
            tvSearch.onClick {
                start<SearchAct>()
            }
            tvSpecial.onClick {
                start<SpecialAct>()
            }
            //地图和列表切换
            rlExchange.onClick {
                // The toggle writes the new show type before reloading. Switching to map requests
                // markers, and switching to list triggers the list refresh; an unknown stored
                // value makes the button do nothing.
                when (getCur_show_type(requireActivity())) {
                    "1" -> {//地图
                        map.visible()
                        tvMapDescribe.visible()
                        stateLayout.gone()
                        setCur_show_type(requireActivity(), "2")
                        getMapListData()

                    }
                    "2" -> {//列表
                        map.gone()
                        tvMapDescribe.gone()
                        stateLayout.visible()
                        setCur_show_type(requireActivity(), "1")
                        refresh.autoRefresh()
                    }
                }
            }
            //选择专题分类
            btnCategory.onClick {
                start<CustomRecyclerAct>() {
                    putExtra("type", 9)
                }

            }
            //选择城市
            tvCity.onClick {
                // The picker starts with the stored city and province as the located city, with an
                // empty code.
                CityPicker.from(requireActivity()) //activity或者fragment
                    .enableAnimation(true)
                    .setLocatedCity(
                        LocatedCity(
                            getUser_city(requireContext()),
                            getUser_province(requireContext()),
                            ""
                        )
                    )
                    .setHotCities(hotCities)
                    .setOnPickListener(object : OnPickListener {
                        // The label and city filter change at once, while the coordinates wait for
                        // the asynchronous geocode of the name and city code, which reports to
                        // onGeocodeSearched.
                        override fun onPick(position: Int, data: City) {
                            binding.tvCity.text = data.name
                            addressDetail = data.name
                            //根据地址获取坐标
                            val query = GeocodeQuery(data.name, data.code)
                            geocoderSearch.getFromLocationNameAsyn(query)
                        }

                        override fun onLocate() {
                            // Starts no new fix. After 3000 ms it reports the stored city and
                            // province back to the picker as the located city.
                            Handler().postDelayed({
                                CityPicker.from(requireActivity()).locateComplete(
                                    LocatedCity(
                                        getUser_city(requireContext()),
                                        getUser_province(requireContext()),
                                        "101280601"
                                    ), 132
                                )
                            }, 3000)
                        }

                        override fun onCancel() {

                        }
                    })
                    .show()
            }
            //时间类型
            btnDate.onClick {
                // The chosen value becomes the list's time filter and the button label; only the
                // list is refreshed, not the map markers.
                requireContext().selectDateType(btnDate) {
                    type = it
                    when (type) {
                        "0" -> btnDate.text = "全部"
                        "1" -> btnDate.text = "近一周"
                        "2" -> btnDate.text = "近一月"
                    }
                    refresh.autoRefresh()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    // The isInitialized check is needed because the location client exists only after initLocation
    // ran, which never happens if permission is refused.
    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        if (this::mLocationClient.isInitialized) mLocationClient.onDestroy()
    }

    // POI and camera callbacks are required by the listener interfaces and ignore their input.
    override fun onPoiSearched(poiResultV2: PoiResultV2?, resultCode: Int) {

    }

    override fun onPoiItemSearched(poiItemV2: PoiItemV2?, resultCode: Int) {
    }


    override fun onCameraChange(cameraPosition: CameraPosition?) {


    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {

    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultCode: Int) {
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultCode: Int) {
        // 经度就是 geocodeResult.geocodeAddressList[0].latLonPoint.longitude
        // 纬度就是 geocodeResult.geocodeAddressList[0].latLonPoint.latitude
        if (geocodeResult == null || geocodeResult.geocodeAddressList == null || geocodeResult.geocodeAddressList.isEmpty()) {
            // 未搜索到经纬度时不处理
        } else {
            // Only the first geocode match is used: its point becomes the new request coordinates
            // and the camera centre at zoom 18.
            curLon = geocodeResult.geocodeAddressList[0].latLonPoint.longitude.toString()
            curLat = geocodeResult.geocodeAddressList[0].latLonPoint.latitude.toString()
            val latLng = LatLng(
                geocodeResult.geocodeAddressList[0].latLonPoint.latitude,
                geocodeResult.geocodeAddressList[0].latLonPoint.longitude
            )
            val cameraPosition =
                CameraPosition(latLng, zoomLevel, 0f, 0f)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
            amap.moveCamera(cameraUpdate)
            // This refresh reloads the list, and getMapListData the map markers.
            binding.refresh.autoRefresh()
            getMapListData()
        }
    }


}
