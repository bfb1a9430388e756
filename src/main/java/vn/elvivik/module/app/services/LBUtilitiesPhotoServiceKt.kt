package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_UTILITIES_PHOTO_API : String                 = "project/app/service/LBUtilitiesPhotoService.svc/RequestApiUtilitiesPhoto"
/*---------------------------------------------------------------------------------------------------*/
