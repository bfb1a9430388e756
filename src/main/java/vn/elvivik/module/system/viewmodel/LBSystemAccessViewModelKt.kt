@file:JvmName("LBSystemAccessViewModelKt")

package vn.elvivik.module.system.viewmodel

/**
 * These strings must match the operation names the server expects in the "api" field; changing one
 * breaks that request without a compile error.
 */
const val LB_API_NAME_SYSTEM_ACCESS_SELECT_ALL: String = "lb_api_system_access_select_all"

const val LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_DEVICE_CODE: String = "lb_api_system_access_select_by_device_code"

const val LB_API_NAME_SYSTEM_ACCESS_SELECT_BY_PRIMARY_KEY: String = "lb_api_system_access_select_by_primary_key"

const val LB_API_NAME_SYSTEM_ACCESS_INSERT: String = "lb_api_system_access_insert"

const val LB_API_NAME_SYSTEM_ACCESS_UPDATE: String = "lb_api_system_access_update"

const val LB_API_NAME_SYSTEM_ACCESS_DELETE: String = "lb_api_system_access_delete"

/**
 * Field keys of the request JSON, shared by insert, update and the select and delete filters.
 */
const val LB_API_SYSTEM_ACCESS_CODE: String = "code"

const val LB_API_SYSTEM_ACCESS_DEVICE_CODE: String = "device_code"

const val LB_API_SYSTEM_ACCESS_USER_NAME: String = "user_name"

const val LB_API_SYSTEM_ACCESS_NOTIFY_TOKEN: String = "notify_token"

const val LB_API_SYSTEM_ACCESS_ACCESS_TOKEN: String = "access_token"

const val LB_API_SYSTEM_ACCESS_LATITUDE: String = "latitude"

const val LB_API_SYSTEM_ACCESS_LONGITUDE: String = "longitude"

const val LB_API_SYSTEM_ACCESS_CREATE_DATE: String = "create_date"

const val LB_API_SYSTEM_ACCESS_STATUS: String = "status"
