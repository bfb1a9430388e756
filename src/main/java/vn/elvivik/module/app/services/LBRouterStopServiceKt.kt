package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_ROUTER_STOP_API : String                     = "project/app/service/LBRouterStopService.svc/RequestApiRouterStop"
/*---------------------------------------------------------------------------------------------------*/
