@file:JvmName("LBRestaurantsCuisineViewModelKt")

package vn.elvivik.module.app.viewmodel

/**
 * These strings are sent as the "api" value of restaurant cuisine requests and must match the
 * server's operation names.
 */
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_ALL: String = "lb_api_restaurants_cuisine_select_all"
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_cuisine_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_CUISINE_SELECT_BY_CUISINE_CODE: String = "lb_api_restaurants_cuisine_select_by_cuisine_code"

const val LB_API_NAME_RESTAURANTS_CUISINE_INSERT: String = "lb_api_restaurants_cuisine_insert"
const val LB_API_NAME_RESTAURANTS_CUISINE_UPDATE: String = "lb_api_restaurants_cuisine_update"
const val LB_API_NAME_RESTAURANTS_CUISINE_DELETE: String = "lb_api_restaurants_cuisine_delete"

/**
 * code is the key used for primary-key select and for delete. It holds the same string as the
 * region code key.
 */
const val LB_API_RESTAURANTS_CUISINE_CODE: String = "code"
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_CODE: String = "restaurant_code"
/**
 * Select by cuisine code sends its value under this key.
 */
const val LB_API_RESTAURANTS_CUISINE_CUISINE_CODE: String = "cuisine_code"
const val LB_API_RESTAURANTS_CUISINE_CREATE_DATE: String = "create_date"
const val LB_API_RESTAURANTS_CUISINE_UPDATE_DATE: String = "update_date"
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_NAME: String = "restaurant_name"
const val LB_API_RESTAURANTS_CUISINE_CUISINE_NAME: String = "cuisine_name"
/**
 * These two have no explicit type and are inferred as String.
 */
const val LB_API_RESTAURANTS_CUISINE_RESTAURANT_HOST_IMAGE_URL = "restaurant_host_image_url"
const val LB_API_RESTAURANTS_CUISINE_CUISINE_HOST_IMAGE_URL = "cuisine_host_image_url"
