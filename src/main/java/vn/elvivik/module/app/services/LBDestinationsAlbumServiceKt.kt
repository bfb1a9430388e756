package vn.elvivik.module.app.services

/*---------------------------------------------------------------------------------------------------*/
const val LB_URL_DESTINATIONS_ALBUM_API : String              = "project/app/service/LBDestinationsAlbumService.svc/RequestApiDestinationsAlbum"
/*---------------------------------------------------------------------------------------------------*/
