package vn.elvivik.module.system.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_SYSTEM_DEVICE_API : String                    = "project/system/service/LBSystemDeviceService.svc/RequestApiSystemDevice"
/*---------------------------------------------------------------------------------------------------*/
