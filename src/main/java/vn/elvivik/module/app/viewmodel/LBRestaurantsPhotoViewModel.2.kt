package vn.elvivik.module.app.viewmodel

/**
 * Each LB_API_NAME_ value is sent as an endpoint name, so it must match the server's name for that
 * operation exactly; renaming a constant is safe, changing its string is not.
 */
const val LB_API_NAME_RESTAURANTS_PHOTO_INSERT: String = "lb_api_restaurants_photo_insert"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_photo_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_BY_RESTAURANT_CODE: String = "lb_api_restaurants_photo_select_by_restaurant_code"
const val LB_API_NAME_RESTAURANTS_PHOTO_SELECT_ALL: String = "lb_api_restaurants_photo_select_all"
const val LB_API_NAME_RESTAURANTS_PHOTO_UPDATE: String = "lb_api_restaurants_photo_update"
const val LB_API_NAME_RESTAURANTS_PHOTO_DELETE: String = "lb_api_restaurants_photo_delete"

/**
 * The _VIEW_ operations read a joined view, which is why the keys below include display fields
 * such as restaurant_name and region_name beside their codes.
 */
const val LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE: String = "lb_api_restaurants_photo_view_select_by_restaurant_code"
const val LB_API_NAME_RESTAURANTS_PHOTO_VIEW_SELECT_BY_RESTAURANT_CODE_AND_LONGBALAN_CODE: String = "lb_api_restaurants_photo_view_select_by_restaurant_code_and_longbalan_code"

/**
 * These keys name fields in request and response maps, so each string has to match the server
 * field name exactly.
 */
const val LB_API_RESTAURANTS_PHOTO_CODE = "code"
const val LB_API_RESTAURANTS_PHOTO_RESTAURANT_CODE = "restaurant_code"
const val LB_API_RESTAURANTS_PHOTO_RESTAURANT_NAME = "restaurant_name"
const val LB_API_RESTAURANTS_PHOTO_REGION_CODE = "region_code"
const val LB_API_RESTAURANTS_PHOTO_REGION_NAME = "region_name"
const val LB_API_RESTAURANTS_PHOTO_LONGBALAN_CODE = "longbalan_code"
const val LB_API_RESTAURANTS_PHOTO_LONGBALAN_NAME = "longbalan_name"
const val LB_API_RESTAURANTS_PHOTO_NAME = "name"
const val LB_API_RESTAURANTS_PHOTO_STATUS = "status"
const val LB_API_RESTAURANTS_PHOTO_PHOTO_URL = "photo_url"
const val LB_API_RESTAURANTS_PHOTO_LONGITUDE = "longitude"
/**
 * The _apple keys hold a second coordinate pair, which is kept separate from longitude and
 * latitude.
 */
const val LB_API_RESTAURANTS_PHOTO_LONGITUDE_APPLE = "longitude_apple"
const val LB_API_RESTAURANTS_PHOTO_LATITUDE = "latitude"
const val LB_API_RESTAURANTS_PHOTO_LATITUDE_APPLE = "latitude_apple"
const val LB_API_RESTAURANTS_PHOTO_USER_NAME = "user_name"
const val LB_API_RESTAURANTS_PHOTO_HOST_PHOTO_URL = "host_photo_url"
const val LB_API_RESTAURANTS_PHOTO_CONTENT = "content"
const val LB_API_RESTAURANTS_PHOTO_UPDATE_DATE = "update_date"
