package vn.elvivik.module.app.viewmodel

/**
 * These are the operation names for destinations. Their values must match the operation strings
 * expected elsewhere exactly.
 */
const val LB_API_NAME_DESTINATIONS_DELETE: String = "lb_api_destinations_delete"
const val LB_API_NAME_DESTINATIONS_INSERT: String = "lb_api_destinations_insert"
const val LB_API_NAME_DESTINATIONS_SELECT_ALL: String = "lb_api_destinations_select_all"
const val LB_API_NAME_DESTINATIONS_UPDATE: String = "lb_api_destinations_update"

/**
 * region_code is the filter for these selects. The VIEW forms read from a view, which can add
 * joined fields such as region and category names.
 */
const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_destinations_view_select_by_region_code"
const val LB_API_NAME_DESTINATIONS_SELECT_BY_REGION_CODE: String = "lb_api_destinations_select_by_region_code"
const val LB_API_NAME_DESTINATIONS_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_select_by_primary_key"
const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_view_select_by_primary_key"
const val LB_API_NAME_DESTINATIONS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_destinations_view_select_by_region_code_and_category"

/**
 * These are the field keys for a destination record. Several share values with the small-record
 * keys, such as "code" and "name", so the two sets can be used against the same payloads.
 */
const val LB_API_DESTINATIONS_CODE: String = "code"
const val LB_API_DESTINATIONS_NAME: String = "name"
const val LB_API_DESTINATIONS_SLUG: String = "slug"
const val LB_API_DESTINATIONS_ADDRESS: String = "address"
const val LB_API_DESTINATIONS_ADDRESS_FULL: String = "address_full"
const val LB_API_DESTINATIONS_KEYWORD: String = "keyword"
const val LB_API_DESTINATIONS_IMAGE_URL: String = "image_url"
const val LB_API_DESTINATIONS_AUDIO_URL: String = "audio_url"
const val LB_API_DESTINATIONS_VIDEO_URL: String = "video_url"
const val LB_API_DESTINATIONS_VR_URL: String = "vr_url"
const val LB_API_DESTINATIONS_CATEGORY: String = "category"
const val LB_API_DESTINATIONS_LONGITUDE: String = "longitude"
const val LB_API_DESTINATIONS_LATITUDE: String = "latitude"
const val LB_API_DESTINATIONS_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_DESTINATIONS_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_DESTINATIONS_RADIUS: String = "radius"
const val LB_API_DESTINATIONS_USER_NAME: String = "user_name"
const val LB_API_DESTINATIONS_CREATE_DATE: String = "create_date"
const val LB_API_DESTINATIONS_PRICES: String = "prices"
const val LB_API_DESTINATIONS_TEL: String = "tel"
const val LB_API_DESTINATIONS_TEL_FULL: String = "tel_full"
const val LB_API_DESTINATIONS_SCHEDULE_WORK: String = "schedule_work"
const val LB_API_DESTINATIONS_MARK: String = "mark"
const val LB_API_DESTINATIONS_NOTE: String = "note"
const val LB_API_DESTINATIONS_ORDER_NUMBER: String = "order_number"
const val LB_API_DESTINATIONS_NUMBER_STAR: String = "number_star"
const val LB_API_DESTINATIONS_STATUS: String = "status"
const val LB_API_DESTINATIONS_TAGS: String = "tags"
/**
 * The region name and note fields sit beside region_code, which suggests they are joined in by the
 * view selects. The plain table selects may not return them.
 */
const val LB_API_DESTINATIONS_REGION_CODE: String = "region_code"
const val LB_API_DESTINATIONS_REGION_NAME: String = "region_name"
const val LB_API_DESTINATIONS_REGION_NOTE: String = "region_note"
const val LB_API_DESTINATIONS_CONTENT: String = "content"
const val LB_API_DESTINATIONS_WEB_BOOK: String = "web_book"
const val LB_API_DESTINATIONS_WEB: String = "web"
const val LB_API_DESTINATIONS_FACEBOOK: String = "facebook"
const val LB_API_DESTINATIONS_WIKIPEDIA: String = "wikipedia"
const val LB_API_DESTINATIONS_SHORT_CONTENT: String = "short_content"
const val LB_API_DESTINATIONS_CATEGORY_NAME: String = "category_name"
/**
 * The host_*_url keys are separate from the plain *_url keys, so code reading a media URL must
 * pick the intended one of the pair.
 */
const val LB_API_DESTINATIONS_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_DESTINATIONS_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_DESTINATIONS_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_DESTINATIONS_HOST_VR_URL: String = "host_vr_url"
const val LB_API_DESTINATIONS_UPDATE_DATE: String = "update_date"
