package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_CUISINE_API : String                         = "project/app/service/LBCuisineService.svc/RequestApiCuisine"
/*---------------------------------------------------------------------------------------------------*/
