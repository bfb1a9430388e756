/*
 * Supplies one shared callback that accepts an access-list response and does nothing with it.
 */
package vn.elvivik.ui.stop

import kotlin.jvm.internal.Lambda

import vn.elvivik.module.system.response.LBSystemAccessListResponse

/**
 * Lambda(1) sets the arity to one, matching the single nullable response parameter.
 */
internal object LBSystemAccessListResponseCallback : Lambda<Unit>(1), (LBSystemAccessListResponse?) -> Unit {
    // The sync result is ignored.
    override fun invoke(p0: LBSystemAccessListResponse?) {}
}
