package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_TRIPS_PLACE_API : String                     = "project/app/service/LBTripsPlaceService.svc/RequestApiTripsPlace"
/*---------------------------------------------------------------------------------------------------*/
