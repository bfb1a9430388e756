package vn.elvivik.module.app.viewmodel

/**
 * Each string value, not the constant's name, is what gets used, so a constant can be renamed
 * freely but changing a value changes the operation it names.
 */
const val LB_API_NAME_DESTINATIONS_ALBUM_DELETE = "lb_api_destinations_album_delete"

const val LB_API_NAME_DESTINATIONS_ALBUM_INSERT = "lb_api_destinations_album_insert"

const val LB_API_NAME_DESTINATIONS_ALBUM_UPDATE = "lb_api_destinations_album_update"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_ALL = "lb_api_destinations_album_select_all"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_album_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_ALBUM_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_album_select_by_destination_code"

/**
 * The VIEW names are kept apart from the plain select names above; those above stay separate for
 * the same reason.
 */
const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_PRIMARY_KEY = "lb_api_destinations_album_view_select_by_primary_key"

const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_DESTINATION_CODE = "lb_api_destinations_album_view_select_by_destination_code"

const val LB_API_NAME_DESTINATIONS_ALBUM_VIEW_SELECT_BY_REGION_CODE = "lb_api_destinations_album_view_select_by_region_code"

/**
 * These are field keys, lowercase with underscores; image_url and host_image_url are separate
 * keys.
 */
const val LB_API_DESTINATIONS_ALBUM_CODE = "code"

const val LB_API_DESTINATIONS_ALBUM_USER_NAME = "user_name"

const val LB_API_DESTINATIONS_ALBUM_UPDATE_DATE = "update_date"

const val LB_API_DESTINATIONS_ALBUM_NAME = "name"

const val LB_API_DESTINATIONS_ALBUM_CONTENT = "content"

const val LB_API_DESTINATIONS_ALBUM_IMAGE_URL = "image_url"

const val LB_API_DESTINATIONS_ALBUM_HOST_IMAGE_URL = "host_image_url"

const val LB_API_DESTINATIONS_ALBUM_DESTINATION_CODE = "destination_code"

const val LB_API_DESTINATIONS_ALBUM_DESTINATION_NAME = "destination_name"

const val LB_API_DESTINATIONS_ALBUM_REGION_CODE = "region_code"

const val LB_API_DESTINATIONS_ALBUM_REGION_NAME = "region_name"

const val LB_API_DESTINATIONS_ALBUM_STATUS = "status"
