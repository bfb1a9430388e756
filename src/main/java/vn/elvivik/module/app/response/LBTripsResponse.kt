/*
 * Holds a trip summary as decoded by Gson, each property bound to a snake_case JSON key through
 * @SerializedName, and converts it to and from LBTripsParcelable. Raw code fields such as
 * category, transport or regionRange sit beside server-supplied display names such as categoryName
 * and transportName, and nothing here derives one from the other. Both converters ignore the
 * receiver and copy field by field, so the class, both methods and the parcelable's constructor
 * must list the same properties. The no-argument constructor lets Gson keep the declared defaults
 * for keys missing from the JSON.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBTripsResponse {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("user_name")
    var userName: String? = null
    @SerializedName("region_code")
    var regionCode: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("short_content")
    var shortContent: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("note")
    var note: String? = null
    /**
     * Non-null with a default of 0, so a trip whose JSON has no total_day reads as 0 days.
     */
    @SerializedName("total_day")
    var totalDay: Int = 0
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("video_url")
    var videoUrl: String? = null
    @SerializedName("vr_url")
    var vrUrl: String? = null
    /**
     * Stored as a single string, like the other region fields. No lookup or parsing of the region
     * is done in this class.
     */
    @SerializedName("from_region")
    var fromRegion: String? = null                      //Điểm bắt đầu
    /**
     * Despite its list-like name, this is one nullable String. Any splitting into separate regions
     * is up to the caller.
     */
    @SerializedName("to_region_list")
    var toRegionList: String? = null                    //Điểm đến
    @SerializedName("region_range")
    var regionRange: String? = null
    @SerializedName("category")
    var category: String? = null
    @SerializedName("type_guest")
    var typeGuest: String? = null
    @SerializedName("transport")
    var transport: String? = null
    @SerializedName("time_range")
    var timeRange: String? = null
    @SerializedName("day_range")
    var dayRange: String? = null
    @SerializedName("month_range")
    var monthRange: String? = null
    /**
     * An Int that defaults to 0, so a 0 can't be told apart from a missing number_star key.
     */
    @SerializedName("number_star")
    var numberStar: Int = 0
    /**
     * A Float with default 0.0f. A missing prices key leaves 0.0f, which can't be told apart from
     * a real zero.
     */
    @SerializedName("prices")
    var prices: Float = 0.0f
    /**
     * Creation and update dates stay raw strings, with no parsing or format check here.
     */
    @SerializedName("create_date")
    var createDate: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    /**
     * A numeric status that defaults to 0. This class never interprets its values.
     */
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("region_name")
    var regionName: String? = null
    @SerializedName("from_region_name")
    var fromRegionName: String? = null
    @SerializedName("to_region_list_name")
    var toRegionListName: String? = null
    @SerializedName("region_range_name")
    var regionRangeName: String? = null
    @SerializedName("category_name")
    var categoryName: String? = null
    @SerializedName("type_guest_name")
    var typeGuestName: String? = null
    @SerializedName("transport_name")
    var transportName: String? = null
    @SerializedName("time_range_name")
    var timeRangeName: String? = null
    @SerializedName("day_range_name")
    var dayRangeName: String? = null
    @SerializedName("month_range_name")
    var monthRangeName: String? = null
    /**
     * The host media URLs are separate from the trip's own imageUrl, videoUrl and vrUrl. Both
     * converters carry them through unchanged.
     */
    @SerializedName("host_image_url")
    var hostImageUrl: String? = null
    @SerializedName("host_video_url")
    var hostVideoUrl: String? = null
    @SerializedName("host_vr_url")
    var hostVrUrl: String? = null

    /**
     * Reads only obj, never this, so the result depends on the argument alone. All 38 properties
     * go by name to the LBTripsParcelable constructor, and any one left off here is lost on the
     * way to a parcelable.
     */
    fun convertParcelable(obj: LBTripsResponse): LBTripsParcelable {
        return LBTripsParcelable(code = obj.code, userName = obj.userName, regionCode = obj.regionCode, name = obj.name, shortContent = obj.shortContent, content = obj.content, note = obj.note, totalDay = obj.totalDay, imageUrl = obj.imageUrl, videoUrl = obj.videoUrl, vrUrl = obj.vrUrl, fromRegion = obj.fromRegion, toRegionList = obj.toRegionList, regionRange = obj.regionRange, category = obj.category, typeGuest = obj.typeGuest, transport = obj.transport, timeRange = obj.timeRange, dayRange = obj.dayRange, monthRange = obj.monthRange, numberStar = obj.numberStar, prices = obj.prices, createDate = obj.createDate, updateDate = obj.updateDate, status = obj.status, regionName = obj.regionName, fromRegionName = obj.fromRegionName, toRegionListName = obj.toRegionListName, regionRangeName = obj.regionRangeName, categoryName = obj.categoryName, typeGuestName = obj.typeGuestName, transportName = obj.transportName, timeRangeName = obj.timeRangeName, dayRangeName = obj.dayRangeName, monthRangeName = obj.monthRangeName, hostImageUrl = obj.hostImageUrl, hostVideoUrl = obj.hostVideoUrl, hostVrUrl = obj.hostVrUrl)
    }

    /**
     * Inverse of convertParcelable. It starts from a new instance with defaults, then overwrites
     * each of the 38 properties from objParcelable, so nothing of the receiver reaches the result.
     * A property skipped here keeps its default (null or 0) after a round trip.
     */
    fun convertResponse(objParcelable: LBTripsParcelable): LBTripsResponse {
        val obj = LBTripsResponse()
        obj.code = objParcelable.code
        obj.userName = objParcelable.userName
        obj.regionCode = objParcelable.regionCode
        obj.name = objParcelable.name
        obj.shortContent = objParcelable.shortContent
        obj.content = objParcelable.content
        obj.note = objParcelable.note
        obj.totalDay = objParcelable.totalDay
        obj.imageUrl = objParcelable.imageUrl
        obj.videoUrl = objParcelable.videoUrl
        obj.vrUrl = objParcelable.vrUrl
        obj.fromRegion = objParcelable.fromRegion
        obj.toRegionList = objParcelable.toRegionList
        obj.regionRange = objParcelable.regionRange
        obj.category = objParcelable.category
        obj.typeGuest = objParcelable.typeGuest
        obj.transport = objParcelable.transport
        obj.timeRange = objParcelable.timeRange
        obj.dayRange = objParcelable.dayRange
        obj.monthRange = objParcelable.monthRange
        obj.numberStar = objParcelable.numberStar
        obj.prices = objParcelable.prices
        obj.createDate = objParcelable.createDate
        obj.updateDate = objParcelable.updateDate
        obj.status = objParcelable.status
        obj.regionName = objParcelable.regionName
        obj.fromRegionName = objParcelable.fromRegionName
        obj.toRegionListName = objParcelable.toRegionListName
        obj.regionRangeName = objParcelable.regionRangeName
        obj.categoryName = objParcelable.categoryName
        obj.typeGuestName = objParcelable.typeGuestName
        obj.transportName = objParcelable.transportName
        obj.timeRangeName = objParcelable.timeRangeName
        obj.dayRangeName = objParcelable.dayRangeName
        obj.monthRangeName = objParcelable.monthRangeName
        obj.hostImageUrl = objParcelable.hostImageUrl
        obj.hostVideoUrl = objParcelable.hostVideoUrl
        obj.hostVrUrl = objParcelable.hostVrUrl
        return obj
    }
}
