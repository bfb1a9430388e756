package vn.elvivik.module.app.viewmodel

/**
 * These "api" values select the server operation and must exactly match what the server expects.
 */
const val LB_API_NAME_NOTIFICATIONS_SELECT_ALL                  = "lb_api_notifications_select_all"
const val LB_API_NAME_NOTIFICATIONS_SELECT_BY_REGION_CODE       = "lb_api_notifications_select_by_region_code"
const val LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE       = "lb_api_notifications_view_select_by_region_code"
/**
 * The VIEW operations are separate server names from the plain selects with the same filters.
 */
const val LB_API_NAME_NOTIFICATIONS_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_notifications_view_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_NOTIFICATIONS_SELECT_BY_PRIMARY_KEY       = "lb_api_notifications_select_by_primary_key"
const val LB_API_NAME_NOTIFICATIONS_INSERT                      = "lb_api_notifications_insert"
const val LB_API_NAME_NOTIFICATIONS_UPDATE                      = "lb_api_notifications_update"
const val LB_API_NAME_NOTIFICATIONS_DELETE                      = "lb_api_notifications_delete"

/**
 * These field names are shared by requests and response parsing, so renaming one breaks the
 * contract with the server.
 */
const val LB_API_NOTIFICATIONS_CODE                     = "code"
const val LB_API_NOTIFICATIONS_REGION_CODE              = "region_code"
/**
 * The longbalan_code field ties a notification to a longbalan record whose own key is sent as
 * "code".
 */
const val LB_API_NOTIFICATIONS_LONGBALAN_CODE           = "longbalan_code"
const val LB_API_NOTIFICATIONS_NAME                     = "name"
const val LB_API_NOTIFICATIONS_IMAGE_URL                = "image_url"
const val LB_API_NOTIFICATIONS_WEB                      = "web"
const val LB_API_NOTIFICATIONS_CONTENT                  = "content"
const val LB_API_NOTIFICATIONS_UPDATE_DATE              = "update_date"
const val LB_API_NOTIFICATIONS_STATUS                   = "status"
const val LB_API_NOTIFICATIONS_REGION_NAME              = "region_name"
const val LB_API_NOTIFICATIONS_LONGBALAN_NAME           = "longbalan_name"
const val LB_API_NOTIFICATIONS_HOST_IMAGE_URL           = "host_image_url"
