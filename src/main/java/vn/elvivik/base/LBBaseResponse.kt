package vn.elvivik.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Đối tượng tham số phân trang bao gồm skip, take, language_code
 *
 */
open class LBBaseResponse : Serializable {

    /**
     * Defaults request the first ten items (skip 0, take 10) in "en"; an explicit JSON null
     * replaces them.
     */
    @SerializedName("skip")
    var skip: Int? = 0

    @SerializedName("take")
    var take: Int? = 10

    @SerializedName("language_code")
    var languageCode: String? = "en"

}
