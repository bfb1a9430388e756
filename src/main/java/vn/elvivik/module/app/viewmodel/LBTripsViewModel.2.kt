package vn.elvivik.module.app.viewmodel

/**
 * Field keys for a trip record; each string must match the server's field name exactly, so
 * renaming a value breaks reading or sending that field.
 */
const val LB_API_TRIPS_CODE = "code"

const val LB_API_TRIPS_NAME = "name"
const val LB_API_TRIPS_DAY_RANGE = "day_range"
/**
 * Each *_NAME key pairs with the key above it, holding the display text beside the stored code.
 */
const val LB_API_TRIPS_DAY_RANGE_NAME = "day_range_name"
const val LB_API_TRIPS_MONTH_RANGE = "month_range"
const val LB_API_TRIPS_MONTH_RANGE_NAME = "month_range_name"
const val LB_API_TRIPS_TIME_RANGE = "time_range"
const val LB_API_TRIPS_TIME_RANGE_NAME = "time_range_name"
const val LB_API_TRIPS_CATEGORY = "category"
const val LB_API_TRIPS_CATEGORY_NAME = "category_name"
const val LB_API_TRIPS_TRANSPORT = "transport"
const val LB_API_TRIPS_TRANSPORT_NAME = "transport_name"
const val LB_API_TRIPS_IMAGE_URL = "image_url"
const val LB_API_TRIPS_VIDEO_URL = "video_url"
const val LB_API_TRIPS_VR_URL = "vr_url"
const val LB_API_TRIPS_HOST_IMAGE_URL = "host_image_url"
const val LB_API_TRIPS_HOST_VIDEO_URL = "host_video_url"
const val LB_API_TRIPS_HOST_VR_URL = "host_vr_url"
const val LB_API_TRIPS_TYPE_GUEST = "type_guest"
const val LB_API_TRIPS_TYPE_GUEST_NAME = "type_guest_name"
const val LB_API_TRIPS_REGION_CODE = "region_code"
const val LB_API_TRIPS_REGION_NAME = "region_name"
const val LB_API_TRIPS_REGION_RANGE = "region_range"
const val LB_API_TRIPS_REGION_RANGE_NAME = "region_range_name"
const val LB_API_TRIPS_FROM_REGION = "from_region"
const val LB_API_TRIPS_FROM_REGION_NAME = "from_region_name"
/**
 * Holds a list of regions, unlike the single-valued region keys above.
 */
const val LB_API_TRIPS_TO_REGION_LIST = "to_region_list"
const val LB_API_TRIPS_TO_REGION_LIST_NAME = "to_region_list_name"
const val LB_API_TRIPS_TOTAL_DAY = "total_day"
const val LB_API_TRIPS_SHORT_CONTENT = "short_content"
const val LB_API_TRIPS_CONTENT = "content"
const val LB_API_TRIPS_NUMBER_STAR = "number_star"
const val LB_API_TRIPS_NOTE = "note"
const val LB_API_TRIPS_PRICES = "prices"
const val LB_API_TRIPS_USER_NAME = "user_name"
const val LB_API_TRIPS_CREATE_DATE = "create_date"
const val LB_API_TRIPS_UPDATE_DATE = "update_date"
const val LB_API_TRIPS_STATUS = "status"

/**
 * Names of server operations for trips; the strings are sent as-is, so they must match what the
 * server expects.
 */
const val LB_API_NAME_TRIPS_DELETE: String = "lb_api_trips_delete"
const val LB_API_NAME_TRIPS_INSERT: String = "lb_api_trips_insert"
const val LB_API_NAME_TRIPS_SELECT_ALL: String = "lb_api_trips_select_all"
const val LB_API_NAME_TRIPS_SELECT_BY_PRIMARY_KEY: String = "lb_api_trips_select_by_primary_key"
const val LB_API_NAME_TRIPS_SELECT_BY_REGION_CODE: String = "lb_api_trips_select_by_region_code"
const val LB_API_NAME_TRIPS_UPDATE: String = "lb_api_trips_update"

/**
 * These operations query the trips view rather than the trips table, filtering by region code and
 * then by destination list or category.
 */
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE = "lb_api_trips_view_select_by_region_code"
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_TO_REGION_LIST = "lb_api_trips_view_select_by_region_code_and_to_region_list"
const val LB_API_NAME_TRIPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_trips_view_select_by_region_code_and_category"
