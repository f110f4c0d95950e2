/*
 * Shows a five-tab ticket box whose tabs and ViewPager2 pages stay in step in both directions.
 * onCreate first builds the tabs and reads intent extras, then attaches the pager adapter and the
 * two listeners. Only after both listeners exist does it select a starting tab. An optional gift
 * PIN from the intent is saved to shared preferences.
 */
package kr.or.norlario.portalapp.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.TicketBoxPager
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityTicketBoxBinding
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.view.CustomTabView

class TicketBoxActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityTicketBoxBinding
    /**
     * Public so other code can read it; it stays "my" unless the intent carries a "reserveOption"
     * extra.
     */
    var reserveOption: String = "my"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initLayout()
    }

    private fun init() {
        // tab list
        val tabTitles = mutableListOf<String>()
        tabTitles.add(getString(R.string.ticket_box_sub_title1))
        tabTitles.add(getString(R.string.ticket_box_sub_title2))
        tabTitles.add(getString(R.string.ticket_box_sub_title3))
        tabTitles.add(getString(R.string.ticket_box_sub_title4))
        tabTitles.add(getString(R.string.ticket_box_sub_title5))

        // Tabs are added in list order, so tab index i matches title i and pager position i.
        for(title in tabTitles){
            val tabview = CustomTabView(this)
            tabview.setText(title)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabview))
        }

        if(intent.hasExtra("reserveOption")){
            reserveOption = intent.getStringExtra("reserveOption").toString()
        }
    }

    private fun initLayout() {
        binding.toolbar.title.text = getString(R.string.ticket_box_title)

        val pagerAdapter = TicketBoxPager(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // Swiping the pager selects the matching tab. Re-selecting the current tab calls
        // onTabReselected, not onTabSelected, so the two listeners cannot loop.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every pager position needs a tab; a position of five or more would make this
                // throw.
                binding.tabLayout.getTabAt(position)!!.select()
                super.onPageSelected(position)
            }
        })

        // The tab listener must exist before the starting tab is selected below, or the pager
        // would stay on page 0.
        binding.tabLayout.addOnTabSelectedListener(this)

        // An index with no tab, such as 7, gives null, so nothing is selected and page 0 stays.
        if(intent.hasExtra("selectIndex")){
            binding.tabLayout.getTabAt(intent.getIntExtra("selectIndex", 0))?.select()
            // The PIN is saved only when a start tab was also given.
            if(intent.hasExtra("pinNo")) {
                SharedPreferenceUtil.setStringValue(this, "giftPin", intent.getStringExtra("pinNo"))
            }
        }

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Moves the pager to the chosen tab; for example, tapping the third tab sets currentItem
        // to 2.
        binding.viewPager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
