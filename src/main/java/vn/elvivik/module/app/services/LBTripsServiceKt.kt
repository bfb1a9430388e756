package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_TRIPS_API : String                           = "project/app/service/LBTripsService.svc/RequestApiTrips"
/*---------------------------------------------------------------------------------------------------*/
