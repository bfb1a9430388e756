package vn.elvivik.constants

object LBConfig {

    /**
     * 1. Vietnam
     */
    const val CF_COUNTRY_CODE: String = "vn"
    const val CF_COUNTRY_NAME_VN: String = "Việt Nam"
    const val CF_COUNTRY_NAME_EN: String = "Vietnam"

    /**
     * 2. Default
     */
    const val CF_LANGUAGE_CODE: String = "en"
    /**
     * The default region code and name match the Hanoi section's values exactly.
     */
    const val CF_REGION_CODE: String = "hanoi"
    const val CF_REGION_NAME: String = "Hanoi"

    /**
     * 3. Host & Port WebService
     */
    const val CF_HOST_API_HOST: String = "http://api-host.example"
    /**
     * The port is an Int and is placed into the backend link by string templating.
     */
    const val CF_HOST_API_PORT: Int = 6003

    private const val CF_HOST_BACK_END_FOLDER_PROJECT_APP: String = "admin/project/app/mainapp/"
    const val CF_LINK_BACK_END_APP: String="$CF_HOST_API_HOST:$CF_HOST_API_PORT/$CF_HOST_BACK_END_FOLDER_PROJECT_APP"

    /**
     * 4. Default vietNam
     */
    const val CF_LATITUDE: String = "21.0321083"
    const val CF_LONGITUDE: String = "105.8517033"

    /**
     * 5. Default Hanoi
     */
    const val CF_HANOI_REGION_LATITUDE: String = "21.0321083"
    /**
     * These Hanoi coordinates are the same values as the default in section 4 and the Vietnam
     * region in section 7.
     */
    const val CF_HANOI_REGION_LONGITUDE: String = "105.8517033"
    const val CF_HANOI_REGION_NAME: String = "Hanoi"
    const val CF_HANOI_REGION_CODE: String = "hanoi"

    /**
     * 6. Default saigon - Hồ Chí Minh
     */
    const val CF_SAIGON_LATITUDE: String = "10.7758813"
    const val CF_SAIGON_LONGITUDE: String = "106.7016632"
    const val CF_SAIGON_REGION_NAME: String = "Ho Chi Minh City"
    /**
     * Region codes are lowercase with no spaces, so "hochiminh" goes with the display name "Ho Chi
     * Minh City".
     */
    const val CF_SAIGON_REGION_CODE: String = "hochiminh"

    /**
     * 7. Default vietnam
     */
    const val CF_VIETNAM_REGION_LATITUDE: String = "21.0321083"
    const val CF_VIETNAM_REGION_LONGITUDE: String = "105.8517033"
    const val CF_VIETNAM_REGION_NAME: String = "Vietnam"
    const val CF_VIETNAM_REGION_CODE: String = "vietnam"

    /**
     * 8. Default Danang - Đà Nẵng
     */
    const val CF_DANANG_LATITUDE: String = "16.0643117"
    const val CF_DANANG_LONGITUDE: String = "108.2458355"
    const val CF_DANANG_REGION_NAME: String = "Da Nang"
    const val CF_DANANG_REGION_CODE: String = "danang"

    /**
     * 9. Đường link hướng dẫn sử dụng
     */
    const val CF_HOW_TO_USED_URL_VN: String = "http://help-site.example/web/hanoi360/vn/index.html"
    /**
     * In each help URL pair, the Vietnamese variant differs from the English one only by the extra
     * /vn/ segment before index.html.
     */
    const val CF_HOW_TO_USED_URL_EN: String = "http://help-site.example/web/hanoi360/index.html"

    const val CF_HANOI_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/hanoi360/vn/index.html"
    const val CF_HANOI_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/hanoi360/index.html"

    const val CF_TRAVEL360_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/travel360/vn/index.html"
    const val CF_TRAVEL360_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/travel360/index.html"

    /**
     * The home help pair has exactly the same values as the travel360 pair above.
     */
    const val CF_HOME_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/travel360/vn/index.html"
    const val CF_HOME_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/travel360/index.html"

    const val CF_SAIGON_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/saigon360/vn/index.html"
    const val CF_SAIGON_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/saigon360/index.html"

    const val CF_VIETNAM_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/vietnam360/vn/index.html"
    const val CF_VIETNAM_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/vietnam360/index.html"

    const val CF_DANANG_HOW_TO_USED_URL_VN: String =
        "http://help-site.example/web/danang360/vn/index.html"
    const val CF_DANANG_HOW_TO_USED_URL_EN: String =
        "http://help-site.example/web/danang360/index.html"

    /**
     * 10. Google play link
     */
    const val CF_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.lbtravelapp"
    const val CF_HANOI_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.hanoi"
    const val CF_TRAVEL360_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik"
    /**
     * The home store link equals CF_GOOGLE_PLAY_URL, while the travel360 link points at a
     * different package id.
     */
    const val CF_HOME_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.lbtravelapp"
    const val CF_SAIGON_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.saigon"
    const val CF_VIETNAM_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.vietnam"
    const val CF_DANANG_GOOGLE_PLAY_URL: String =
        "https://play.google.com/store/apps/details?id=vn.elvivik.danang"

    /**
     * 11. Thư mục tải xuống
     */
    const val CF_FOLDER_DOWNLOAD_DEFAULT: String = "/sdcard/Travel360/"
    /**
     * Download folders are absolute paths that end in a slash, and the general default above has
     * the same value as the travel360 folder.
     */
    const val CF_HANOI_FOLDER_DOWNLOAD_DEFAULT: String = "/sdcard/Hanoi360/"
    const val CF_SAIGON_FOLDER_DOWNLOAD_DEFAULT: String =
        "/sdcard/Saigon360/"
    const val CF_VIETNAM_FOLDER_DOWNLOAD_DEFAULT: String = "/sdcard/Vietnam360/"
    const val CF_DANANG_FOLDER_DOWNLOAD_DEFAULT: String =
        "/sdcard/Danang360/"
    const val CF_TRAVEL360_FOLDER_DOWNLOAD_DEFAULT: String = "/sdcard/Travel360/"

    /**
     * 12. copyright (C)
     */
    const val CF_COPYRIGHT: String = "Copyright © support@appmaker.example © 2024"
}
