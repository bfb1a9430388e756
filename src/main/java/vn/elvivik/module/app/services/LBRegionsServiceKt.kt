package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_REGIONS_API : String                         = "project/app/service/LBRegionsService.svc/RequestApiRegions"
/*---------------------------------------------------------------------------------------------------*/
