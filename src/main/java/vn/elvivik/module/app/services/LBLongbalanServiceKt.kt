package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_LONGBALAN_API : String                       = "project/app/service/LBLongbalanService.svc/RequestApiLongbalan"
/*---------------------------------------------------------------------------------------------------*/
