package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_NOTIFICATIONS_API : String                   = "project/app/service/LBNotificationsService.svc/RequestApiNotifications"
/*---------------------------------------------------------------------------------------------------*/
