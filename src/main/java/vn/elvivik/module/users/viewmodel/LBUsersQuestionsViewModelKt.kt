@file:JvmName("LBUsersQuestionsViewModelKt")

package vn.elvivik.module.users.viewmodel

/**
 * These values go in the "api" field of the body and are matched by the server, so they must stay
 * exactly as the server spells them.
 */
const val LB_API_NAME_USERS_QUESTIONS_SELECT_ALL = "lb_api_users_questions_select_all"

const val LB_API_NAME_USERS_QUESTIONS_SELECT_BY_REGION_CODE = "lb_api_users_questions_select_by_region_code"

const val LB_API_NAME_USERS_QUESTIONS_SELECT_BY_PRIMARY_KEY = "lb_api_users_questions_select_by_primary_key"

const val LB_API_NAME_USERS_QUESTIONS_INSERT = "lb_api_users_questions_insert"

const val LB_API_NAME_USERS_QUESTIONS_UPDATE = "lb_api_users_questions_update"

const val LB_API_NAME_USERS_QUESTIONS_DELETE = "lb_api_users_questions_delete"

// Properties
const val LB_API_USERS_QUESTIONS_CODE = "code"
const val LB_API_USERS_QUESTIONS_REGION_CODE = "region_code"
const val LB_API_USERS_QUESTIONS_COUNTRY_CODE = "country_code"
const val LB_API_USERS_QUESTIONS_USER_NAME = "user_name"
const val LB_API_USERS_QUESTIONS_LONGBALAN_CODE = "longbalan_code"
const val LB_API_USERS_QUESTIONS_CONTENT = "content"
const val LB_API_USERS_QUESTIONS_CREATE_DATE = "create_date"
const val LB_API_USERS_QUESTIONS_UPDATE_DATE = "update_date"
const val LB_API_USERS_QUESTIONS_STATUS = "status"
