package vn.elvivik.module.app.viewmodel

/**
 * These names go in the "api" field of the request body. The field name tells the server which
 * operation to run, so each value must match a server operation name exactly.
 */
const val LB_API_NAME_CUISINE_SELECT_ALL                            = "lb_api_cuisine_select_all"
const val LB_API_NAME_CUISINE_SELECT_BY_REGION_CODE                 = "lb_api_cuisine_select_by_region_code"
const val LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE            = "lb_api_cuisine_view_select_by_region_code"
const val LB_API_NAME_CUISINE_VIEW_SELECT_BY_REGION_CODE_AND_CATEGORY = "lb_api_cuisine_view_select_by_region_code_and_category"
const val LB_API_NAME_CUISINE_SELECT_BY_PRIMARY_KEY                 = "lb_api_cuisine_select_by_primary_key"
const val LB_API_NAME_CUISINE_INSERT                                = "lb_api_cuisine_insert"
const val LB_API_NAME_CUISINE_UPDATE                                = "lb_api_cuisine_update"
const val LB_API_NAME_CUISINE_DELETE                                = "lb_api_cuisine_delete"

/**
 * JSON keys for cuisine request and response fields. Renaming a value breaks the mapping with the
 * server, even when the Kotlin name stays the same.
 */
const val LB_API_CUISINE_CODE               = "code"
const val LB_API_CUISINE_IMAGE_URL          = "image_url"
const val LB_API_CUISINE_NAME               = "name"
const val LB_API_CUISINE_CATEGORY           = "category"
const val LB_API_CUISINE_CONTENT            = "content"
const val LB_API_CUISINE_PRICES             = "prices"
const val LB_API_CUISINE_VIDEO_URL          = "video_url"
const val LB_API_CUISINE_STATUS             = "status"
const val LB_API_CUISINE_CREATE_DATE        = "create_date"
const val LB_API_CUISINE_UPDATE_DATE        = "update_date"
const val LB_API_CUISINE_ORDER_NUMBER       = "order_number"

/**
 * Keys for joined view fields such as region name and restaurant count, which the view select
 * operations return.
 */
const val LB_API_CUISINE_REGION_CODE        = "region_code"
const val LB_API_CUISINE_REGION_NAME        = "region_name"
const val LB_API_CUISINE_CATEGORY_NAME      = "category_name"
const val LB_API_CUISINE_NUMBER_RESTAURANT  = "number_restaurant"

const val LB_API_CUISINE_HOST_IMAGE_URL     = "host_image_url"
const val LB_API_CUISINE_HOST_VIDEO_URL     = "host_video_url"
