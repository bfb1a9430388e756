package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_SHOPS_PHOTO_API : String                     = "project/app/service/LBShopsPhotoService.svc/RequestApiShopsPhoto"
/*---------------------------------------------------------------------------------------------------*/
