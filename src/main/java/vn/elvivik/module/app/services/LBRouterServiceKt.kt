package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_ROUTER_API : String                          = "project/app/service/LBRouterService.svc/RequestApiRouter"
/*---------------------------------------------------------------------------------------------------*/
