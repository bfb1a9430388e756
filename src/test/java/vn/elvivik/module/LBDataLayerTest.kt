/*
 * Checks two pieces of the data layer on their own: a region view model's reply for "danang"
 * reaching its LiveData, and a destination surviving a round trip through a Parcel.
 */
package vn.elvivik.module

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.elvivik.LBTestSupport
import vn.elvivik.module.app.response.LBDestinationsParcelable
import vn.elvivik.module.app.response.LBDestinationsResponse
import vn.elvivik.module.app.viewmodel.LBRegionsViewModel

@RunWith(RobolectricTestRunner::class)
class LBDataLayerTest {

    @Test
    fun regionFromBackendReachesTheLiveDataTheFirstScreenObserves() {
        // The value is discarded; the property is read only for what its initialisation does
        // before the request below.
        LBTestSupport.backend
        val viewModel = LBRegionsViewModel()
        viewModel.getListRegionsViewSelectByPrimaryKey(RuntimeEnvironment.getApplication(), "danang")
        LBTestSupport.waitUntil("region reply") { viewModel.mListViewSelectByPrimaryKey.value != null }
        // single() fails the test if the reply holds no region or more than one.
        val region = viewModel.mListViewSelectByPrimaryKey.value!!.data.single()
        assertEquals("danang", region.code)
        assertEquals("vn", region.parentCode)
    }

    @Test
    fun destinationComesBackWholeThroughAParcel() {
        // Only five fields are set, and exactly those five are compared after the round trip.
        val obj = LBDestinationsResponse()
        obj.code = "des-1"
        obj.name = "Lake"
        obj.latitudeApple = "21.02"
        obj.hostVrUrl = "http://vr"
        obj.categoryName = "Sights"
        val parcel = Parcel.obtain()
        obj.convertParcelable(obj).writeToParcel(parcel, 0)
        // Rewinding to 0 is needed; otherwise the read would start after the written data.
        parcel.setDataPosition(0)
        val back = obj.convertResponse(LBDestinationsParcelable.CREATOR.createFromParcel(parcel))
        assertEquals(listOf("des-1", "Lake", "21.02", "http://vr", "Sights"),
            listOf(back.code, back.name, back.latitudeApple, back.hostVrUrl, back.categoryName))
    }
}
