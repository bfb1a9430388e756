package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_HOMES_API : String                           = "project/app/service/LBHomesService.svc/RequestApiHomes"
/*---------------------------------------------------------------------------------------------------*/
