/*
 * Hosts a two-tab event screen whose tabs and ViewPager2 pages are kept in step both ways: a page
 * swipe selects the matching tab, and a tab selection moves the pager and shows the toolbar's
 * extend button only on the second page. At creation it can jump to the tab given by the
 * "selectIndex" extra, and can forward to a text, roulette or option event screen when the intent
 * carries "eventGuid" and a matching "eventType".
 */
package kr.or.norlario.portalapp.activity.CrmEvent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.adapter.CrmEventPager
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityCrmEventBinding
import kr.or.norlario.portalapp.util.logEvent
import kr.or.norlario.portalapp.util.ZenrerixUtil

class CrmEventActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding : ActivityCrmEventBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrmEventBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Dropping the extra before initLayout reads it keeps a recreated activity, such as after
        // rotation, from opening the event screen a second time.
        if (savedInstanceState != null) intent.removeExtra("eventGuid")
        init()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("event")
    }

    private fun init() {
        logEvent(this,"CRM 이벤트")

        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(getString(R.string.crm_event_tab1)).setTag(getString(R.string.crm_event_tab1))
        )
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(getString(R.string.crm_event_tab2)).setTag(getString(R.string.crm_event_tab2))
        )

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }

    private fun initLayout() {

        binding.toolbar.title.text = getString(R.string.crm_event_title)

        val adapter = CrmEventPager(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Calling select() on the tab that is already selected reaches onTabReselected,
                // which does nothing, so this callback and onTabSelected do not loop.
                binding.tabLayout.getTabAt(position)!!.select()
                super.onPageSelected(position)
            }
        })
        // TabLayout selected the first tab when it was added in init, before this listener
        // existed, so onTabSelected is not called for the starting tab.
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        if(intent.hasExtra("selectIndex")){
            // An index with no tab gives null and is ignored; selectIndex 1 moves the pager to the
            // second page and shows the extend button.
            binding.tabLayout.getTabAt(intent.getIntExtra("selectIndex",0))?.select()
        }
        if(intent.hasExtra("eventGuid")){
            val eventGuid = intent.getStringExtra("eventGuid")
            // A missing or unmatched eventType starts nothing, leaving the user on the tabs.
            when(intent.getStringExtra("eventType")){
                "TEXT" -> {
                    val intent = Intent(this, TextEventActivity::class.java)
                    intent.putExtra("eventGuid",eventGuid)
                    startActivity(intent)
                }
                "ROULETTE" -> {
                    val intent = Intent(this, RouletteEventActivity::class.java)
                    intent.putExtra("eventGuid",eventGuid)
                    startActivity(intent)
                }
                "OPTION" -> {
                    val intent = Intent(this, OptionEventActivity::class.java)
                    intent.putExtra("eventGuid",eventGuid)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.viewPager.currentItem = tab!!.position
        if(binding.viewPager.currentItem==1){
            binding.toolbar.extendButton.visibility = View.VISIBLE
        }else{
            binding.toolbar.extendButton.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
