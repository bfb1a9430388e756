package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_UTILITIES_API : String                       = "project/app/service/LBUtilitiesService.svc/RequestApiUtilities"
/*---------------------------------------------------------------------------------------------------*/
