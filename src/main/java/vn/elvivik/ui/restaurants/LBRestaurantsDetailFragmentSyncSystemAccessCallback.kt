package vn.elvivik.ui.restaurants

import kotlin.jvm.internal.Lambda
import vn.elvivik.module.system.response.LBSystemAccessListResponse

/**
 * One shared instance serves every call, so it must keep no per-fragment state.
 */
internal object LBRestaurantsDetailFragmentSyncSystemAccessCallback : Lambda<Unit>(1), Function1<LBSystemAccessListResponse, Unit> {

    // The synced access list is not used here.
    override fun invoke(response: LBSystemAccessListResponse) {
    }
}
