package calendar.agenda.schedule.event.horoscope.ui.fragment.home

import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentZodiacCategoryBinding
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacAdapter
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope

/**
 * Shows the list of zodiac signs through a ZodiacAdapter whose selection callback is empty.
 */
class ZodiacCategoryFragment : BaseHoroscope() {

    private var argZodiacName: String? = null
    private lateinit var binding: FragmentZodiacCategoryBinding
    private lateinit var animationBundle: Bundle

    companion object {
        @JvmStatic
        fun newInstance(argZodiacName: String) =
            ZodiacCategoryFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate.
                    putString("arg_zodiac_name", argZodiacName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and argZodiacName
        // then stays null.
        arguments?.let {
            argZodiacName = it.getString("arg_zodiac_name")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment manager.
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

        animationBundle = ActivityOptions.makeCustomAnimation(
            requireContext(), R.anim.slide_in_right, R.anim.slide_out_left
        ).toBundle()

        setZodiacCategory()
    }

    private fun setZodiacCategory() {

        binding.mRVZodiacSign.adapter = zodiacAdapter
    }

    /**
     * Lazy creation ties one adapter to the fragment instance, so a recreated view reuses the same
     * adapter.
     */
    val zodiacAdapter by lazy {
        ZodiacAdapter(
            translateViewModel, object : ZodiacAdapter.OnItemClick {
                override fun onZodiacSelect(item: ZodiacNameModel) {
                    // Selecting a sign does nothing here
                }
            }
        )
    }

}
