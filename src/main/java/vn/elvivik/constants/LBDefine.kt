/*
 * Defines the string keys under which fragments and dialogs put and read their arguments and
 * results. The keys name codes, coordinates, region details, media URLs, login fields and filter
 * requests. Writers and readers must use the same constant for a value to reach the other side.
 * Every key's value equals its own name, with one exception.
 */
package vn.elvivik.constants

object LBDefine {
    /**
     * 1. Key Fragment & Dialog
     */
    const val DF_CODE = "DF_CODE"
    const val DF_GROUP = "DF_GROUP"
    const val DF_TYPE = "DF_TYPE"
    const val DF_LATITUDE = "DF_LATITUDE"
    const val DF_LONGITUDE = "DF_LONGITUDE"
    const val DF_IP = "DF_IP"
    const val DF_NAME = "DF_NAME"
    const val DF_TITLE = "DF_TITLE"
    const val DF_SUB_TITLE = "DF_SUB_TITLE"
    /**
     * This value is "LB_CONTENT", not "DF_CONTENT", so a hand-typed literal "DF_CONTENT" would not
     * match it.
     */
    const val DF_CONTENT = "LB_CONTENT"
    const val DF_ADDRESS = "DF_ADDRESS"
    const val DF_REGION_CODE = "DF_REGION_CODE"
    const val DF_REGION_NAME = "DF_REGION_NAME"
    const val DF_REGION_NOTE = "DF_REGION_NOTE"
    const val DF_REGION_LATITUDE = "DF_REGION_LATITUDE"
    const val DF_REGION_LONGITUDE = "DF_REGION_LONGITUDE"
    const val DF_REGION_PARENT_CODE = "DF_REGION_PARENT_CODE"
    const val DF_REGION_LIST_SUB = "DF_REGION_LIST_SUB"
    const val DF_COUNTRY_CODE = "DF_COUNTRY_CODE"
    const val DF_LANGUAGE_CODE = "DF_LANGUAGE_CODE"
    const val DF_SORT_TYPE = "DF_SORT_TYPE"
    const val DF_REGION_HOST_ICON_URL = "DF_REGION_HOST_ICON_URL"
    /**
     * Request keys and bundle keys come in pairs for the filter and the region filter, and all
     * four strings are distinct.
     */
    const val DF_REQUEST_KEY_FILTER_REGION = "DF_REQUEST_KEY_FILTER_REGION"
    const val DF_REQUEST_KEY_FILTER = "DF_REQUEST_KEY_FILTER"
    const val DF_BUNDLE_KEY_FILTER_REGION = "DF_BUNDLE_KEY_FILTER_REGION"
    const val DF_BUNDLE_KEY_FILTER = "DF_BUNDLE_KEY_FILTER"
    const val DF_URL = "DF_URL"
    const val DF_WEB_URL = "DF_WEB_URL"
    const val DF_NUMBER_STAR = "DF_NUMBER_STAR"
    const val DF_IMAGE_URL = "DF_IMAGE_URL"
    const val DF_VIDEO_URL = "DF_VIDEO_URL"
    const val DF_AUDIO_URL = "DF_AUDIO_URL"
    const val DF_LOGIN_POINT = "DF_LOGIN_POINT"
    const val DF_LOGIN_USER_NAME = "DF_LOGIN_USER_NAME"
    const val DF_LOGIN_PASSWORD = "DF_LOGIN_PASSWORD"
    const val DF_LOGIN_FULL_NAME = "DF_LOGIN_FULL_NAME"
    const val DF_MESSAGE = "DF_MESSAGE"
    const val DF_YOUTUBE_ID = "DF_YOUTUBE_ID"
    const val DF_MY_LATITUDE = "DF_MY_LATITUDE"
    const val DF_MY_LONGITUDE = "DF_MY_LONGITUDE"
    const val DF_NAME_FRAGMENT = "DF_NAME_FRAGMENT"
}
