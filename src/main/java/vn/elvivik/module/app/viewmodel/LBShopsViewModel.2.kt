package vn.elvivik.module.app.viewmodel

/**
 * These names identify remote API operations, so each value must match the endpoint name on the
 * server exactly, and renaming one breaks that call without any compile error.
 */
const val LB_API_NAME_SHOPS_SELECT_ALL: String = "lb_api_shops_select_all"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_shops_view_select_by_primary_key"
const val LB_API_NAME_SHOPS_SELECT_BY_PRIMARY_KEY: String = "lb_api_shops_select_by_primary_key"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY: String = "lb_api_shops_view_select_by_region_code_and_category"
const val LB_API_NAME_SHOPS_VIEW_SELECT_BY_REGION_CODE: String = "lb_api_shops_view_select_by_region_code"
const val LB_API_NAME_SHOPS_SELECT_BY_REGION_CODE: String = "lb_api_shops_select_by_region_code"
const val LB_API_NAME_SHOPS_INSERT: String = "lb_api_shops_insert"
const val LB_API_NAME_SHOPS_UPDATE: String = "lb_api_shops_update"
const val LB_API_NAME_SHOPS_DELETE: String = "lb_api_shops_delete"

/**
 * The field keys below are JSON or request keys and must match the server's column names character
 * for character, whatever the Kotlin constant is called.
 */
const val LB_API_SHOPS_CODE: String = "code"
const val LB_API_SHOPS_CATEGORY: String = "category"
const val LB_API_SHOPS_REGION_CODE: String = "region_code"

const val LB_API_SHOPS_NAME: String = "name"
const val LB_API_SHOPS_SHORT_CONTENT: String = "short_content"
const val LB_API_SHOPS_ADDRESS: String = "address"

const val LB_API_SHOPS_CONTENT: String = "content"
const val LB_API_SHOPS_SLUG: String = "slug"
const val LB_API_SHOPS_TAGS: String = "tags"
const val LB_API_SHOPS_KEYWORD: String = "keyword"

const val LB_API_SHOPS_LATITUDE: String = "latitude"
/**
 * Apple coordinates are stored apart from the plain latitude and longitude, so a shop can carry
 * two position pairs and each must be read under its own key.
 */
const val LB_API_SHOPS_LATITUDE_APPLE: String = "latitude_apple"
const val LB_API_SHOPS_LONGITUDE: String = "longitude"
const val LB_API_SHOPS_LONGITUDE_APPLE: String = "longitude_apple"
const val LB_API_SHOPS_VR_URL: String = "vr_url"

const val LB_API_SHOPS_IMAGE_URL: String = "image_url"
const val LB_API_SHOPS_AUDIO_URL: String = "audio_url"
const val LB_API_SHOPS_VIDEO_URL: String = "video_url"

/**
 * The host keys sit beside the plain media URL keys, so each media item has two URL fields and
 * each is read under its own key.
 */
const val LB_API_SHOPS_HOST_IMAGE_URL: String = "host_image_url"
const val LB_API_SHOPS_HOST_AUDIO_URL: String = "host_audio_url"
const val LB_API_SHOPS_HOST_VIDEO_URL: String = "host_video_url"
const val LB_API_SHOPS_HOST_VR_URL: String = "host_vr_url"

const val LB_API_SHOPS_TEL: String = "tel"
const val LB_API_SHOPS_FACEBOOK: String = "facebook"
const val LB_API_SHOPS_WEB: String = "web"

const val LB_API_SHOPS_SCHEDULE_WORK: String = "schedule_work"

const val LB_API_SHOPS_MARK: String = "mark"
const val LB_API_SHOPS_RADIUS: String = "radius"
const val LB_API_SHOPS_NOTE: String = "note"

/**
 * These keys come back only from the view endpoints, which join in region and category data, and
 * are not present in a plain select.
 */
const val LB_API_SHOPS_TEL_FULL: String = "tel_full"
const val LB_API_SHOPS_REGION_NAME: String = "region_name"
const val LB_API_SHOPS_REGION_NOTE: String = "region_note"
const val LB_API_SHOPS_CATEGORY_NAME: String = "category_name"

const val LB_API_SHOPS_ADDRESS_FULL: String = "address_full"
const val LB_API_SHOPS_PRICES: String = "prices"
const val LB_API_SHOPS_ORDER_NUMBER: String = "order_number"
const val LB_API_SHOPS_NUMBER_STAR: String = "number_star"
const val LB_API_SHOPS_WEB_BOOK: String = "web_book"
const val LB_API_SHOPS_COMPANY: String = "company"

const val LB_API_SHOPS_USER_NAME: String = "user_name"
const val LB_API_SHOPS_STATUS: String = "status"
const val LB_API_SHOPS_CREATE_DATE: String = "create_date"
const val LB_API_SHOPS_UPDATE_DATE: String = "update_date"

class LBShopsViewModel : LBManagerViewModel() {

    /**
     * Builds the cache file name for one region code: "HN" gives "Shops_HN.json". The code is
     * placed into the name as given, so an empty code yields "Shops_.json".
     */
    fun generateNameFileRegionPIGH(code: String): String{
        return "Shops_${code}.json"
    }
}
