package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_RESTAURANTS_API : String                     = "project/app/service/LBRestaurantsService.svc/RequestApiRestaurants"
/*---------------------------------------------------------------------------------------------------*/
