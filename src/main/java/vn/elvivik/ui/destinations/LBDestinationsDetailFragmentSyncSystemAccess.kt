/*
 * A callback taking an optional LBSystemAccessListResponse; its invoke body is empty, so calling
 * it has no effect.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.system.response.LBSystemAccessListResponse

internal object LBDestinationsDetailFragmentSyncSystemAccess :
    (LBSystemAccessListResponse?) -> Unit {
    override fun invoke(it: LBSystemAccessListResponse?) {
    }
}
