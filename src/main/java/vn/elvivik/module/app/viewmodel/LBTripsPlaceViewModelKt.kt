package vn.elvivik.module.app.viewmodel

/**
 * These are the values of the "api" field, which pick the server operation. They must match the
 * server's names exactly.
 */
const val LB_API_NAME_TRIPS_PLACE_SELECT_ALL = "lb_api_trips_place_select_all"

const val LB_API_NAME_TRIPS_PLACE_SELECT_BY_TRIP_CODE = "lb_api_trips_place_select_by_trip_code"

const val LB_API_NAME_TRIPS_PLACE_SELECT_BY_PRIMARY_KEY = "lb_api_trips_place_select_by_primary_key"

const val LB_API_NAME_TRIPS_PLACE_INSERT = "lb_api_trips_place_insert"

const val LB_API_NAME_TRIPS_PLACE_UPDATE = "lb_api_trips_place_update"

const val LB_API_NAME_TRIPS_PLACE_DELETE = "lb_api_trips_place_delete"

const val LB_API_NAME_TRIPS_PLACE_VIEW_SELECT_BY_TRIP_CODE = "lb_api_trips_place_view_select_by_trip_code"

/**
 * These are JSON keys in the request body and must match the server's field names. The insert and
 * update calls send all of them, and the lookups send only "code" or "trip_code".
 */
const val LB_API_TRIPS_PLACE_CODE = "code"
const val LB_API_TRIPS_PLACE_TRIP_CODE = "trip_code"
const val LB_API_TRIPS_PLACE_PLACE_TYPE = "place_type"
const val LB_API_TRIPS_PLACE_DESTINATION_CODE = "destination_code"
const val LB_API_TRIPS_PLACE_RESTAURANT_CODE = "restaurant_code"
const val LB_API_TRIPS_PLACE_HOME_CODE = "home_code"
const val LB_API_TRIPS_PLACE_SHOP_CODE = "shop_code"
const val LB_API_TRIPS_PLACE_STOP_CODE = "stop_code"
const val LB_API_TRIPS_PLACE_TRANSPORT = "transport"
const val LB_API_TRIPS_PLACE_TIME_MINUTE_TO_GO = "time_minute_to_go"
const val LB_API_TRIPS_PLACE_DAY_NUMBER = "day_number"
const val LB_API_TRIPS_PLACE_START_TIME = "start_time"
const val LB_API_TRIPS_PLACE_END_TIME = "end_time"
const val LB_API_TRIPS_PLACE_NOTE = "note"
const val LB_API_TRIPS_PLACE_CONTENT = "content"
const val LB_API_TRIPS_PLACE_UPDATE_DATE = "update_date"
/**
 * The place_* keys carry the place's own details next to the trip-specific fields, so one request
 * writes both.
 */
const val LB_API_TRIPS_PLACE_PLACE_CODE = "place_code"
const val LB_API_TRIPS_PLACE_PLACE_NAME = "place_name"
const val LB_API_TRIPS_PLACE_PLACE_IMAGE_URL = "place_image_url"
const val LB_API_TRIPS_PLACE_PLACE_ADDRESS = "place_address"
const val LB_API_TRIPS_PLACE_PLACE_LATITUDE = "place_latitude"
const val LB_API_TRIPS_PLACE_PLACE_LONGITUDE = "place_longitude"
const val LB_API_TRIPS_PLACE_PLACE_AUDIO_URL = "place_audio_url"
const val LB_API_TRIPS_PLACE_PLACE_VIDEO_URL = "place_video_url"
const val LB_API_TRIPS_PLACE_PLACE_VR_URL = "place_vr_url"
const val LB_API_TRIPS_PLACE_PLACE_SCHEDULE_WORK = "place_schedule_work"
const val LB_API_TRIPS_PLACE_PLACE_SHORT_CONTENT = "place_short_content"
const val LB_API_TRIPS_PLACE_PLACE_REGION_CODE = "place_region_code"
const val LB_API_TRIPS_PLACE_TRANSPORT_NAME = "transport_name"
