package vn.elvivik.module.app.viewmodel

/**
 * These values must match the server's stop endpoint names exactly. The router and top variants
 * exist only for stops and have no shop counterpart.
 */
const val LB_API_NAME_STOP_SELECT_ALL: String = "lb_api_stop_select_all"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_stop_view_select_by_primary_key"
const val LB_API_NAME_STOP_SELECT_BY_PRIMARY_KEY: String = "lb_api_stop_select_by_primary_key"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_stop_view_select_by_region_code_and_category"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_stop_view_select_by_region_code"
const val LB_API_NAME_STOP_SELECT_BY_REGION_CODE: String = "lb_api_stop_select_by_region_code"
const val LB_API_NAME_STOP_INSERT: String = "lb_api_stop_insert"
const val LB_API_NAME_STOP_UPDATE: String = "lb_api_stop_update"
const val LB_API_NAME_STOP_DELETE: String = "lb_api_stop_delete"
const val LB_API_NAME_STOP_VIEW_SELECT_BY_ROUTER_CODE: String = "lb_api_stop_view_select_by_router_code"
const val LB_API_NAME_STOP_VIEW_SELECT_TOP_BY_REGION_CODE: String = "lb_api_stop_view_select_top_by_region_code"

/**
 * Stop records reuse the same key strings as shops, so shared parsing code can read either entity
 * with the same keys.
 */
const val LB_API_STOP_CODE: String = "code"
const val LB_API_STOP_CATEGORY: String = "category"
const val LB_API_STOP_REGION_CODE: String = "region_code"

const val LB_API_STOP_NAME: String = "name"
const val LB_API_STOP_SHORT_CONTENT: String = "short_content"
const val LB_API_STOP_ADDRESS: String = "address"

const val LB_API_STOP_CONTENT: String = "content"
const val LB_API_STOP_SLUG: String = "slug"
const val LB_API_STOP_TAGS: String = "tags"
const val LB_API_STOP_KEYWORD: String = "keyword"

const val LB_API_STOP_LATITUDE: String = "latitude"
const val LB_API_STOP_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_STOP_LONGITUDE: String = "longitude"
const val LB_API_STOP_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_STOP_VR_URL: String = "vr_url"

const val LB_API_STOP_IMAGE_URL: String = "image_url"
const val LB_API_STOP_AUDIO_URL: String = "audio_url"
const val LB_API_STOP_VIDEO_URL: String = "video_url"

const val LB_API_STOP_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_STOP_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_STOP_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_STOP_HOST_VR_URL: String = "host_vr_url"

const val LB_API_STOP_TEL: String = "tel"

const val LB_API_STOP_SCHEDULE_WORK: String = "schedule_work"

const val LB_API_STOP_MARK: String = "mark"
const val LB_API_STOP_RADIUS: String = "radius"
const val LB_API_STOP_NOTE: String = "note"

const val LB_API_STOP_TEL_FULL: String = "tel_full"
const val LB_API_STOP_REGION_NAME: String = "region_name"
const val LB_API_STOP_REGION_NOTE: String = "region_note"
const val LB_API_STOP_CATEGORY_NAME: String = "category_name"

const val LB_API_STOP_ADDRESS_FULL: String = "address_full"
const val LB_API_STOP_ORDER_NUMBER: String = "order_number"
const val LB_API_STOP_NUMBER_STAR: String = "number_star"
/**
 * This key is unique to stops and has no shop counterpart, while prices, web_book, company,
 * facebook and web exist only for shops.
 */
const val LB_API_STOP_NUMBER_ROUTER: String = "number_router"

const val LB_API_STOP_USER_NAME: String = "user_name"
const val LB_API_STOP_STATUS: String = "status"
const val LB_API_STOP_CREATE_DATE: String = "create_date"
const val LB_API_STOP_UPDATE_DATE: String = "update_date"

class LBStopViewModel : LBManagerViewModel() {

    /**
     * Builds the stop cache name for a region code: "HN" gives "Stop_HN.json". The prefix differs
     * from the shop file, so both caches for one region can exist side by side.
     */
    fun generateNameFileRegionPIGH(code: String): String{
        return "Stop_$code.json"
    }
}
