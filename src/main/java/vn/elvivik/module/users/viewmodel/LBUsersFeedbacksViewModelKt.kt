@file:JvmName("LBUsersFeedbacksViewModelKt")

package vn.elvivik.module.users.viewmodel

/**
 * Values sent as the "api" property of the request body to pick the server action.
 */
const val LB_API_NAME_USERS_FEEDBACKS_SELECT_ALL = "lb_api_users_feedbacks_select_all"

const val LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_FROM_USER_NAME = "lb_api_users_feedbacks_select_by_from_user_name"

const val LB_API_NAME_USERS_FEEDBACKS_SELECT_BY_PRIMARY_KEY = "lb_api_users_feedbacks_select_by_primary_key"

const val LB_API_NAME_USERS_FEEDBACKS_INSERT = "lb_api_users_feedbacks_insert"

const val LB_API_NAME_USERS_FEEDBACKS_UPDATE = "lb_api_users_feedbacks_update"

const val LB_API_NAME_USERS_FEEDBACKS_DELETE = "lb_api_users_feedbacks_delete"

/**
 * JSON keys for the feedback fields in request bodies; renaming a value changes the wire format
 * the server has to match.
 */
const val LB_API_USERS_FEEDBACKS_CODE = "code"

const val LB_API_USERS_FEEDBACKS_LONGBALAN_CODE = "longbalan_code"

const val LB_API_USERS_FEEDBACKS_FROM_USER_NAME = "from_user_name"

const val LB_API_USERS_FEEDBACKS_TO_USER_NAME = "to_user_name"

const val LB_API_USERS_FEEDBACKS_CONTENT = "content"

const val LB_API_USERS_FEEDBACKS_CREATE_DATE = "create_date"

const val LB_API_USERS_FEEDBACKS_UPDATE_DATE = "update_date"

const val LB_API_USERS_FEEDBACKS_STATUS = "status"
