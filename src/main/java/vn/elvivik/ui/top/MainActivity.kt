/*
 * Hosts a four-tab home screen: a ViewPager2 holds one fragment per tab and a bottom navigation
 * bar switches between them, with tab titles in Vietnamese or English. onCreate inflates the
 * layout, caches the bar, reads the locale values from LBCommonUtil, relabels the menu, and then
 * wires the pager and the bar together. A tap on the bar moves the pager, and each page change
 * checks the matching menu item, so both stay in step through the shared positions 0 to 3.
 */
package vn.elvivik.ui.top

import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import vn.elvivik.R
import vn.elvivik.base.LBBaseActivity
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.databinding.ActivityMainBinding
import vn.elvivik.utils.LBCommonUtil

class MainActivity : LBBaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private var isVN: Boolean = false
    private var regionCode: String? = ""
    private var languageCode: String? = ""
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must come before initStateView, because initLanguage reads the lateinit
        // bottomNavigationView and would throw if it were still unset.
        initView()
        initStateView()
        setUpBottomNavigationView(binding)
    }

    fun initStateView() {
        initState()
        initLanguage()
    }

    private fun initState() {
        regionCode = LBCommonUtil.mInstance.myRegionCode(this)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(this)
        isVN = LBCommonUtil.mInstance.isVietnamese(this)

    }

    private fun initView() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
    }

    /**
     * Items are matched by id rather than by index, so the titles are correct whatever the menu
     * order is; items with other ids keep their layout titles.
     */
    private fun initLanguage() {
        val menu = bottomNavigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == R.id.nav_top) {
                item.title = if(isVN) "Khám Phá" else "Explore"
            }
            if (item.itemId == R.id.nav_trips) {
                item.title = if(isVN) "Lịch Trình" else "Trips"
            }
            if (item.itemId == R.id.nav_menu) {
                item.title = if(isVN) "Danh Mục" else "Menu"
            }
            if (item.itemId == R.id.nav_settings) {
                item.title = if(isVN) "Cài đặt" else "Settings"
            }
        }
    }

    private fun setUpBottomNavigationView(binding: ActivityMainBinding) {
        // The list order fixes the page positions (explore 0, trips 1, menu 2, settings 3), and
        // both listeners below rely on these same numbers.
        val listOfFragments = listOf<LBBaseFragment>(
            LBTabTopInWorldFragment(),
            LBTabTripsFragment(),
            LBTabMenuInWorldFragment(),
            LBTabSettingsFragment()
        )

        binding.viewPager.adapter = ViewPagerAdapter(this, listOfFragments)
        // With swiping off, the page changes only through the setCurrentItem calls in the menu
        // listener.
        binding.viewPager.isUserInputEnabled = false

        // Tapping nav_trips, for example, calls setCurrentItem(1), which fires onPageSelected(1)
        // and checks nav_trips; a position outside 0 to 3 matches no branch and changes nothing.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.bottomNavigationView.menu.findItem(R.id.nav_top).isChecked = true
                    1 -> binding.bottomNavigationView.menu.findItem(R.id.nav_trips).isChecked = true
                    2 -> binding.bottomNavigationView.menu.findItem(R.id.nav_menu).isChecked = true
                    3 -> binding.bottomNavigationView.menu.findItem(R.id.nav_settings).isChecked =
                        true
                }
            }
        })

        // Returning true lets the bar show the tapped item as selected; an unknown id returns
        // false and leaves the selection unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_top -> {
                    binding.viewPager.setCurrentItem(0, true)
                    true
                }

                R.id.nav_trips -> {
                    binding.viewPager.setCurrentItem(1, true)
                    true
                }

                R.id.nav_menu -> {
                    binding.viewPager.setCurrentItem(2, true)
                    true
                }

                R.id.nav_settings -> {
                    binding.viewPager.setCurrentItem(3, true)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The toolbar up button pops the top entry of this activity's fragment back stack and reports
     * the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle navigation icon press
        if (item.itemId == android.R.id.home) {
            supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
