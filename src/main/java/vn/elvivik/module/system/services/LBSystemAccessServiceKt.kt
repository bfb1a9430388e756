package vn.elvivik.module.system.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_SYSTEM_ACCESS_API : String                    = "project/system/service/LBSystemAccessService.svc/RequestApiSystemAccess"
/*---------------------------------------------------------------------------------------------------*/
