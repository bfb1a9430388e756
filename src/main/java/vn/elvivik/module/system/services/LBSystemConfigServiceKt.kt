package vn.elvivik.module.system.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_SYSTEM_CONFIG_API : String                    = "project/system/service/LBSystemConfigService.svc/RequestApiSystemConfig"
/*---------------------------------------------------------------------------------------------------*/
