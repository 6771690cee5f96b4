/*
 * Lets the user pick one of three preset replies or type a custom one, then opens an SMS app
 * addressed to the number held in CallerCardOverlay. The messageText and hasText fields carry the
 * current choice from the radio group and text watcher to the send button. Typed messages are
 * stored as recents through CallerCardParameters and listed in a RecyclerView whose adapter gets
 * this fragment as its listener. Theme colors are applied when the view is created and again when
 * an EventBus theme-update event arrives, so registration follows the view lifecycle.
 */
package com.dalvodex.card.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.R
import com.dalvodex.card.adapter.CallerMyAdapter
import com.dalvodex.card.databinding.FragmentMessageCallerBinding
import com.dalvodex.card.utils.CallerCardOverlay
import com.dalvodex.card.utils.CallerLogger
import com.dalvodex.card.utils.CallerOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MessageEvent

class CallerMessageFragment : Fragment(),
    CallerMyAdapter.RecyclerviewOnClickListener {

    /**
     * Created in onAttach and replaced on every send click.
     */
    private lateinit var callerCardParameters: CallerCardParameters

    /**
     * Last preset or typed text. The empty-text branch of the watcher never overwrites it.
     */
    private var messageText = ""
    /**
     * Loaded in onCreateView, kept newest first and capped at five entries by the send handler.
     */
    private var recentMessages = arrayListOf<String>()
    /**
     * True only while the edit field holds text, which decides whether a send is saved as a
     * recent.
     */
    private var hasText = false

    private lateinit var binding: FragmentMessageCallerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callerCardParameters = CallerCardParameters(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMessageCallerBinding.inflate(layoutInflater)
        recentMessages = callerCardParameters.getRecentMessages(requireActivity())

        // EventBus throws if an object registers twice, and onCreateView can run again for the
        // same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Must follow inflation because it writes to binding; setupListeners ends by filling the
        // recents list.
        applyThemeColors()

        setupListeners()

        return binding.root
    }

    /**
     * Unregistered with the view, because the event handler touches binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN mode delivers on the UI thread, so views can be recolored directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: MessageEvent) {
        CallerLogger.log("onHandleEvent: " + event.message)
        if (event.message == "caller_card_theme_update") {
            applyThemeColors()
        }
    }

    private fun updateRecentList() {
        if (recentMessages.size > 0) {
            Log.e(TAG, "001")
            // A new adapter is built from the current list on each call instead of notifying the
            // old one.
            binding.rvRecents.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvRecents.adapter =
                CallerMyAdapter(
                    recentMessages,
                    requireActivity(),
                    this
                )
            binding.tvNoRecents.visibility = View.GONE
            binding.tvNoRecents.invalidate()
            binding.rvRecents.visibility = View.VISIBLE
            binding.rvRecents.invalidate()
        } else {
            binding.tvNoRecents.visibility = View.VISIBLE
            binding.tvNoRecents.invalidate()
            binding.rvRecents.visibility = View.GONE
            binding.rvRecents.invalidate()
        }
    }

    private fun applyThemeColors() {
        // A fresh CallerCardParameters is read on each call, so a theme change stored elsewhere is
        // seen when the update event arrives.
        val callerCardPref by lazy {
            CallerCardParameters(requireActivity())
        }
        val isLightMode = callerCardPref.isLightMode()

        if (isLightMode) {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(R.color.color_light))
            binding.messageContainer.setBackgroundColor(requireActivity().resources.getColor(R.color.color_light))
           binding.rbMessage1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
            binding.rbMessage2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
            binding.rbMessage3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
            binding.etCustomMessage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
            binding.tvNoRecents.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_dark))
        } else {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(R.color.color_dark))
            binding.messageContainer.setBackgroundColor(requireActivity().resources.getColor(R.color.color_dark))
            binding.rbMessage1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
            binding.rbMessage2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
            binding.rbMessage3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
            binding.etCustomMessage.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
            binding.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
            binding.tvNoRecents.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_light))
        }
    }

    private fun setupListeners() {
        // Choosing a preset sets hasText to false, so presets are sent but never saved as recents.
        binding.radioGroupMessages.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbMessage1.id -> {
                    hasText = false
                    binding.btnSend.visibility = View.VISIBLE
                    binding.etCustomMessage.clearFocus()
                    messageText = binding.rbMessage1.text.toString()
                }
                binding.rbMessage2.id -> {
                    hasText = false
                    binding.btnSend.visibility = View.VISIBLE
                    binding.etCustomMessage.clearFocus()
                    messageText = binding.rbMessage2.text.toString()
                }
                binding.rbMessage3.id -> {
                    hasText = false
                    binding.btnSend.visibility = View.VISIBLE
                    binding.etCustomMessage.clearFocus()
                    messageText = binding.rbMessage3.text.toString()
                }
            }
        }

        // Focusing the edit field clears the radio check. The resulting checked id of -1 matches
        // no branch in the listener above.
        binding.etCustomMessage.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.radioGroupMessages.clearCheck()
        }

        binding.etCustomMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Typing "On my way" sets hasText, copies the text and shows Send; deleting every
            // character hides Send but leaves messageText unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    hasText = true
                    messageText = binding.etCustomMessage.text.toString()
                    binding.btnSend.visibility = View.VISIBLE
                } else {
                    hasText = false
                    binding.btnSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSend.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                callerCardParameters = CallerCardParameters( requireActivity())
                // Recents are saved and the list redrawn before the fields are cleared.
                if (hasText) {
                    // Typed messages are kept as recents, newest first, at most five
                    if (!recentMessages.contains(messageText)) {
                        // With [a, b, c, d, e], sending "f" gives [f, a, b, c, d, e], and
                        // removeAt(5) drops e. A duplicate keeps its old position.
                        recentMessages.add(0, messageText)
                        if (recentMessages.size > 5) {
                            recentMessages.removeAt(5)
                        }
                    }
                    callerCardParameters.saveRecentMessages(requireActivity(), recentMessages)
                    updateRecentList()
                }
                // Clearing the text fires the watcher's empty branch, which resets hasText and
                // hides Send. messageText survives this, so sendSms still gets the chosen text.
                binding.etCustomMessage.clearFocus()
                binding.etCustomMessage.setText("")
                binding.radioGroupMessages.clearCheck()
                sendSms(messageText)
                // Hides the soft keyboard that the custom-message field may have opened.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.hideSoftInputFromWindow(
                    this@CallerMessageFragment.view?.windowToken,
                    0
                )
            }
        })

        updateRecentList()
    }

    private fun sendSms(text: String) {
        // An empty text, as when Send is pressed with nothing chosen, opens nothing.
        if (text.isNotEmpty()) {
            // A number containing "Private" is cleared, so the SMS app opens with no recipient,
            // and the shared field stays empty afterwards.
            if (CallerCardOverlay.phoneNumber.contains("Private")) {
                CallerCardOverlay.phoneNumber = ""
            }
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = Uri.parse("smsto:" + CallerCardOverlay.phoneNumber)
            // "sms_body" carries the text that the messaging app fills into its compose field.
            sendIntent.putExtra("sms_body", text)

            // Without an app that handles smsto:, startActivity throws. The error is logged and a
            // short notice is shown.
            try {
                startActivity(sendIntent)
            } catch (error: Exception) {
                error.printStackTrace()
                Toast.makeText(requireActivity(), "No app found to send messages", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Setting the edit text runs the text watcher, which sets hasText and messageText and shows
     * Send, so a chosen recent is treated as typed text.
     */
    override fun setTemplateText(txt: String) {
        binding.etCustomMessage.setText(txt)
    }

    /**
     * Only changes visibility. It does not touch recentMessages or the saved list.
     */
    override fun showEmptyState() {
        binding.tvNoRecents.visibility = View.VISIBLE
        binding.rvRecents.visibility = View.GONE
    }

    companion object {
        /**
         * Used only by the log call in updateRecentList.
         */
        private const val TAG = "showRescents"
    }
}
