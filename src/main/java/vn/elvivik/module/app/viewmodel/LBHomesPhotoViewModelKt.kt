@file:JvmName("LBHomesPhotoViewModelKt")

package vn.elvivik.module.app.viewmodel

/**
 * The api values below pick the server operation through the "api" body field, so each one must
 * match the server's name exactly.
 */
const val LB_API_NAME_HOMES_PHOTO_SELECT_ALL = "lb_api_homes_photo_select_all"

const val LB_API_NAME_HOMES_PHOTO_SELECT_BY_HOME_CODE = "lb_api_homes_photo_select_by_home_code"

const val LB_API_NAME_HOMES_PHOTO_SELECT_BY_PRIMARY_KEY = "lb_api_homes_photo_select_by_primary_key"

const val LB_API_NAME_HOMES_PHOTO_INSERT = "lb_api_homes_photo_insert"

const val LB_API_NAME_HOMES_PHOTO_UPDATE = "lb_api_homes_photo_update"

const val LB_API_NAME_HOMES_PHOTO_DELETE = "lb_api_homes_photo_delete"

const val LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE = "lb_api_homes_photo_view_select_by_home_code"

const val LB_API_NAME_HOMES_PHOTO_VIEW_SELECT_BY_HOME_CODE_AND_LONGBALAN_CODE = "lb_api_homes_photo_view_select_by_home_code_and_longbalan_code"

/**
 * The keys below are JSON field names in request bodies. Renaming one changes what the server
 * receives.
 */
const val LB_API_HOMES_PHOTO_USER_NAME = "user_name"

const val LB_API_HOMES_PHOTO_HOME_CODE = "home_code"

const val LB_API_HOMES_PHOTO_NAME = "name"

const val LB_API_HOMES_PHOTO_STATUS = "status"

const val LB_API_HOMES_PHOTO_LONGBALAN_CODE = "longbalan_code"

const val LB_API_HOMES_PHOTO_PHOTO_URL = "photo_url"

const val LB_API_HOMES_PHOTO_CONTENT = "content"

const val LB_API_HOMES_PHOTO_LATITUDE = "latitude"

const val LB_API_HOMES_PHOTO_LONGITUDE = "longitude"

const val LB_API_HOMES_PHOTO_LATITUDE_APPLE = "latitude_apple"

const val LB_API_HOMES_PHOTO_LONGITUDE_APPLE = "longitude_apple"

const val LB_API_HOMES_PHOTO_UPDATE_DATE = "update_date"

const val LB_API_HOMES_PHOTO_HOME_NAME = "home_name"

const val LB_API_HOMES_PHOTO_REGION_CODE = "region_code"

const val LB_API_HOMES_PHOTO_REGION_NAME = "region_name"

const val LB_API_HOMES_PHOTO_LONGBALAN_NAME = "longbalan_name"

const val LB_API_HOMES_PHOTO_HOST_PHOTO_URL = "host_photo_url"

/**
 * "code" serves as the record key for select-by-primary-key, insert, update and delete.
 */
const val LB_API_HOMES_PHOTO_CODE = "code"
