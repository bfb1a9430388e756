package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_STOP_API : String                            = "project/app/service/LBStopService.svc/RequestApiStop"
/*---------------------------------------------------------------------------------------------------*/
