/*
 * Keeps app-wide helpers around one SharedPreferences file: the chosen region, the language, the
 * logged-in account and the user's own coordinates, each read with a fallback when its key is
 * absent. Readers mostly ask checkPrefContent whether a key exists, then read it with
 * getPrefContent. saveContextMyRegions and saveContextLoginUsersAccount must run first for those
 * readers to return stored values. Location reads chain: the user's own point falls back to the
 * region's point, which falls back to (0,0). typeApp sorts the package name into a numeric kind
 * that drives the store link, the display name and the how-to page, and the rest covers network
 * state, dialog sizing, dp conversion and location permissions.
 */
package vn.elvivik.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.model.LatLng
import java.net.Inet4Address
import java.net.NetworkInterface
import vn.elvivik.R
import vn.elvivik.module.app.response.LBRegionsResponse
import vn.elvivik.module.users.response.LBUsersAccountResponse

/**
 * Holds no fields, so the single shared instance in the companion serves every caller; instance
 * and companion methods reach each other through getMInstance.
 */
class LBCommonUtil {

    fun isConnectToNetwork(context: Context?): Boolean {
        // A null context leaves the manager null, and the !! below then throws rather than
        // reporting offline.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager!!.activeNetworkInfo
        // Only an active network that is also connected counts; no active network returns false.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Makes a dialog size to its content; a dialog with no window is left untouched.
     */
    fun doKeepDialog(dialog: Dialog) {
        if (null == dialog.window) {
            return
        }
        val lp = WindowManager.LayoutParams()
        // Copies the current attributes first so gravity, flags and the rest survive and only
        // width and height change; assigning the object back is what applies it.
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
    }

    fun isVietnamese(context: Context?): Boolean {
        var isVietnamese = false
        // Compares with the stored language code, which myLanguageCode defaults to "en", so
        // nothing counts as Vietnamese until "vn" is saved.
        if (myLanguageCode(context).equals("vn")) {
            isVietnamese = true
        }
        return isVietnamese
    }

    /**
     * Returns an empty string until a region has been saved.
     */
    fun myRegionNote(context: Context?): String {
        var code = ""
        if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_NOTE")) {
            code = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_NOTE").toString()
        }
        return code
    }

    fun isShowAround(context: Context?): Boolean {
        // Reads with no presence check; getPrefContent gives an empty string for a missing key or
        // null context, which makes every flag false.
        val regionNote = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_NOTE").toString()
        val hasDes = regionNote.contains("des")
        val hasShop = regionNote.contains("shop")
        val hasRes = regionNote.contains("res")
        val hasHome = regionNote.contains("home")
        val hasStop = regionNote.contains("stop")

        // All five markers must appear; these are substring tests, so "des,shop,res,home,stop"
        // gives true, dropping "stop" gives false, and a marker inside a longer word also counts.
        return hasDes && hasShop && hasRes && hasHome && hasStop
    }

    /**
     * Reads any key with an empty-string fallback; a null context throws through the !!.
     */
    fun getContextStringByKey(context: Context?, key: String): String {
        var code = ""
        if (LBCommonUtil.getMInstance().checkPrefContent(context!!, key)) {
            code = LBCommonUtil.getMInstance().getPrefContent(context, key).toString()
        }
        return code
    }

