package vn.elvivik.module.app.viewmodel

/**
 * Constant utilities
 */
const val LB_API_NAME_UTILITIES_SELECT_ALL					= "lb_api_utilities_select_all"
/**
 * Each API name constant is sent as the request identifier, so its string value must match the
 * name the server expects; only the Kotlin name may be renamed freely.
 */
const val LB_API_NAME_UTILITIES_SELECT_BY_PRIMARY_KEY		= "lb_api_utilities_select_by_primary_key"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE  = "lb_api_utilities_view_select_by_region_code"
const val LB_API_NAME_UTILITIES_SELECT_BY_REGION_CODE		= "lb_api_utilities_select_by_region_code"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_TOP_BY_REGION_CODE	= "lb_api_utilities_view_select_top_by_region_code"
const val LB_API_NAME_UTILITIES_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY	= "lb_api_utilities_view_select_by_region_code_and_category"
const val LB_API_NAME_UTILITIES_INSERT						= "lb_api_utilities_insert"
const val LB_API_NAME_UTILITIES_UPDATE						= "lb_api_utilities_update"
const val LB_API_NAME_UTILITIES_DELETE						= "lb_api_utilities_delete"
/**
 * From here on the values are JSON field keys of a utility record, and each must match the
 * server's field name exactly or that field is dropped when mapping.
 */
const val LB_API_UTILITIES_REGION_CODE						= "region_code"
const val LB_API_UTILITIES_REGION_NAME						= "region_name"
const val LB_API_UTILITIES_REGION_NOTE						= "region_note"
const val LB_API_UTILITIES_CODE								= "code"
const val LB_API_UTILITIES_CONTENT							= "content"
const val LB_API_UTILITIES_SHORT_CONTENT					= "short_content"
const val LB_API_UTILITIES_CATEGORY							= "category"
const val LB_API_UTILITIES_CATEGORY_NAME					= "category_name"
const val LB_API_UTILITIES_IMAGE_URL						= "image_url"
const val LB_API_UTILITIES_VIDEO_URL						= "video_url"
const val LB_API_UTILITIES_AUDIO_URL						= "audio_url"
const val LB_API_UTILITIES_VR_URL							= "vr_url"
const val LB_API_UTILITIES_ADDRESS							= "address"
const val LB_API_UTILITIES_ADDRESS_FULL						= "address_full"
const val LB_API_UTILITIES_TEL								= "tel"
const val LB_API_UTILITIES_TEL_FULL							= "tel_full"
const val LB_API_UTILITIES_WEB								= "web"
const val LB_API_UTILITIES_FACEBOOK							= "facebook"
const val LB_API_UTILITIES_MARK								= "mark"
const val LB_API_UTILITIES_NOTE								= "note"
const val LB_API_UTILITIES_ORDER_NUMBER						= "order_number"
const val LB_API_UTILITIES_RADIUS							= "radius"
const val LB_API_UTILITIES_LATITUDE							= "latitude"
const val LB_API_UTILITIES_LONGITUDE						= "longitude"
/**
 * A second coordinate pair is carried next to latitude and longitude, so map code must pick the
 * pair that suits the map provider it draws on.
 */
const val LB_API_UTILITIES_LATITUDE_APPLE					= "latitude_apple"
const val LB_API_UTILITIES_LONGITUDE_APPLE					= "longitude_apple"
const val LB_API_UTILITIES_STATUS							= "status"

const val LB_API_UTILITIES_CREATE_DATE						= "create_date"
const val LB_API_UTILITIES_UPDATE_DATE						= "update_date"
const val LB_API_UTILITIES_COMPANY							= "company"
const val LB_API_UTILITIES_NAME								= "name"
const val LB_API_UTILITIES_PRICES							= "prices"
const val LB_API_UTILITIES_SCHEDULE_WORK					= "schedule_work"
const val LB_API_UTILITIES_KEYWORD							= "keyword"
const val LB_API_UTILITIES_NUMBER_STAR						= "number_star"
const val LB_API_UTILITIES_WEB_BOOK							= "web_book"
const val LB_API_UTILITIES_WIKIPEDIA						= "wikipedia"
const val LB_API_UTILITIES_SLUG								= "slug"
const val LB_API_UTILITIES_USER_NAME						= "user_name"

const val LB_API_UTILITIES_TAGS								= "tags"

/**
 * These host keys sit beside the image, video, audio and VR URL keys, so a full media link may
 * need the host value and the path value together.
 */
const val LB_API_UTILITIES_HOST_IMAGE_URL					= "host_image_url"
const val LB_API_UTILITIES_HOST_VIDEO_URL					= "host_video_url"
const val LB_API_UTILITIES_HOST_AUDIO_URL					= "host_audio_url"
const val LB_API_UTILITIES_HOST_VR_URL						= "host_vr_url"
