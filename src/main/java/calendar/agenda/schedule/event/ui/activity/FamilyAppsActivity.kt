/*
 * Shows the related-apps list held in MyApplication.familyAppList in a RecyclerView and opens
 * outside links when an item is tapped. onCreate inflates the view binding, then wires the back
 * button, the publication card and the list, in that order. The adapter is built lazily, on its
 * first use in setupData. Before each outside link is opened, disableAdResumeByClickAction is
 * called on the AppOpenManager singleton.
 */
package calendar.agenda.schedule.event.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.databinding.ActivityFamilyAppsBinding
import calendar.agenda.schedule.event.model.FamilyAppsModel
import calendar.agenda.schedule.event.ui.adapter.FamilyAppsAdapter
import calendar.agenda.schedule.event.utils.AppOpenManager

class FamilyAppsActivity : BaseThemeActivity() {

    private lateinit var binding : ActivityFamilyAppsBinding

    /**
     * Created on first access. Each row tap launches a view intent for that item's
     * appPlayStoreLink.
     */
    private val adapter by lazy {
        FamilyAppsAdapter(object : FamilyAppsAdapter.ClickEvent{
            override fun onItemClick(item: FamilyAppsModel) {
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.setData(Uri.parse(item.appPlayStoreLink))
                startActivity(webIntent)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFamilyAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setListeners()
        setupData()
    }

    private fun setupToolbar() {
        binding.mIVBack.setOnClickListener {
            finish()
        }
    }

    private fun setListeners() {
        binding.mCLPublication.setOnClickListener {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            // If starting the developer-page intent throws, the catch starts a second view intent
            // for this app's own listing, built from packageName.
            try {
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"))
                startActivity(webIntent)
            } catch (ex: Exception) {
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                startActivity(webIntent)
            }
        }
    }

    private fun setupData(){
        Log.d("TAG", "setupData: familyAppList => ${MyApplication.familyAppList}")
        // The shared list is read once, here in onCreate, and handed to the adapter before the
        // adapter is attached to the RecyclerView.
        adapter.submitList(MyApplication.familyAppList)
        binding.mRecyclerView.adapter = adapter
    }
}
