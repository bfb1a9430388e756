package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_HOMES_PHOTO_API : String                     = "project/app/service/LBHomesPhotoService.svc/RequestApiHomesPhoto"
/*---------------------------------------------------------------------------------------------------*/
