/*
 * Relative path of the messages endpoint; Retrofit resolves it against the base URL.
 */
@file:JvmName("LBUsersMessagesServiceKt")

package vn.elvivik.module.users.services

const val LB_URL_USERS_MESSAGES_API: String = "project/users/service/LBUsersMessagesService.svc/RequestApiUsersMessages"
