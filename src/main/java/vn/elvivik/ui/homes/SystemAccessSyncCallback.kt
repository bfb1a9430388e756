/*
 * Function-typed callback that accepts an access-list response, possibly null, and ignores it.
 */
package vn.elvivik.ui.homes

import vn.elvivik.module.system.response.LBSystemAccessListResponse

private class SystemAccessSyncCallback : (LBSystemAccessListResponse?) -> Unit {

        override fun invoke(p1: LBSystemAccessListResponse?) {
            // DO NOTHING
        }
}
