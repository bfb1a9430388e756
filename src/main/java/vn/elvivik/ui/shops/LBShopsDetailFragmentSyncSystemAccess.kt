/*
 * A singleton callback that accepts a system access list response and does nothing with it.
 */
package vn.elvivik.ui.shops

import vn.elvivik.module.system.response.LBSystemAccessListResponse

internal object LBShopsDetailFragmentSyncSystemAccess: (LBSystemAccessListResponse) -> Unit {
    override fun invoke(it: LBSystemAccessListResponse) {}
}
