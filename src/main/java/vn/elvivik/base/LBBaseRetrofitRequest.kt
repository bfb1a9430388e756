/*
 * Builds Retrofit instances for the backend API: each retrofitInstance() call creates a fresh
 * OkHttp client that logs traffic and a Retrofit with Gson conversion.
 */
package vn.elvivik.base

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit Builder
 *
 */
class LBBaseRetrofitRequest {

    companion object {
        private const val BASE_URL = "http://api.tourguide.example:6003"

        fun retrofitInstance() : Retrofit {
            // Khởi tạo trình ghi nhận hoạt động quan sát request
            val logging = HttpLoggingInterceptor()
            // BODY level logs the headers and full bodies of every request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            val client : OkHttpClient.Builder = OkHttpClient.Builder()
            client.addInterceptor(logging)

            // The system property overrides the default base URL only when it is set.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("vn.elvivik.base.url") ?: BASE_URL)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
