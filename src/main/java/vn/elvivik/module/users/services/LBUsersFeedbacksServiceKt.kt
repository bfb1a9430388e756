/*
 * Relative path of the feedbacks endpoint; Retrofit resolves it against the base URL.
 */
@file:JvmName("LBUsersFeedbacksServiceKt")

package vn.elvivik.module.users.services

const val LB_URL_USERS_FEEDBACKS_API: String = "project/users/service/LBUsersFeedbacksService.svc/RequestApiUsersFeedbacks"
