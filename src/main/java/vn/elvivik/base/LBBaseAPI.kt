/*
 * Holds string constants used as API request parameter names, such as region, language, album and
 * place codes.
 */
package vn.elvivik.base

object LBBaseAPI {
    const val LB_API_PR_API = "api"
    const val LB_API_PR_REGION_CODE = "region_code"
    const val LB_API_PR_LANGUAGE_CODE = "language_code"

    const val LB_API_PR_LONGBALAN_CODE = "longbalan_code"
    const val LB_API_PR_ALBUM_CODE = "album_code"

    // View
    const val LB_API_VIEW_PLACE_CODE = "place_code"
    const val LB_API_VIEW_PLACE_TYPE = "place_type"


}
