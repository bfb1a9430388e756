/*
 * Holds one stop of a trip as decoded by Gson from JSON, with each property bound to a snake_case
 * key through @SerializedName, and converts it to and from LBTripsPlaceParcelable. Both converters
 * copy the values field by field and ignore the receiver's own state. Because of that, the
 * property list here, both converter methods and the parcelable's constructor must stay in step.
 * The class has a no-argument constructor, which lets Gson build it and keep the declared defaults
 * for keys missing from the JSON.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBTripsPlaceResponse {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("trip_code")
    var tripCode: String? = null
    @SerializedName("place_type")
    var placeType: String? = null
    /**
     * Each kind of place has its own nullable code field. Nothing here checks that only one of
     * them is set or that the one that is set agrees with placeType.
     */
    @SerializedName("destination_code")
    var destinationCode: String? = null
    @SerializedName("restaurant_code")
    var restaurantCode: String? = null
    @SerializedName("home_code")
    var homeCode: String? = null
    @SerializedName("shop_code")
    var shopCode: String? = null
    @SerializedName("stop_code")
    var stopCode: String? = null
    @SerializedName("transport")
    var transport: String? = null
    /**
     * Declared non-null with 0 as the default, so a missing time_minute_to_go key leaves 0, and a
     * real 0 can't be told apart from an absent value.
     */
    @SerializedName("time_minute_to_go")
    var timeMinuteToGo: Int = 0                            //Thời gian di chuyển đến trạm bằng phút
    /**
     * Same default rule as timeMinuteToGo: a JSON reply without day_number leaves 0.
     */
    @SerializedName("day_number")
    var dayNumber: Int = 0
    /**
     * Start and end times, like updateDate, stay raw strings. No parsing or format check happens
     * here, so consumers must parse them themselves.
     */
    @SerializedName("start_time")
    var startTime: String? = null
    @SerializedName("end_time")
    var endTime: String? = null
    @SerializedName("note")
    var note: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("update_date")
    var updateDate: String? = null
    @SerializedName("place_code")
    var placeCode: String? = null                       //Mã trạm
    @SerializedName("place_name")
    var placeName: String? = null                       //Tên trạm ghé qua
    @SerializedName("place_image_url")
    var placeImageUrl: String? = null                       //Ảnh đại diện trạm ghé qua
    @SerializedName("place_address")
    var placeAddress: String? = null                    //Địa chỉ trạm ghé qua
    /**
     * Latitude and longitude are stored as nullable strings, not numbers. Convert them before any
     * map or distance calculation.
     */
    @SerializedName("place_latitude")
    var placeLatitude: String? = null               //Vĩ độ
    @SerializedName("place_longitude")
    var placeLongitude: String? = null         //Kinh độ
    @SerializedName("place_audio_url")
    var placeAudioUrl: String? = null
    @SerializedName("place_video_url")
    var placeVideoUrl: String? = null
    @SerializedName("place_vr_url")
    var placeVrUrl: String? = null
    @SerializedName("place_schedule_work")
    var placeScheduleWork: String? = null
    @SerializedName("place_short_content")
    var placeShortContent: String? = null
    @SerializedName("place_region_code")
    var placeRegionCode: String? = null
    @SerializedName("transport_name")
    var transportName: String? = null

    /**
     * Reads only obj, never this, so any instance, even a fresh empty one, can be the caller. Each
     * of the 29 properties is passed by name to the parcelable constructor. A property that is
     * added to the class but left out here is lost when the object travels as a parcelable.
     */
    fun convertParcelable(obj: LBTripsPlaceResponse): LBTripsPlaceParcelable {
        return LBTripsPlaceParcelable(code = obj.code, tripCode = obj.tripCode, placeType = obj.placeType, destinationCode = obj.destinationCode, restaurantCode = obj.restaurantCode, homeCode = obj.homeCode, shopCode = obj.shopCode, stopCode = obj.stopCode, transport = obj.transport, timeMinuteToGo = obj.timeMinuteToGo, dayNumber = obj.dayNumber, startTime = obj.startTime, endTime = obj.endTime, note = obj.note, content = obj.content, updateDate = obj.updateDate, placeCode = obj.placeCode, placeName = obj.placeName, placeImageUrl = obj.placeImageUrl, placeAddress = obj.placeAddress, placeLatitude = obj.placeLatitude, placeLongitude = obj.placeLongitude, placeAudioUrl = obj.placeAudioUrl, placeVideoUrl = obj.placeVideoUrl, placeVrUrl = obj.placeVrUrl, placeScheduleWork = obj.placeScheduleWork, placeShortContent = obj.placeShortContent, placeRegionCode = obj.placeRegionCode, transportName = obj.transportName)
    }

    /**
     * Inverse of convertParcelable, and it also ignores the receiver. It starts from a new
     * instance with defaults, then overwrites every property from objParcelable. A property
     * skipped here keeps its default (null or 0) after a round trip.
     */
    fun convertResponse(objParcelable: LBTripsPlaceParcelable): LBTripsPlaceResponse {
        val obj = LBTripsPlaceResponse()
        obj.code = objParcelable.code
        obj.tripCode = objParcelable.tripCode
        obj.placeType = objParcelable.placeType
        obj.destinationCode = objParcelable.destinationCode
        obj.restaurantCode = objParcelable.restaurantCode
        obj.homeCode = objParcelable.homeCode
        obj.shopCode = objParcelable.shopCode
        obj.stopCode = objParcelable.stopCode
        obj.transport = objParcelable.transport
        obj.timeMinuteToGo = objParcelable.timeMinuteToGo
        obj.dayNumber = objParcelable.dayNumber
        obj.startTime = objParcelable.startTime
        obj.endTime = objParcelable.endTime
        obj.note = objParcelable.note
        obj.content = objParcelable.content
        obj.updateDate = objParcelable.updateDate
        obj.placeCode = objParcelable.placeCode
        obj.placeName = objParcelable.placeName
        obj.placeImageUrl = objParcelable.placeImageUrl
        obj.placeAddress = objParcelable.placeAddress
        obj.placeLatitude = objParcelable.placeLatitude
        obj.placeLongitude = objParcelable.placeLongitude
        obj.placeAudioUrl = objParcelable.placeAudioUrl
        obj.placeVideoUrl = objParcelable.placeVideoUrl
        obj.placeVrUrl = objParcelable.placeVrUrl
        obj.placeScheduleWork = objParcelable.placeScheduleWork
        obj.placeShortContent = objParcelable.placeShortContent
        obj.placeRegionCode = objParcelable.placeRegionCode
        obj.transportName = objParcelable.transportName
        return obj
    }
}
