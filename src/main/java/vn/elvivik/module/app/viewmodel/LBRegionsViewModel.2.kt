package vn.elvivik.module.app.viewmodel

/**
 * These strings are sent as the "api" value of a request body, so each must match the name the
 * server expects for that operation.
 */
@Suppress("SpellCheckingInspection")
const val LB_API_NAME_REGIONS_SELECT_ALL: String = "lb_api_regions_select_all"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PRIMARY_KEY: String = "lb_api_regions_view_select_by_primary_key"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_CODE: String = "lb_api_regions_view_select_by_parent_code"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_LEV: String = "lb_api_regions_view_select_by_lev"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_LIST_REGION_CODE: String = "lb_api_regions_view_select_by_list_region_code"
const val LB_API_NAME_REGIONS_VIEW_SELECT_BY_PARENT_IN_PARENT_CODE: String = "lb_api_regions_view_select_by_parent_in_parent_code"
const val LB_API_NAME_REGIONS_SELECT_BY_PRIMARY_KEY: String = "lb_api_regions_select_by_primary_key"
const val LB_API_NAME_REGIONS_SELECT_BY_PARENT_CODE: String = "lb_api_regions_select_by_parent_code"
const val LB_API_NAME_REGIONS_INSERT: String = "lb_api_regions_insert"
const val LB_API_NAME_REGIONS_UPDATE: String = "lb_api_regions_update"
const val LB_API_NAME_REGIONS_DELETE: String = "lb_api_regions_delete"


/**
 * Field keys for region requests. They must match the server's field names exactly, because a
 * misspelt key is sent as a different property.
 */
const val LB_API_REGIONS_CODE: String = "code"
const val LB_API_REGIONS_PARENT_CODE: String = "parent_code"
const val LB_API_REGIONS_LEV: String = "lev"
const val LB_API_REGIONS_LIST_REGION_CODE: String = "list_region_code"
/**
 * list_sub and number_sub sit beside code and parent_code, which suggests regions nest under a
 * parent. The shown code does not confirm this.
 */
const val LB_API_REGIONS_LIST_SUB: String = "list_sub"
const val LB_API_REGIONS_NUMBER_SUB: String = "number_sub"
const val LB_API_REGIONS_NAME: String = "name"
const val LB_API_REGIONS_ICON_URL: String = "icon_url"
const val LB_API_REGIONS_RADIUS: String = "radius"
const val LB_API_REGIONS_NOTE: String = "note"
const val LB_API_REGIONS_TAGS: String = "tags"
const val LB_API_REGIONS_KEYWORD: String = "keyword"
const val LB_API_REGIONS_LATITUDE: String = "latitude"
const val LB_API_REGIONS_LONGITUDE: String = "longitude"
const val LB_API_REGIONS_ORDER_NUMBER: String = "order_number"
const val LB_API_REGIONS_STATUS: String = "status"
const val LB_API_REGIONS_CREATE_DATE: String = "create_date"
