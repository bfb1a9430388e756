@file:JvmName("LBGroupViewModelKt")

package vn.elvivik.module.app.viewmodel

//API Name
const val LB_API_NAME_GROUP_SELECT_ALL = "lb_api_longbalan_select_all"
/**
 * These strings are sent as the "api" field and must match the server's operation names exactly;
 * the GROUP constants map to longbalan operation names.
 */
const val LB_API_NAME_GROUP_SELECT_BY_PARENT_CODE = "lb_api_longbalan_select_by_parent_code"
const val LB_API_NAME_GROUP_SELECT_BY_PRIMARY_KEY = "lb_api_longbalan_select_by_primary_key"
const val LB_API_NAME_GROUP_INSERT = "lb_api_longbalan_insert"
const val LB_API_NAME_GROUP_UPDATE = "lb_api_longbalan_update"
const val LB_API_NAME_GROUP_DELETE = "lb_api_longbalan_delete"
const val LB_API_NAME_GROUP_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_longbalan_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_GROUP_VIEW_SELECT_BY_REGION_CODE_AND_LONGBALAN_CODE = "lb_api_longbalan_view_select_by_region_code_and_longbalan_code"
const val LB_API_NAME_GROUP_PLACE_PHOTO_SELECT_BY_PLACE_TYPE_AND_PLACE_CODE = "lb_api_longbalan_place_photo_select_by_place_type_and_place_code"

//Column's name
const val LB_API_GROUP_CODE = "code"
/**
 * These are the JSON keys for the insert and update bodies and must match the server's column
 * names.
 */
const val LB_API_GROUP_NAME = "name"
const val LB_API_GROUP_ICON_URL = "icon_url"
const val LB_API_GROUP_PARENT_CODE = "parent_code"
const val LB_API_GROUP_LEV = "lev"
const val LB_API_GROUP_NUMBER_SUB = "number_sub"
const val LB_API_GROUP_LIST_SUB = "list_sub"
const val LB_API_GROUP_ORDER_NUMBER = "order_number"
const val LB_API_GROUP_CREATE_DATE = "create_date"
const val LB_API_GROUP_UPDATE_DATE = "update_date"
const val LB_API_GROUP_STATUS = "status"
const val LB_API_GROUP_PARENT_NAME = "parent_name"
const val LB_API_GROUP_HOST_ICON_URL = "host_icon_url"
