package vn.elvivik.module.app.viewmodel

/**
 * Each const val is copied as a literal into every caller at compile time, so a changed value
 * takes effect only in modules rebuilt against it.
 */
const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_photo_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_DELETE = "lb_api_destinations_photo_delete"

const val LB_API_NAME_DESTINATIONS_PHOTO_INSERT = "lb_api_destinations_photo_insert"

const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_ALL = "lb_api_destinations_photo_select_all"

const val LB_API_NAME_DESTINATIONS_PHOTO_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_photo_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_PHOTO_UPDATE = "lb_api_destinations_photo_update"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_ALBUM_CODE = "lb_api_destinations_photo_view_select_by_album_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_photo_view_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_PHOTO_VIEW_SELECT_BY_DESTINATION_CODE_AND_LONGBALAN_CODE = "lb_api_destinations_photo_view_select_by_destination_code_and_longbalan_code"

/**
 * These are plain strings with no checking behind them. A lookup with a misspelt or renamed key
 * finds nothing instead of failing to compile, so keep the values stable.
 */
const val LB_API_DESTINATIONS_PHOTO_CODE = "code"

const val LB_API_DESTINATIONS_PHOTO_CONTENT = "content"

const val LB_API_DESTINATIONS_PHOTO_DESTINATION_CODE = "destination_code"

const val LB_API_DESTINATIONS_PHOTO_LATITUDE = "latitude"

const val LB_API_DESTINATIONS_PHOTO_LATITUDE_APPLE = "latitude_apple"

const val LB_API_DESTINATIONS_PHOTO_LONGBALAN_CODE = "longbalan_code"

const val LB_API_DESTINATIONS_PHOTO_LONGITUDE = "longitude"

const val LB_API_DESTINATIONS_PHOTO_LONGITUDE_APPLE = "longitude_apple"

const val LB_API_DESTINATIONS_PHOTO_NAME = "name"

const val LB_API_DESTINATIONS_PHOTO_PHOTO_URL = "photo_url"

const val LB_API_DESTINATIONS_PHOTO_STATUS = "status"

const val LB_API_DESTINATIONS_PHOTO_UPDATE_DATE = "update_date"

const val LB_API_DESTINATIONS_PHOTO_USER_NAME = "user_name"
