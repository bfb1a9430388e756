/*
 * Retrofit API that POSTs a caller-built JSON body to the answers endpoint and returns an
 * unexecuted Call for the list response.
 */
package vn.elvivik.module.users.services

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.elvivik.module.users.response.LBUsersAnswersListResponse

interface LBUsersAnswersService{
    @POST(LB_URL_USERS_ANSWERS_API)
    open fun getListUsersAnswers(@Body someMessage: JsonObject): Call<LBUsersAnswersListResponse>
}
