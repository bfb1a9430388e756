package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_RESTAURANTS_PHOTO_API : String               = "project/app/service/LBRestaurantsPhotoService.svc/RequestApiRestaurantsPhoto"
/*---------------------------------------------------------------------------------------------------*/
