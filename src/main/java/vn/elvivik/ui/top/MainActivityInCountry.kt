/*
 * Shows the country screen, where a three-tab ViewPager2 is switched by a bottom navigation bar.
 * Setup runs in a fixed order: inflate the layout, find the bar, read the region, language and
 * Vietnamese flag from LBCommonUtil, relabel the tabs, then connect the bar and the pager. The bar
 * and the pager share positions 0 to 2, and each one updates the other whenever it changes.
 */
package vn.elvivik.ui.top

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import vn.elvivik.R
import vn.elvivik.base.LBBaseFragment
import vn.elvivik.databinding.ActivityMainInCountryBinding
import vn.elvivik.utils.LBCommonUtil

class MainActivityInCountry : AppCompatActivity() {
    private lateinit var binding: ActivityMainInCountryBinding
    private var isVN: Boolean = false
    private var regionCode: String? = ""
    private var languageCode: String? = ""
    /**
     * lateinit and filled by initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainInCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // Must follow initView, since initLanguage uses bottomNavigationView to set the tab
        // titles.
        initStateView()
        setUpBottomNavigationView(binding)
    }

    fun initStateView() {
        initState()
        initLanguage()
    }

    /**
     * Only isVN feeds the title choice here; regionCode and languageCode are stored from the same
     * utility instance.
     */
    private fun initState() {
        regionCode = LBCommonUtil.mInstance.myRegionCode(this)
        languageCode = LBCommonUtil.mInstance.myLanguageCode(this)
        isVN = LBCommonUtil.mInstance.isVietnamese(this)

    }

    private fun initView() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
    }

    /**
     * Loops over every menu item and sets a title by id: nav_top becomes "Khám Phá" or "Explore",
     * for example, depending on isVN.
     */
    private fun initLanguage() {
        val menu = bottomNavigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == R.id.nav_top) {
                item.title = if(isVN) "Khám Phá" else "Explore"
            }
            if (item.itemId == R.id.nav_information) {
                item.title = if(isVN) "Thông Tin" else "Information"
            }
            if (item.itemId == R.id.nav_settings) {
                item.title = if(isVN) "Cài đặt" else "Settings"
            }
        }
    }

    private fun setUpBottomNavigationView(binding: ActivityMainInCountryBinding) {
        // Page 0 is the country explore tab, page 1 is the LBTabMenuInCountryFragment reached from
        // nav_information, and page 2 is settings; the listeners use these indices.
        val listOfFragments = listOf<LBBaseFragment>(
            LBTabTopInCountryFragment(),
            LBTabMenuInCountryFragment(),
            LBTabSettingsFragment()
        )

        binding.viewPager.adapter = ViewPagerAdapter(this, listOfFragments)
        binding.viewPager.isUserInputEnabled = false

        // Checks the menu item for the page just selected; for example, setCurrentItem(1) from a
        // nav_information tap ends here with position 1 and checks that item again.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.bottomNavigationView.menu.findItem(R.id.nav_top).isChecked = true
                    1 -> binding.bottomNavigationView.menu.findItem(R.id.nav_information).isChecked = true
                    2 -> binding.bottomNavigationView.menu.findItem(R.id.nav_settings).isChecked =
                        true
                }
            }
        })

        // The index passed to setCurrentItem must match the fragment order above, or the bar would
        // show a different page than the tapped one.
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_top -> {
                    binding.viewPager.setCurrentItem(0, true)
                    true
                }

                R.id.nav_information -> {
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
     * The up button pops the fragment back stack and returns true even when nothing was popped.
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