    fun myRegionCode(context: Context?): String {
        // Falls back to "hanoi", the same default getRegionCode and getAppName use.
        var code = "hanoi"
        if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_CODE")) {
            code = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_CODE").toString()
        }
        return code
    }

    /**
     * Writes every region field under its own key; each putString goes through apply, so the
     * values are readable in memory at once while the disk write happens later. Android treats a
     * null value passed to putString as a removal, so a null field leaves its key absent and the
     * matching reader falls back.
     */
    fun saveContextMyRegions(context: Context?, myRegions: LBRegionsResponse) {
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_CODE", myRegions.code)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_LIST_SUB", myRegions.listSub)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_NOTE", myRegions.note)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_NAME", myRegions.name)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_PARENT_CODE", myRegions.parentCode)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_LATITUDE", myRegions.latitude)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_LONGITUDE", myRegions.longitude)
        LBCommonUtil.getMInstance().savePrefContent(context, "DF_REGION_HOST_ICON_URL", myRegions.hostIconUrl)
    }


    fun myLanguageCode(context: Context?): String {
        // Returns "en" until a language code has been saved under DF_LANGUAGE_CODE.
        var code = "en"
        if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_LANGUAGE_CODE")) {
            code = LBCommonUtil.getMInstance().getPrefContent(context, "DF_LANGUAGE_CODE").toString()
        }
        return code
    }

    /**
     * The presence test behind every fallback here; it throws on a null context instead of
     * returning false.
     */
    fun checkPrefContent(context: Context?, key: String): Boolean {
        val sharedPreferences = context?.getSharedPreferences(PREF_SAVE_NAME, Context.MODE_PRIVATE)
        return sharedPreferences!!.contains(key)
    }

    /**
     * Uses apply, so a read right after sees the new value, while persistence to disk is
     * asynchronous.
     */
    fun savePrefContent(context: Context?, key: String, value: String?) {
        val sharedPreferences = context?.getSharedPreferences(PREF_SAVE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    /**
     * Declared nullable, but returns an empty string for a missing key or a null context, so
     * callers' !! and toString never meet null from here.
     */
    fun getPrefContent(context: Context?, key: String): String? {
        var content = ""
        val sharedPreferences = context?.getSharedPreferences(PREF_SAVE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            content = sharedPreferences.getString(key, "")!!
        }
        return content
    }

    /**
     * Uses commit, so the removal is written to disk before returning, unlike savePrefContent's
     * apply.
     */
    fun removePrefContent(context: Context?, key: String) {
        val pref = context!!.getSharedPreferences(PREF_SAVE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.remove(key)
        editor.commit()
    }

    companion object {
        /**
         * Exposed as a static field for Java callers as well as through getMInstance.
         */
        @JvmField
        val mInstance = LBCommonUtil()

        fun getMInstance(): LBCommonUtil {
            return mInstance
        }

        /**
         * The one preferences file that every key in this class lives in.
         */
        const val PREF_SAVE_NAME = "Longbalan"
        const val REQUEST_CODE_ACCESS_STORAGE = 1
        const val PERMISSION_ID = 44

        private const val REQUEST_CODE_ACCESS_LOCATION = 123

        fun getDistanceKMString(distance: Float): String {
            val distanceValue = (distance / 1000)
            // Always a decimal point, whatever the device locale (a trip header is split on commas).
            // 1500 gives "1.50KM".
            val df = String.format(java.util.Locale.ROOT, "%.2f", distanceValue)
            return "$df" + "KM"
        }

        fun convertDpToInt(context: Context?, numberValue: Float): Int {
            // Multiplies by the screen density and truncates: 10 dp at density 1.5 gives 15, and
            // 16 dp at 2.625 gives 42.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, numberValue, context!!.resources.displayMetrics).toInt()
        }

        fun getRegionsLocation(context: Context?): LatLng {
            var regionLocation = LatLng(0.0, 0.0)
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_LATITUDE")) {
                val regionLatitude = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_LATITUDE")!!.toDouble()
                val regionLongitude = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_LONGITUDE")!!.toDouble()
                regionLocation = LatLng(regionLatitude, regionLongitude)
            }
            return regionLocation
        }

        fun getMyLocation(context: Context?): LatLng {
            // The user's own point wins; without it, getRegionsLocation supplies the region point
            // or (0,0).
            var myLocation = LatLng(0.0, 0.0)
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_MY_LATITUDE")) {
                val myLatitude = LBCommonUtil.getMInstance().getPrefContent(context, "DF_MY_LATITUDE")!!.toDouble()
                val myLongitude = LBCommonUtil.getMInstance().getPrefContent(context, "DF_MY_LONGITUDE")!!.toDouble()
                myLocation = LatLng(myLatitude, myLongitude)
            } else {
                myLocation = LBCommonUtil.getRegionsLocation(context)
            }
            return myLocation
        }

        fun getDefaultLocation(context: Context?): LatLng {
            val regionLocation: LatLng = LBCommonUtil.getRegionsLocation(context)
            val myLocation: LatLng = LBCommonUtil.getMyLocation(context)
            var defaultLocation = myLocation

            // With no own location saved, myLocation equals regionLocation and the distance is 0,
            // so the region point comes back anyway. A raw distance of 120000 becomes 120 here,
            // which exceeds 80, so the region is used.
            val distanceFromRegionToMyLocation = LBLocationsUtil.calculateDistanceByLocation(regionLocation, myLocation) / 1000

            // Farther than 80 km from the region: fall back to the region's location
            if (distanceFromRegionToMyLocation > 80f) {
                defaultLocation = regionLocation
            }
            return defaultLocation
        }

        fun getDistanceFromRegionToMyLocation(context: Context?): Float {
            val regionLocation: LatLng = LBCommonUtil.getRegionsLocation(context)
            val myLocation: LatLng = LBCommonUtil.getMyLocation(context)

            // Same value getDefaultLocation tests, scaled by 1000; it is 0 whenever no own
            // location is stored.
            return LBLocationsUtil.calculateDistanceByLocation(regionLocation, myLocation) / 1000
        }

        fun getRegionName(context: Context?): String {
            // Falls back to "Hanoi" until a region name is saved.
            var name = "Hanoi"
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_NAME")) {
                name = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_NAME").toString()
            }
            return name
        }

        fun getRegionCode(context: Context?): String {
            var code = "hanoi"
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_CODE")) {
                code = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_CODE").toString()
            }
            return code
        }

        fun getUrlGooglePlayByAppId(context: Context?): String {
            // Starts from a default link that kinds 0 and unmatched kind-3 ids keep.
            var urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.lbtravelapp"
            val typeApp = LBCommonUtil.typeApp(context)
            when (typeApp) {
                1 -> urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik"
                2 -> urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.vietnam"
                3 -> {
                    // Substring tests run in order hanoi, lbtravelapp, danang, saigon, and the
                    // first match wins.
                    if (LBPhoneUtil.getMInstance().getPackageName(context!!).toString().contains("hanoi")) {
                        urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.hanoi"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context).toString().contains("lbtravelapp")) {
                        urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.lbtravelapp"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context).toString().contains("danang")) {
                        urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.danang"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.toString().contains("saigon")) {
                        urlGooglePlay = "https://play.google.com/store/apps/details?id=vn.elvivik.saigon"
                    }
                }
            }
            return urlGooglePlay
        }

        fun getAppId(context: Context?): String {
            // Throws if the package name comes back null.
            val myAppId: String? = LBPhoneUtil.getMInstance().getPackageName(context!!)
            return myAppId!!.toString()
        }

        fun getIp(context: Context?): String {
            var ip = ""
            // A value stored under DF_IP wins; otherwise the live lookup runs each call, and its
            // result is not saved here.
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_IP")) {
                ip = LBCommonUtil.getMInstance().getPrefContent(context, "DF_IP").toString()
            } else {
                ip = LBCommonUtil.getIpv4HostAddress()
            }

            return ip
        }

        fun getIpv4HostAddress(): String {
            // The return inside the lambda leaves the whole function, so the result is the first
            // non-loopback IPv4 address of the first interface, in enumeration order, that has
            // one; no match gives an empty string.
            NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
                networkInterface.inetAddresses?.toList()?.find {
                    !it.isLoopbackAddress && it is Inet4Address
                }?.let {
                    return it.hostAddress
                }
            }
            return ""
        }

        fun getAppNameByAppId(context: Context?): String {
            // The string resource is the fallback for kind 0 and for kind-3 ids matching none of
            // the city words.
            var appName = context!!.resources.getString(R.string.app_name)
            val typeApp = LBCommonUtil.typeApp(context)
            when (typeApp) {
                1 -> appName = "Travel 360"
                2 -> appName = "Vietnam 360"
                3 -> {
                    if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("hanoi")) {
                        appName = "Hanoi 360"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("lbtravelapp")) {
                        // The lbtravelapp id gets the same display name as the hanoi id.
                        appName = "Hanoi 360"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("danang")) {
                        appName = "Da Nang 360"
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("saigon")) {
                        appName = "Saigon 360"
                    }
                }
            }
            return appName
        }

        fun getUrlHowToUseByAppId(context: Context?): String {
            // The language is settled first, so every branch below only picks the folder and keeps
            // the English or Vietnamese variant.
            var urlHowToUse = "http://howto.example/web/travel360/index.html"
            val isVietnamese = LBCommonUtil.getMInstance().isVietnamese(context)
            if (isVietnamese) {
                urlHowToUse = "http://howto.example/web/travel360/vn/index.html"
            }

            // Kind 1 repeats the default, and kind 0 or an unmatched kind-3 id keeps it.
            val typeApp = LBCommonUtil.typeApp(context)
            when (typeApp) {
                1 -> {
                    urlHowToUse = "http://howto.example/web/travel360/index.html"
                    if (isVietnamese) {
                        urlHowToUse = "http://howto.example/web/travel360/vn/index.html"
                    }
                }
                2 -> {
                    urlHowToUse = "http://howto.example/web/vietnam360/index.html"
                    if (isVietnamese) {
                        urlHowToUse = "http://howto.example/web/vietnam360/vn/index.html"
                    }
                }
                3 -> {
                    if (LBPhoneUtil.getMInstance().getPackageName(context!!)!!.contains("hanoi")) {
                        urlHowToUse = "http://howto.example/web/hanoi360/index.html"
                        if (isVietnamese) {
                            urlHowToUse = "http://howto.example/web/hanoi360/vn/index.html"
                        }
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("lbtravelapp")) {
                        urlHowToUse = "http://howto.example/web/hanoi360/index.html"
                        if (isVietnamese) {
                            urlHowToUse = "http://howto.example/web/hanoi360/vn/index.html"
                        }
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("danang")) {
                        urlHowToUse = "http://howto.example/web/danang360/index.html"
                        if (isVietnamese) {
                            urlHowToUse = "http://howto.example/web/danang360/vn/index.html"
                        }
                    } else if (LBPhoneUtil.getMInstance().getPackageName(context)!!.contains("saigon")) {
                        urlHowToUse = "http://howto.example/web/saigon360/index.html"
                        if (isVietnamese) {
                            urlHowToUse = "http://howto.example/web/saigon360/vn/index.html"
                        }
                    }
                }
            }

            return urlHowToUse
        }

        /**
         * Returns the stored region code rather than a display name, with the same "hanoi"
         * fallback as getRegionCode.
         */
        fun getAppName(context: Context?): String {
            var appName = "hanoi"
            if (LBCommonUtil.getMInstance().checkPrefContent(context!!, "DF_REGION_CODE")) {
                appName = LBCommonUtil.getMInstance().getPrefContent(context, "DF_REGION_CODE").toString()
            }
            return appName
        }

        /**
         * Thông tin dang nhập
         */
        fun isAuthenticate(context: Context?): Boolean {
            // The presence of the user-name key is the login flag; saveContextLoginUsersAccount
            // sets it and removeContextLoginUsersAccount clears it.
            return LBCommonUtil.getMInstance().checkPrefContent(context, "DF_LOGIN_USER_NAME")
        }

        fun isMemberActive(context: Context?): Boolean {
            var isActive = false
            if (LBCommonUtil.isAuthenticate(context)) {
                // Assumes the point key was saved with the user name; an absent one reads as an
                // empty string and toInt throws.
                val myPoint = LBCommonUtil.getMInstance().getPrefContent(context!!, "DF_LOGIN_POINT")!!.toInt()
                // A point total of 1000 or more counts as active: 1000 gives true, 999 gives
                // false.
                if (myPoint > 999) {
                    isActive = true
                }
            }
            return isActive
        }

        /**
         * Returns 0 when nobody is logged in.
         */
        fun getUsersPoint(context: Context?): Int {
            var userPoint = 0
            if (LBCommonUtil.isAuthenticate(context)) {
                userPoint = LBCommonUtil.getMInstance().getPrefContent(context!!, "DF_LOGIN_POINT")!!.toInt()
            }
            return userPoint
        }

        /**
         * Returns null, not an empty string, when nobody is logged in.
         */
        fun getLoginUserName(context: Context?): String? {
            var name: String? = null
            if (LBCommonUtil.isAuthenticate(context)) {
                name = LBCommonUtil.getMInstance().getPrefContent(context!!, "DF_LOGIN_USER_NAME").toString()
            }
            return name
        }

        fun openAppSettings(activity: Activity) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // Starts the settings screen only when some activity resolves the intent, so no
            // ActivityNotFoundException is thrown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        /**
         * Requires both coarse and fine location; either one missing gives false.
         */
        fun checkPermisionLocation(activity: Activity): Boolean {
            return ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        }

        /**
         * Asks only for fine location, and only when it is not yet granted; the answer comes to
         * the activity's onRequestPermissionsResult with the private request code.
         */
        fun requestPermissionsLocation(activity: Activity) {
            if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LBCommonUtil.REQUEST_CODE_ACCESS_LOCATION
                )
            }
        }

        fun saveContextLoginUsersAccount(context: Context?, objUsersAccount: LBUsersAccountResponse) {
            LBCommonUtil.getMInstance().savePrefContent(context, "DF_LOGIN_USER_NAME", objUsersAccount.userName)
            LBCommonUtil.getMInstance().savePrefContent(context, "DF_LOGIN_FULL_NAME", objUsersAccount.fullname)
            // The point is stored as text, which isMemberActive and getUsersPoint parse back with
            // toInt.
            LBCommonUtil.getMInstance().savePrefContent(context, "DF_LOGIN_POINT", objUsersAccount.point.toString())
        }

        /**
         * Each removal is committed synchronously; once the user-name key is gone, isAuthenticate
         * returns false.
         */
        fun removeContextLoginUsersAccount(context: Context?) {
            LBCommonUtil.getMInstance().removePrefContent(context, "DF_LOGIN_USER_NAME")
            LBCommonUtil.getMInstance().removePrefContent(context, "DF_LOGIN_FULL_NAME")
            LBCommonUtil.getMInstance().removePrefContent(context, "DF_LOGIN_POINT")
        }

        /**
         * 1 = Travel 360, 2 = Vietnam 360, 3 = city apps (Hanoi, Da Nang, Saigon), 0 = other.
         */
        fun typeApp(context: Context?): Int {
            // Kind 0 is what any package name matching no rule below gets.
            var type = 0
            val myAppId: String? = LBPhoneUtil.getMInstance().getPackageName(context!!)
            // Kinds 1 and 2 need exact package names, staging and developer variants included, and
            // are tested before the substring rule.
            if (myAppId == "vn.elvivik" || myAppId == "vn.elvivik.staging" || myAppId == "vn.elvivik.developer") {
                type = 1
            } else if (myAppId == "vn.elvivik.vietnam" || myAppId == "vn.elvivik.vietnam.staging" || myAppId == "vn.elvivik.vietnam.developer") {
                type = 2
            } else if (myAppId!!.contains("hanoi") || myAppId.contains("danang") || myAppId.contains("saigon") || myAppId.contains("lbtravelapp")) {
                type = 3
            }
            return type
        }

    }
}
