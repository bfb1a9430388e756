package vn.elvivik.module.app.viewmodel

/**
 * Router request names, which go in the "api" field. The VIEW_ variants are a separate set of
 * server operation names from the plain SELECT ones, though they share the same prefix.
 */
const val LB_API_NAME_ROUTER_SELECT_ALL = "lb_api_router_select_all"
const val LB_API_NAME_ROUTER_SELECT_BY_PRIMARY_KEY = "lb_api_router_select_by_primary_key"
const val LB_API_NAME_ROUTER_SELECT_BY_REGION_CODE = "lb_api_router_select_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_STOP_CODE= "lb_api_router_view_select_by_stop_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE = "lb_api_router_view_select_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_TOP_BY_REGION_CODE = "lb_api_router_view_select_top_by_region_code"
const val LB_API_NAME_ROUTER_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_router_view_select_by_region_code_and_category"
const val LB_API_NAME_ROUTER_INSERT = "lb_api_router_insert"
const val LB_API_NAME_ROUTER_UPDATE = "lb_api_router_update"
const val LB_API_NAME_ROUTER_DELETE = "lb_api_router_delete"

/**
 * JSON keys for router records. "code", "name", "short_content", "content", "note",
 * "order_number", "mark", "create_date", "update_date" and "status" are the same strings as the
 * matching router stop keys.
 */
const val LB_API_ROUTER_CODE = "code"
const val LB_API_ROUTER_REGION_CODE = "region_code"
const val LB_API_ROUTER_REGION_NAME = "region_name"
const val LB_API_ROUTER_CATEGORY = "category"
const val LB_API_ROUTER_CATEGORY_NAME = "category_name"
const val LB_API_ROUTER_COMPANY = "company"
const val LB_API_ROUTER_USER_NAME = "user_name"
const val LB_API_ROUTER_NAME = "name"
const val LB_API_ROUTER_SLUG = "slug"
const val LB_API_ROUTER_TAGS = "tags"
const val LB_API_ROUTER_KEYWORD = "keyword"
const val LB_API_ROUTER_SHORT_CONTENT = "short_content"
const val LB_API_ROUTER_CONTENT = "content"
const val LB_API_ROUTER_NUMBER_STOP = "number_stop"
const val LB_API_ROUTER_AUDIO_URL = "audio_url"
const val LB_API_ROUTER_IMAGE_URL = "image_url"
const val LB_API_ROUTER_VIDEO_URL = "video_url"
const val LB_API_ROUTER_VR_URL = "vr_url"
const val LB_API_ROUTER_PRICES = "prices"
const val LB_API_ROUTER_TEL = "tel"
const val LB_API_ROUTER_TEL_FULL = "tel_full"
const val LB_API_ROUTER_FACEBOOK = "facebook"
const val LB_API_ROUTER_WEB = "web"
const val LB_API_ROUTER_WEB_BOOK = "web_book"
const val LB_API_ROUTER_NOTE = "note"
const val LB_API_ROUTER_COLOR_CODE = "color_code"
const val LB_API_ROUTER_ORDER_NUMBER = "order_number"
const val LB_API_ROUTER_MARK = "mark"
/**
 * The host_ keys are separate fields from the plain image, audio, video and vr URL keys above, and
 * both sets are sent as their own properties.
 */
const val LB_API_ROUTER_HOST_MAP_IMAGE_URL = "host_map_image_url"
const val LB_API_ROUTER_HOST_IMAGE_URL = "host_image_url"
const val LB_API_ROUTER_HOST_AUDIO_URL = "host_audio_url"
const val LB_API_ROUTER_HOST_VIDEO_URL = "host_video_url"
const val LB_API_ROUTER_HOST_VR_URL = "host_vr_url"
const val LB_API_ROUTER_UPDATE_DATE = "update_date"
const val LB_API_ROUTER_NUMBER_STAR = "number_star"
const val LB_API_ROUTER_SCHEDULE_WORK = "schedule_work"
const val LB_API_ROUTER_CREATE_DATE = "create_date"
const val LB_API_ROUTER_STATUS = "status"
