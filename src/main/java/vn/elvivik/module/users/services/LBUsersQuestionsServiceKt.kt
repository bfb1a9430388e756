/*
 * Relative path of the questions endpoint; Retrofit resolves it against the base URL.
 */
@file:JvmName("LBUsersQuestionsServiceKt")

package vn.elvivik.module.users.services

const val LB_URL_USERS_QUESTIONS_API: String = "project/users/service/LBUsersQuestionsService.svc/RequestApiUsersQuestions"
