package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_SHOPS_API : String                           = "project/app/service/LBShopsService.svc/RequestApiShops"
/*---------------------------------------------------------------------------------------------------*/
