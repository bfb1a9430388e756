package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_DESTINATIONS_PHOTO_API : String              = "project/app/service/LBDestinationsPhotoService.svc/RequestApiDestinationsPhoto"
/*---------------------------------------------------------------------------------------------------*/
