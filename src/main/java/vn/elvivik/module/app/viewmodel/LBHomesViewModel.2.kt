package vn.elvivik.module.app.viewmodel

/** ===== API NAMES ===== */
internal const val LB_API_NAME_HOMES_SELECT_ALL = "lb_api_homes_select_all"
/**
 * Each value here is the literal API name string, so editing a value changes the name itself,
 * while renaming a constant does not.
 */
internal const val LB_API_NAME_HOMES_SELECT_BY_PRIMARY_KEY = "lb_api_homes_select_by_primary_key"
internal const val LB_API_NAME_HOMES_SELECT_BY_REGION_CODE = "lb_api_homes_select_by_region_code"
/**
 * The view variants get their own names, distinct from the plain select-by-key and
 * select-by-region names above.
 */
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_PRIMARY_KEY =
    "lb_api_homes_view_select_by_primary_key"
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE =
    "lb_api_homes_view_select_by_region_code"
internal const val LB_API_NAME_HOMES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY =
    "lb_api_homes_view_select_by_region_code_and_category"
internal const val LB_API_NAME_HOMES_INSERT = "lb_api_homes_insert"
internal const val LB_API_NAME_HOMES_UPDATE = "lb_api_homes_update"
internal const val LB_API_NAME_HOMES_DELETE = "lb_api_homes_delete"

/** ===== PARAMETERS ===== */
internal const val LB_API_HOMES_KEYWORD = "keyword"
/**
 * Each value is the exact key text used for a field or parameter. It is snake_case and differs
 * from the constant's name, so match on the string value, not on the constant.
 */
internal const val LB_API_HOMES_CODE = "code"
internal const val LB_API_HOMES_REGION_CODE = "region_code"
internal const val LB_API_HOMES_CATEGORY = "category"
internal const val LB_API_HOMES_NAME = "name"
internal const val LB_API_HOMES_ORDER_NUMBER = "order_number"
internal const val LB_API_HOMES_SHORT_CONTENT = "short_content"
internal const val LB_API_HOMES_ADDRESS = "address"
internal const val LB_API_HOMES_LATITUDE = "latitude"
internal const val LB_API_HOMES_LONGITUDE = "longitude"
/**
 * Apple coordinates use separate keys from latitude and longitude, so the two pairs are never the
 * same key.
 */
internal const val LB_API_HOMES_LATITUDE_APPLE = "latitude_apple"
internal const val LB_API_HOMES_LONGITUDE_APPLE = "longitude_apple"
internal const val LB_API_HOMES_IMAGE_URL = "image_url"
internal const val LB_API_HOMES_AUDIO_URL = "audio_url"
internal const val LB_API_HOMES_VIDEO_URL = "video_url"
internal const val LB_API_HOMES_VR_URL = "vr_url"
internal const val LB_API_HOMES_TEL = "tel"
internal const val LB_API_HOMES_WEB = "web"
internal const val LB_API_HOMES_FACEBOOK = "facebook"
internal const val LB_API_HOMES_CONTENT = "content"
internal const val LB_API_HOMES_MARK = "mark"
internal const val LB_API_HOMES_SLUG = "slug"
internal const val LB_API_HOMES_RADIUS = "radius"
internal const val LB_API_HOMES_USER_NAME = "user_name"
internal const val LB_API_HOMES_UPDATE_DATE = "update_date"
internal const val LB_API_HOMES_CREATE_DATE = "create_date"
internal const val LB_API_HOMES_CATEGORY_NAME = "category_name"
internal const val LB_API_HOMES_FACILITIES_NAME = "facilities_name"
internal const val LB_API_HOMES_SERVICE_NAME = "service_name"
internal const val LB_API_HOMES_PRICES = "prices"
internal const val LB_API_HOMES_REGION_NAME = "region_name"
internal const val LB_API_HOMES_LOCATION_CODE = "location_code"
internal const val LB_API_HOMES_CHECK_IN_TIME = "check_in_time"
internal const val LB_API_HOMES_CHECK_OUT_TIME = "check_out_time"
internal const val LB_API_HOMES_MAX_ROOM = "max_room"
internal const val LB_API_HOMES_NOTE = "note"
internal const val LB_API_HOMES_COMMON_SPACE = "common_space"

/**
 * From here on, related keys are grouped by blank lines. Grouping has no effect on their values.
 */
internal const val LB_API_HOMES_FACILITIES = "facilities"
internal const val LB_API_HOMES_SERVICES = "services"
internal const val LB_API_HOMES_COMPANY = "company"
internal const val LB_API_HOMES_TAGS = "tags"
internal const val LB_API_HOMES_MAX_GUEST = "max_guest"

internal const val LB_API_HOMES_STATUS = "status"
internal const val LB_API_HOMES_REGION_NOTE = "region_note"

internal const val LB_API_HOMES_SCHEDULE_WORK = "schedule_work"
internal const val LB_API_HOMES_HOST_IMAGE_URL = "host_image_url"

/**
 * These full and host variants are separate keys from tel, address and the media URLs above, and
 * reuse none of their strings.
 */
internal const val LB_API_HOMES_TEL_FULL = "tel_full"
internal const val LB_API_HOMES_POLICY = "policy"
internal const val LB_API_HOMES_WEB_BOOK = "web_book"
internal const val LB_API_HOMES_NUMBER_STAR = "number_star"

internal const val LB_API_HOMES_HOST_VIDEO_URL = "host_video_url"
internal const val LB_API_HOMES_HOST_AUDIO_URL = "host_audio_url"
internal const val LB_API_HOMES_ADDRESS_FULL = "address_full"
internal const val LB_API_HOMES_HOST_VR_URL = "host_vr_url"
