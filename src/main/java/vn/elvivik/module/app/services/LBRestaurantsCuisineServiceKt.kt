package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_RESTAURANTS_CUISINE_API : String             = "project/app/service/LBRestaurantsCuisineService.svc/RequestApiRestaurantsCuisine"
/*---------------------------------------------------------------------------------------------------*/
