package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_DESTINATIONS_API : String                    = "project/app/service/LBDestinationsService.svc/RequestApiDestinations"
/*---------------------------------------------------------------------------------------------------*/
