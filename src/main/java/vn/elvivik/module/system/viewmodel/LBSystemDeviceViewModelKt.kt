@file:JvmName("LBSystemDeviceViewModelKt")

package vn.elvivik.module.system.viewmodel

/**
 * Values sent as the "api" property to select the server operation; they must match the server's
 * names exactly, and changing one breaks that request.
 */
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_ALL = "lb_api_system_device_select_all"
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_DEVICE_TYPE = "lb_api_system_device_select_by_device_type"
const val LB_API_NAME_SYSTEM_DEVICE_SELECT_BY_PRIMARY_KEY = "lb_api_system_device_select_by_primary_key"
const val LB_API_NAME_SYSTEM_DEVICE_INSERT = "lb_api_system_device_insert"
const val LB_API_NAME_SYSTEM_DEVICE_UPDATE = "lb_api_system_device_update"
const val LB_API_NAME_SYSTEM_DEVICE_DELETE = "lb_api_system_device_delete"
/**
 * JSON keys for device fields, shared by the request payloads; renaming one changes what the
 * server receives in every request that uses it.
 */
const val LB_API_SYSTEM_DEVICE_CODE = "code"
const val LB_API_SYSTEM_DEVICE_DEVICE_TYPE = "device_type"
const val LB_API_SYSTEM_DEVICE_DEVICE_NAME = "device_name"
const val LB_API_SYSTEM_DEVICE_DEVICE_OS_VERSION = "device_os_version"
const val LB_API_SYSTEM_DEVICE_DEVICE_WIDTH = "device_width"
const val LB_API_SYSTEM_DEVICE_PHONE_NAME = "phone_name"
const val LB_API_SYSTEM_DEVICE_APP_ID = "app_id"
const val LB_API_SYSTEM_DEVICE_APP_NAME = "app_name"
const val LB_API_SYSTEM_DEVICE_APP_VERSION = "app_version"
const val LB_API_SYSTEM_DEVICE_BUILD_VERSION = "build_version"
const val LB_API_SYSTEM_DEVICE_IP = "ip"
const val LB_API_SYSTEM_DEVICE_COUNTRY_CODE = "country_code"
const val LB_API_SYSTEM_DEVICE_CREATE_DATE = "create_date"
const val LB_API_SYSTEM_DEVICE_UPDATE_DATE = "update_date"
const val LB_API_SYSTEM_DEVICE_STATUS = "status"
