package vn.elvivik.module.app.viewmodel

/**
 * These are values for the "api" field of a request body, so each string must match the server's
 * name for the operation exactly.
 */
const val LB_API_NAME_LONGBALAN_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE    = "lb_api_longbalan_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_LONGBALAN_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE    = "lb_api_longbalan_view_select_by_region_code_and_longbalan_code"

const val LB_API_NAME_LONGBALAN_SELECT_ALL          = "lb_api_longbalan_select_all"
const val LB_API_NAME_LONGBALAN_SELECT_BY_PARENT_CODE          = "lb_api_longbalan_select_by_parent_code"
const val LB_API_NAME_LONGBALAN_SELECT_BY_PRIMARY_KEY   = "lb_api_longbalan_select_by_primary_key"
const val LB_API_NAME_LONGBALAN_INSERT              = "lb_api_longbalan_insert"
const val LB_API_NAME_LONGBALAN_UPDATE              = "lb_api_longbalan_update"
const val LB_API_NAME_LONGBALAN_DELETE              = "lb_api_longbalan_delete"
const val LB_API_NAME_LONGBALAN_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE              = "lb_api_longbalan_place_photo_select_by_place_type_and_place_code"

/**
 * These are JSON field names for one longbalan record, and they must match the keys the server
 * reads and returns.
 */
const val LB_API_LONGBALAN_CODE       = "code"
const val LB_API_LONGBALAN_NAME       = "name"
const val LB_API_LONGBALAN_ICON_URL    = "icon_url"
const val LB_API_LONGBALAN_UPDATE_DATE       = "update_date"
const val LB_API_LONGBALAN_CREATE_DATE       = "create_date"
const val LB_API_LONGBALAN_LEV       = "lev"
const val LB_API_LONGBALAN_PARENT_CODE       = "parent_code"
const val LB_API_LONGBALAN_PARENT_NAME       = "parent_name"
const val LB_API_LONGBALAN_ORDER_NUMBER       = "order_number"
const val LB_API_LONGBALAN_STATUS       = "status"
const val LB_API_LONGBALAN_HOST_ICON_URL       = "host_icon_url"
const val LB_API_LONGBALAN_NUMBER_SUB       = "number_sub"
/**
 * The entry "list_sub" is paired with "number_sub", so a record can carry its children and their
 * count in the same payload.
 */
const val LB_API_LONGBALAN_LIST_SUB       = "list_sub"
