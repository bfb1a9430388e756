/*
 * Gson-mapped record linking a restaurant to a cuisine, with names, image URLs and create and
 * update stamps, all held as nullable strings. Its two instance methods copy every field to and
 * from LBRestaurantsCuisineParcelable, so the record can travel through a Parcel and be rebuilt
 * afterwards.
 */
package vn.elvivik.module.app.response

import com.google.gson.annotations.SerializedName

class LBRestaurantsCuisineResponse {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("create_date")
    var createDate: String? = null

    @SerializedName("cuisine_code")
    var cuisineCode: String? = null

    @SerializedName("cuisine_host_image_url")
    var cuisineHostImageUrl: String? = null

    @SerializedName("cuisine_name")
    var cuisineName: String? = null

    @SerializedName("restaurant_code")
    var restaurantCode: String? = null

    @SerializedName("restaurant_host_image_url")
    var restaurantHostImageUrl: String? = null

    @SerializedName("restaurant_name")
    var restaurantName: String? = null

    @SerializedName("update_date")
    var updateDate: String? = null

    /**
     * Reads only from obj and never from the receiver, so any instance can do the conversion. The
     * arguments are positional, so their order must match the parcelable constructor's parameter
     * order or values land in the wrong fields.
     */
    fun convertParcelable(obj: LBRestaurantsCuisineResponse): LBRestaurantsCuisineParcelable {
        return LBRestaurantsCuisineParcelable(obj.code, obj.restaurantCode, obj.cuisineCode,
                obj.createDate, obj.updateDate, obj.restaurantName, obj.cuisineName,
                obj.restaurantHostImageUrl, obj.cuisineHostImageUrl)
    }

    /**
     * Builds a fresh instance and copies all nine fields by name, so field order does not matter
     * here. The receiver itself is neither read nor changed.
     */
    fun convertResponse(objParcelable: LBRestaurantsCuisineParcelable): LBRestaurantsCuisineResponse {
        return LBRestaurantsCuisineResponse().also {
            it.code = objParcelable.code
            it.restaurantCode = objParcelable.restaurantCode
            it.cuisineCode = objParcelable.cuisineCode
            it.createDate = objParcelable.createDate
            it.updateDate = objParcelable.updateDate
            it.restaurantName = objParcelable.restaurantName
            it.cuisineName = objParcelable.cuisineName
            it.restaurantHostImageUrl = objParcelable.restaurantHostImageUrl
            it.cuisineHostImageUrl = objParcelable.cuisineHostImageUrl
        }
    }
}
