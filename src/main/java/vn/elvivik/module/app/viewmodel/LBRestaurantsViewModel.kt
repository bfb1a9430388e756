package vn.elvivik.module.app.viewmodel

/**
 * Endpoint names for restaurants; as with the photo constants, each string must match the server's
 * operation name, while the Kotlin names can change freely.
 */
const val LB_API_NAME_RESTAURANTS_INSERT: String = "lb_api_restaurants_insert"
const val LB_API_NAME_RESTAURANTS_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_SELECT_BY_REGION_CODE: String = "lb_api_restaurants_select_by_region_code"
const val LB_API_NAME_RESTAURANTS_SELECT_ALL: String = "lb_api_restaurants_select_all"
const val LB_API_NAME_RESTAURANTS_UPDATE: String = "lb_api_restaurants_update"
const val LB_API_NAME_RESTAURANTS_DELETE: String = "lb_api_restaurants_delete"

/**
 * The _VIEW_ reads return joined rows, so results can carry name fields such as region_name and
 * category_name beside the stored codes.
 */
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_restaurants_view_select_by_primary_key"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_restaurants_view_select_by_region_code"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_restaurants_view_select_by_region_code_and_category"
const val LB_API_NAME_RESTAURANTS_VIEW_SELECT_BY_CUISINE_CODE: String = "lb_api_restaurants_view_select_by_cuisine_code"

/**
 * Field keys for restaurant records; several strings, such as code, name, status and region_code,
 * are the same as the photo keys, so a shared map or parser reads both record types.
 */
const val LB_API_RESTAURANTS_CODE = "code"
const val LB_API_RESTAURANTS_REGION_CODE = "region_code"
const val LB_API_RESTAURANTS_CATEGORY = "category"
const val LB_API_RESTAURANTS_MARK = "mark"
const val LB_API_RESTAURANTS_NAME = "name"
const val LB_API_RESTAURANTS_COMPANY = "company"
const val LB_API_RESTAURANTS_REGION_NAME = "region_name"
const val LB_API_RESTAURANTS_CATEGORY_NAME = "category_name"
const val LB_API_RESTAURANTS_AUDIO_URL = "audio_url"
const val LB_API_RESTAURANTS_USER_NAME = "user_name"
const val LB_API_RESTAURANTS_IMAGE_URL = "image_url"
const val LB_API_RESTAURANTS_VIDEO_URL = "video_url"
const val LB_API_RESTAURANTS_VR_URL = "vr_url"
const val LB_API_RESTAURANTS_ORDER_NUMBER = "order_number"
const val LB_API_RESTAURANTS_TEL = "tel"
const val LB_API_RESTAURANTS_WEB = "web"
const val LB_API_RESTAURANTS_FACEBOOK = "facebook"
const val LB_API_RESTAURANTS_ADDRESS = "address"
const val LB_API_RESTAURANTS_LONGITUDE = "longitude"
const val LB_API_RESTAURANTS_LONGITUDE_APPLE = "longitude_apple"
const val LB_API_RESTAURANTS_LATITUDE = "latitude"
const val LB_API_RESTAURANTS_LATITUDE_APPLE = "latitude_apple"
const val LB_API_RESTAURANTS_RADIUS = "radius"
const val LB_API_RESTAURANTS_TAGS = "tags"
const val LB_API_RESTAURANTS_STATUS = "status"
const val LB_API_RESTAURANTS_CREATE_DATE = "create_date"
const val LB_API_RESTAURANTS_UPDATE_DATE = "update_date"
const val LB_API_RESTAURANTS_PRICES = "prices"
const val LB_API_RESTAURANTS_SLUG = "slug"

/**
 * The pairs services/service_name and facilities/facilities_name each give a stored field and its
 * matching name field; the map reading them needs both keys.
 */
const val LB_API_RESTAURANTS_SERVICES = "services"
const val LB_API_RESTAURANTS_SERVICE_NAME = "service_name"
const val LB_API_RESTAURANTS_FACILITIES = "facilities"
const val LB_API_RESTAURANTS_FACILITIES_NAME = "facilities_name"
const val LB_API_RESTAURANTS_WEB_BOOK = "web_book"
const val LB_API_RESTAURANTS_SHORT_CONTENT = "short_content"
const val LB_API_RESTAURANTS_SCHEDULE_WORK = "schedule_work"
const val LB_API_RESTAURANTS_CONTENT = "content"
const val LB_API_RESTAURANTS_MAX_GUEST = "max_guest"
const val LB_API_RESTAURANTS_NOTE = "note"
const val LB_API_RESTAURANTS_KEYWORD = "keyword"
const val LB_API_RESTAURANTS_COMMON_SPACE = "common_space"
const val LB_API_RESTAURANTS_POLICY = "policy"
const val LB_API_RESTAURANTS_REGION_NOTE = "region_note"
const val LB_API_RESTAURANTS_TEL_FULL = "tel_full"
const val LB_API_RESTAURANTS_ADDRESS_FULL = "address_full"
const val LB_API_RESTAURANTS_NUMBER_STAR = "number_star"
const val LB_API_RESTAURANTS_SMOKING = "smoking"
/**
 * The host_ keys sit beside the plain image, video, VR and audio URL keys; the two sets are
 * distinct fields, and a change to one must not be applied to the other.
 */
const val LB_API_RESTAURANTS_HOST_IMAGE_URL = "host_image_url"
const val LB_API_RESTAURANTS_HOST_VIDEO_URL = "host_video_url"
const val LB_API_RESTAURANTS_HOST_VR_URL = "host_vr_url"
const val LB_API_RESTAURANTS_HOST_AUDIO_URL = "host_audio_url"
