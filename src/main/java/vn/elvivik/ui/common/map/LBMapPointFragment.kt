/*
 * Shows a Google map centred on coordinates passed as string arguments, with a marker that carries
 * the given title and subtitle. onCreate reads the arguments and locale values, and onCreateView
 * inflates the layout and finds the child SupportMapFragment. onViewCreated requests the map
 * asynchronously, and onMapReady stores it and runs setUpMap. Long-pressing the map then adds
 * azure markers with the same title and subtitle.
 */
package vn.elvivik.ui.common.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.utils.LBCommonUtil

class LBMapPointFragment : LBBaseFragment(), OnMapReadyCallback {

    /**
     * This is assigned only in onMapReady; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap

    private var map: SupportMapFragment? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var isVN = false
    private var regionCode: String? = null
    private var languageCode: String? = null

    private fun initView() {
        // The map fragment is looked up through childFragmentManager after inflation, so initView
        // must run after the layout is inflated.
        map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
    }

    private fun initState() {
        this.isVN = LBCommonUtil.mInstance.isVietnamese(this.context)
        this.regionCode = LBCommonUtil.mInstance.myRegionCode(this.context)
        this.languageCode = LBCommonUtil.mInstance.myLanguageCode(this.context)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setUpMap()
    }

    private fun setUpMap() {
        val lat:Double  = latitude!!.toDouble()
        val lon:Double  = longitude!!.toDouble()
        val zoom = 15F
        val location = LatLng(lat, lon)
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom))
        mMap.addMarker(MarkerOptions().position(location).title(title).snippet(subTitle))
        setMapLongClick(mMap)
    }

    private fun setMapLongClick(map: GoogleMap) {
        // The listener reads title and subTitle when each long press happens, so it picks up the
        // values current at that moment.
        val fragment = this
        map.setOnMapLongClickListener { latLng ->
            map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(fragment.title)
                    .snippet(fragment.subTitle)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("DF_TITLE")
            subTitle = it.getString("DF_SUB_TITLE")
            latitude = it.getString("DF_LATITUDE")
            longitude = it.getString("DF_LONGITUDE")
        }

        this.initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_point_fragment, container, false)
        this.initView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getMapAsync calls onMapReady on the main thread once the map is ready, which starts the
        // camera and marker setup.
        map!!.getMapAsync(this)
    }

    companion object {

    }
}
