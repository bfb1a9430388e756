package vn.elvivik.module.users.viewmodel

/**
 * These are the JSON property names the server reads in a users account request body, so each
 * value must match the server's field name exactly.
 */
public const val LB_API_USERS_ACCOUNT_USER_NAME: String = "user_name"
public const val LB_API_USERS_ACCOUNT_PASSWORD: String = "password"
public const val LB_API_USERS_ACCOUNT_FULLNAME: String = "fullname"
public const val LB_API_USERS_ACCOUNT_POINT: String = "point"
public const val LB_API_USERS_ACCOUNT_VERIFY_CODE: String = "verify_code"
public const val LB_API_USERS_ACCOUNT_IP: String = "ip"
public const val LB_API_USERS_ACCOUNT_PHONE: String = "phone"
public const val LB_API_USERS_ACCOUNT_EMAIL: String = "email"
public const val LB_API_USERS_ACCOUNT_BIRTH_DAY: String = "birth_day"
public const val LB_API_USERS_ACCOUNT_COUNTRY_CODE: String = "country_code"
public const val LB_API_USERS_ACCOUNT_REGION_CODE: String = "region_code"
public const val LB_API_USERS_ACCOUNT_ADDRESS: String = "address"
public const val LB_API_USERS_ACCOUNT_HOBBY: String = "hobby"
public const val LB_API_USERS_ACCOUNT_CREATE_DATE: String = "create_date"
public const val LB_API_USERS_ACCOUNT_UPDATE_DATE: String = "update_date"
public const val LB_API_USERS_ACCOUNT_NOTE: String = "note"
public const val LB_API_USERS_ACCOUNT_STATUS: String = "status"
/**
 * Only a password change request sends this key, next to the existing password under "password".
 */
public const val LB_API_USERS_ACCOUNT_PASSWORD_NEW: String = "password_new"

/**
 * Each request carries one of these names under the "api" key, and the server uses that value to
 * pick the operation to run.
 */
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_ALL: String =
    "lb_api_users_account_select_all"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_PRIMARY_KEY: String =
    "lb_api_users_account_select_by_primary_key"
public const val LB_API_NAME_USERS_ACCOUNT_INSERT: String = "lb_api_users_account_insert"
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE: String = "lb_api_users_account_update"
public const val LB_API_NAME_USERS_ACCOUNT_DELETE: String = "lb_api_users_account_delete"
public const val LB_API_NAME_USERS_ACCOUNT_DELETE_BY_USER_NAME: String =
    "lb_api_users_account_delete_by_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_ROLE_CODE: String =
    "lb_api_users_account_select_by_role_code"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_MESSAGE_USER_NAME: String =
    "lb_api_users_account_select_by_message_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_FEEDBACK_USER_NAME: String =
    "lb_api_users_account_select_by_feedback_user_name"
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_EMAIL: String =
    "lb_api_users_account_select_by_email"
/**
 * A lookup with a user name and password together sends both values in the request body.
 */
public const val LB_API_NAME_USERS_ACCOUNT_SELECT_BY_USER_NAME_AND_PASSWORD: String =
    "lb_api_users_account_select_by_user_name_and_password"
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE_CONTACT: String =
    "lb_api_users_account_update_contact"
public const val LB_API_NAME_USERS_ACCOUNT_UPDATE_PASSWORD: String =
    "lb_api_users_account_update_password"
