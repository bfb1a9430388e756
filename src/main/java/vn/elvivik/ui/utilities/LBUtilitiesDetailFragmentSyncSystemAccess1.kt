package vn.elvivik.ui.utilities

import vn.elvivik.module.system.response.LBSystemAccessListResponse

/** Result handler for the system access sync; the response is ignored. */
internal object LBUtilitiesDetailFragmentSyncSystemAccess1 : Function1<LBSystemAccessListResponse?, Unit> {
    /**
     * Accepts null and does nothing, so the sync result never changes the screen.
     */
    override fun invoke(response: LBSystemAccessListResponse?) {
    }
}
