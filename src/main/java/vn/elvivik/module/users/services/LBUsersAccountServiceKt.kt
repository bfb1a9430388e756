/*
 * Relative path of the account endpoint; Retrofit resolves it against the base URL.
 */
@file:JvmName("LBUsersAccountServiceKt")

package vn.elvivik.module.users.services

const val LB_URL_USERS_ACCOUNT_API: String = "project/users/service/LBUsersAccountService.svc/RequestApiUsersAccount"
