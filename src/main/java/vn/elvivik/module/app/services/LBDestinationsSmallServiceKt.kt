package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_DESTINATIONS_SMALL_API : String              = "project/app/service/LBDestinationsSmallService.svc/RequestApiDestinationsSmall"
/*---------------------------------------------------------------------------------------------------*/
