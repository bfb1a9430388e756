/*
 * Runs the three-tab city screen: a ViewPager2 with explore, articles and settings fragments,
 * driven by a bottom navigation bar. onCreate inflates the layout and caches the bar. It then
 * fills the locale fields from LBCommonUtil and sets Vietnamese or English tab titles. Last, it
 * links the bar and the pager in both directions through positions 0 to 2.
 */
package vn.elvivik.ui.top

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.databinding.ActivityMainInCityBinding
import vn.elvivik.utils.LBCommonUtil

class MainActivityInCity : AppCompatActivity() {
    private lateinit var binding: ActivityMainInCityBinding
    /**
     * Stays false until initState runs; when true, initLanguage picks the Vietnamese titles.
     */
    private var isVN: Boolean = false
    private var regionCode: String? = ""
    private var languageCode: String? = ""
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainInCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: the bar must be found before initLanguage relabels it, and setContentView
        // must already have run so that findViewById can see the inflated layout.
        initView()
        initStateView()
        setUpBottomNavigationView(binding)
    }

    /**
     * Reading the state before relabelling makes the titles follow the isVN value just read;
     * calling it again re-reads the values and overwrites the titles.
     */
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
     * Each of the three id checks is independent, and an item whose id matches none keeps the
     * title from its layout.
     */
    private fun initLanguage() {
        val menu = bottomNavigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == R.id.nav_top) {
                item.title = if(isVN) "Khám Phá" else "Explore"
            }
            if (item.itemId == R.id.nav_notifications) {
                item.title = if(isVN) "Bài Viết" else "Articles"
            }
            if (item.itemId == R.id.nav_settings) {
                item.title = if(isVN) "Cài đặt" else "Settings"
            }
        }
    }

    private fun setUpBottomNavigationView(binding: ActivityMainInCityBinding) {
        // Positions follow this list: 0 is the city explore tab, 1 is the notifications tab behind
        // nav_notifications, and 2 is settings.
        val listOfFragments = listOf<LBBaseFragment>(
            LBTabTopInCityFragment(),
            LBTabNotificationsFragment(),
            LBTabSettingsFragment()
        )

        binding.viewPager.adapter = ViewPagerAdapter(this, listOfFragments)
        // Disabling user input means only the menu listener below changes pages.
        binding.viewPager.isUserInputEnabled = false

        // This mirrors the pager into the bar: selecting page 2 checks nav_settings, so the
        // highlighted item always matches the visible fragment.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.bottomNavigationView.menu.findItem(R.id.nav_top).isChecked = true
                    1 -> binding.bottomNavigationView.menu.findItem(R.id.nav_notifications).isChecked = true
                    2 -> binding.bottomNavigationView.menu.findItem(R.id.nav_settings).isChecked =
                        true
                }
            }
        })

        // Each known id jumps to its page with a smooth scroll and returns true so the item shows
        // as selected; any other id returns false.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_top -> {
                    binding.viewPager.setCurrentItem(0, true)
                    true
                }

                R.id.nav_notifications -> {
                    binding.viewPager.setCurrentItem(1, true)
                    true
                }


                R.id.nav_settings -> {
                    binding.viewPager.setCurrentItem(2, true)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The home (up) item pops the fragment back stack and consumes the event; all other items fall
     * through to the default handling.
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
