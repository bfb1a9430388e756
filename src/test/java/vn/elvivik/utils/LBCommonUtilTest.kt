/*
 * Checks LBCommonUtil's answers that come from saved preferences: each test saves values with
 * savePrefContent, then reads the region, language, app type, membership, around-view and default
 * location derived from them, so every save comes before the reads it should change.
 */
package vn.elvivik.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LBCommonUtilTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val util = LBCommonUtil.mInstance

    @Test
    fun regionAndLanguageDefaultOnlyWhenAbsent() {
        // Holds only while nothing for region or language has been saved earlier in the test.
        assertEquals("hanoi", util.myRegionCode(context))
        assertEquals("en", util.myLanguageCode(context))
        assertFalse(util.isVietnamese(context))
        util.savePrefContent(context, "DF_REGION_CODE", "danang")
        // The language code "vn" is what turns isVietnamese true.
        util.savePrefContent(context, "DF_LANGUAGE_CODE", "vn")
        assertEquals("danang", util.myRegionCode(context))
        assertTrue(util.isVietnamese(context))
    }

    @Test
    fun typeAppFromPackageName() {
        // The app type and id come from the package this build runs as.
        assertEquals(1, LBCommonUtil.typeApp(context))
        assertEquals("vn.elvivik", LBCommonUtil.getAppId(context))
    }

    @Test
    fun membershipNeedsLoginAndMoreThan999Points() {
        assertFalse(LBCommonUtil.isMemberActive(context))
        util.savePrefContent(context, "DF_LOGIN_USER_NAME", "demo")
        // The boundary: 999 points is not yet a member, 1000 is.
        util.savePrefContent(context, "DF_LOGIN_POINT", "999")
        assertFalse(LBCommonUtil.isMemberActive(context))
        util.savePrefContent(context, "DF_LOGIN_POINT", "1000")
        assertTrue(LBCommonUtil.isMemberActive(context))
        // Removing the account also ends authentication.
        LBCommonUtil.removeContextLoginUsersAccount(context)
        assertFalse(LBCommonUtil.isAuthenticate(context))
    }

    @Test
    fun showAroundNeedsAllFiveKinds() {
        // Four of the five kinds, without stop, are not enough.
        util.savePrefContent(context, "DF_REGION_NOTE", "des,shop,res,home")
        assertFalse(util.isShowAround(context))
        util.savePrefContent(context, "DF_REGION_NOTE", "des,shop,res,home,stop")
        assertTrue(util.isShowAround(context))
    }

    @Test
    fun defaultLocationFallsBackToRegionBeyond80Km() {
        // The saved position is under a kilometre from the region centre, so it is kept; the
        // second, near Da Nang, is over 500 km away, so the region's latitude is returned.
        util.savePrefContent(context, "DF_REGION_LATITUDE", "21.0285")
        util.savePrefContent(context, "DF_REGION_LONGITUDE", "105.8542")
        util.savePrefContent(context, "DF_MY_LATITUDE", "21.03")
        util.savePrefContent(context, "DF_MY_LONGITUDE", "105.86")
        assertEquals(21.03, LBCommonUtil.getDefaultLocation(context).latitude, 1e-9)
        util.savePrefContent(context, "DF_MY_LATITUDE", "16.0544")
        util.savePrefContent(context, "DF_MY_LONGITUDE", "108.2022")
        assertEquals(21.0285, LBCommonUtil.getDefaultLocation(context).latitude, 1e-9)
    }
}
