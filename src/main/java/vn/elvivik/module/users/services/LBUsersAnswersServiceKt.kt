/*
 * Relative path of the answers endpoint; Retrofit resolves it against the base URL.
 */
@file:JvmName("LBUsersAnswersServiceKt")

package vn.elvivik.module.users.services

const val LB_URL_USERS_ANSWERS_API: String = "project/users/service/LBUsersAnswersService.svc/RequestApiUsersAnswers"
