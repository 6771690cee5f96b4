/*
 * Shows a three-column grid of zodiac signs, either Chinese or western depending on the name
 * passed to newInstance, and opens the matching horoscope screen when a sign is tapped. The name
 * moves from the argument bundle into argZodiacName in onCreate, and the view is inflated in
 * onCreateView. onViewCreated builds the slide animation before it fills the grid, so
 * animationBundle is set before any tap can use it. The sign list comes from HoroscopeViewModel
 * and goes to the lazily built zodiacAdapter, whose click callback starts an activity with the
 * chosen item.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.home

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentZodiacCategoryBinding
import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.api.RetrofitBuilder
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacType
import calendar.agenda.schedule.event.horoscope.ui.activity.chinesehoroscope.ChineseHoroscopeActivity
import calendar.agenda.schedule.event.horoscope.ui.activity.indianhoroscope.HoroscopeActivity
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacAdapter
import calendar.agenda.schedule.event.horoscope.ui.base.ViewModelFactory
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope
import calendar.agenda.schedule.event.horoscope.ui.viewmodel.HoroscopeViewModel

class ZodiacCategoryFragment : BaseHoroscope() {

    /**
     * Null when the fragment was created without arguments; setZodiacCategory then shows the
     * western list, because null does not equal "chinese".
     */
    private var argZodiacName: String? = null
    private lateinit var binding: FragmentZodiacCategoryBinding
    /**
     * Set in onViewCreated and read only by the adapter's click handler, which cannot fire before
     * the grid is filled right after this is set.
     */
    private lateinit var animationBundle: Bundle

    companion object {
        @JvmStatic
        fun newInstance(argZodiacName: String) =
            ZodiacCategoryFragment().apply {
                // Kept in arguments rather than only in a field, so the value comes back when the
                // system recreates the fragment; onCreate reads the same "arg_zodiac_name" key.
                arguments = Bundle().apply {
                    putString("arg_zodiac_name", argZodiacName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            argZodiacName = it.getString("arg_zodiac_name")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_zodiac_category,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Slide-in-from-right and slide-out-to-left transition, passed as the options bundle to
        // every startActivity call from this grid.
        animationBundle = ActivityOptions.makeCustomAnimation(
            requireContext(), R.anim.slide_in_right, R.anim.slide_out_left
        ).toBundle()

        setZodiacCategory()
    }

    private fun setZodiacCategory() {
        // HoroscopeViewModel holds both sign lists; "chinese" (ViewPagerZodiacCategoryAdapter's second
        // page) picks the Chinese signs, any other name the western ones.
        val zodiacType =
            if (argZodiacName == "chinese") ZodiacType.Zodiac.CHINESE else ZodiacType.Zodiac.INDIAN
        // Scoped to this fragment, so the provider returns the same view model instance for it
        // across configuration changes instead of building a new one each time.
        val horoscopeViewModel = ViewModelProvider(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))
        )[HoroscopeViewModel::class.java]
        zodiacAdapter.submitList(horoscopeViewModel.getZodiacList(requireContext(), zodiacType))
        binding.mRVZodiacSign.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.mRVZodiacSign.adapter = zodiacAdapter
    }

    /**
     * Built on first access, which happens in setZodiacCategory after animationBundle has been
     * set.
     */
    val zodiacAdapter by lazy {
        ZodiacAdapter(
            translateViewModel, object : ZodiacAdapter.OnItemClick {
                override fun onZodiacSelect(item: ZodiacNameModel) {
                    // Opens the sign's screen, which reads the sign from the "zodiacName" extra.
                    val screen = if (item.zodiacType == ZodiacType.Zodiac.CHINESE)
                        ChineseHoroscopeActivity::class.java else HoroscopeActivity::class.java
                    startActivity(Intent(requireContext(), screen).putExtra("zodiacName", item), animationBundle)
                }
            }
        )
    }

}
