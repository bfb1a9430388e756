package vn.elvivik.module.app.viewmodel

/**
 * These names identify API operations, and each value is the exact string sent as the operation
 * name. Renaming a constant is harmless, but changing a value breaks the match unless the other
 * side changes too.
 */
const val LB_API_NAME_DESTINATIONS_SMALL_DELETE: String = "lb_api_destinations_small_delete"
const val LB_API_NAME_DESTINATIONS_SMALL_INSERT: String = "lb_api_destinations_small_insert"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_ALL: String = "lb_api_destinations_small_select_all"
const val LB_API_NAME_DESTINATIONS_SMALL_UPDATE: String = "lb_api_destinations_small_update"


/**
 * The VIEW variants select from a view rather than the table, so their rows may carry different
 * fields from the plain select with the same filter.
 */
const val LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE: String = "lb_api_destinations_small_view_select_by_destination_code"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_DESTINATION_CODE: String = "lb_api_destinations_small_select_by_destination_code"
const val LB_API_NAME_DESTINATIONS_SMALL_SELECT_BY_PRIMARY_KEY: String = "lb_api_destinations_small_select_by_primary_key"
/**
 * This filters by both destination code and category, so callers must supply both values.
 */
const val LB_API_NAME_DESTINATIONS_SMALL_VIEW_SELECT_BY_DESTINATION_CODE_AND_CATEGORY: String = "lb_api_destinations_small_view_select_by_destination_code_and_category"


/**
 * The values are field keys for a small destination record. They must match the wire names
 * exactly, and a typo silently yields a missing field rather than an error.
 */
const val LB_API_DESTINATIONS_SMALL_CODE: String = "code"
const val LB_API_DESTINATIONS_SMALL_NAME: String = "name"
const val LB_API_DESTINATIONS_SMALL_SLUG: String = "slug"
const val LB_API_DESTINATIONS_SMALL_ADDRESS: String = "address"
const val LB_API_DESTINATIONS_SMALL_ADDRESS_FULL: String = "address_full"
const val LB_API_DESTINATIONS_SMALL_KEYWORD: String = "keyword"
const val LB_API_DESTINATIONS_SMALL_IMAGE_URL: String = "image_url"
const val LB_API_DESTINATIONS_SMALL_AUDIO_URL: String = "audio_url"
const val LB_API_DESTINATIONS_SMALL_VIDEO_URL: String = "video_url"
const val LB_API_DESTINATIONS_SMALL_VR_URL: String = "vr_url"
const val LB_API_DESTINATIONS_SMALL_CATEGORY: String = "category"
const val LB_API_DESTINATIONS_SMALL_LONGITUDE: String = "longitude"
const val LB_API_DESTINATIONS_SMALL_LATITUDE: String = "latitude"
/**
 * The Apple coordinates are separate keys from latitude and longitude, and the order differs:
 * latitude comes before longitude here.
 */
const val LB_API_DESTINATIONS_SMALL_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_DESTINATIONS_SMALL_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_DESTINATIONS_SMALL_RADIUS: String = "radius"
const val LB_API_DESTINATIONS_SMALL_USER_NAME: String = "user_name"
const val LB_API_DESTINATIONS_SMALL_CREATE_DATE: String = "create_date"
const val LB_API_DESTINATIONS_SMALL_PRICES: String = "prices"
const val LB_API_DESTINATIONS_SMALL_TEL: String = "tel"
const val LB_API_DESTINATIONS_SMALL_TEL_FULL: String = "tel_full"
const val LB_API_DESTINATIONS_SMALL_SCHEDULE_WORK: String = "schedule_work"
const val LB_API_DESTINATIONS_SMALL_MARK: String = "mark"
const val LB_API_DESTINATIONS_SMALL_NOTE: String = "note"
const val LB_API_DESTINATIONS_SMALL_ORDER_NUMBER: String = "order_number"
const val LB_API_DESTINATIONS_SMALL_NUMBER_STAR: String = "number_star"
const val LB_API_DESTINATIONS_SMALL_STATUS: String = "status"
const val LB_API_DESTINATIONS_SMALL_TAGS: String = "tags"
/**
 * destination_code links a small record to its parent destination. It is the key that the
 * select-by-destination-code operations filter on.
 */
const val LB_API_DESTINATIONS_SMALL_DESTINATION_CODE: String = "destination_code"
const val LB_API_DESTINATIONS_SMALL_CONTENT: String = "content"
const val LB_API_DESTINATIONS_SMALL_WEB_BOOK: String = "web_book"
const val LB_API_DESTINATIONS_SMALL_WEB: String = "web"
const val LB_API_DESTINATIONS_SMALL_FACEBOOK: String = "facebook"
const val LB_API_DESTINATIONS_SMALL_WIKIPEDIA: String = "wikipedia"
const val LB_API_DESTINATIONS_SMALL_SHORT_CONTENT: String = "short_content"
const val LB_API_DESTINATIONS_SMALL_UPDATE_DATE: String = "update_date"
