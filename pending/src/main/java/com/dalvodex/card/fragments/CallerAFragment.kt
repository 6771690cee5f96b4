/*
 * Shows a random quote from a bundled JSON asset inside a card, lets the user share it as plain
 * text, and hosts a view that is shared through a static field on CallerCallerCardActivity.
 * onCreateView inflates and binds the layout, moves that shared view into this fragment's
 * container, registers with EventBus and applies theme colors. onViewCreated then wires up sharing
 * and fills in the quote, which needs the binding to be set already. Theme colors are reapplied
 * whenever a "caller_card_theme_update" message arrives, until onDestroyView unregisters the
 * fragment.
 */
package com.dalvodex.card.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.R
import com.dalvodex.card.activity.CallerCallerCardActivity
import com.dalvodex.card.databinding.FragmentACallerBinding
import com.dalvodex.card.utils.CallerLogger
import com.dalvodex.card.utils.CallerOnSingleClickListener
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import unnamed.MessageEvent

class CallerAFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before that point throws because the property is
     * lateinit.
     */
    private lateinit var binding: FragmentACallerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShareAndQuote()
    }

    private fun setupShareAndQuote() {
        binding.shareButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The quote goes on one line and the author on the next; once a quote has loaded,
                // the author text already carries the "- " prefix.
                val shareText = "${binding.quoteText.text}\n${binding.authorText.text}"
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        })

        // A null result from a missing or unreadable asset skips this block and leaves the
        // layout's own text in place.
        val quoteJson = loadQuotesJson()
        if (quoteJson != null) {
            try {
                val jsonArray = JSONArray(quoteJson)
                // With 3 entries this picks 0, 1 or 2; an empty array makes random() throw
                // NoSuchElementException, which the catch below handles.
                val randomIndex = (0 until jsonArray.length()).random()
                val quoteObject = jsonArray.getJSONObject(randomIndex)

                // getString throws JSONException if the key is missing; that is also caught below.
                val quote = quoteObject.getString("quote")
                val author = quoteObject.getString("author")

                binding.quoteText.text = quote
                binding.authorText.text = "- $author"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadQuotesJson(): String? {
        return try {
            val inputStream = requireActivity().assets.open("quotes.json")
            // The buffer is sized from available(), filled by a single read call, and then decoded
            // as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_a_caller, container, false)
        binding = FragmentACallerBinding.bind(root)

        // Move the shared card view from its previous parent into this fragment's container
        if (CallerCallerCardActivity.container != null){
            // A View can have only one parent, and addView on an attached view throws
            // IllegalStateException, so the view is detached first.
            if (CallerCallerCardActivity.container!!.parent != null){
                val parent = CallerCallerCardActivity.container!!.parent as ViewGroup
                parent.removeView(CallerCallerCardActivity.container)
            }
            // Clearing first leaves the shared view as the container's only child.
            binding.containerLayout.removeAllViews()
            binding.containerLayout.addView(CallerCallerCardActivity.container)
        }

        // The guard avoids registering twice when the view is recreated for the same fragment
        // instance, because EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        updateThemeColors()

        return root

    }

    private fun updateThemeColors() {
        // The lazy instance is created on first access to value and reused for the rest of this
        // call.
        val callerCardPref = lazy { CallerCardParameters(requireActivity()) }

        // In dark mode the backgrounds use dark, the card uses dark_card and the text uses light;
        // light mode inverts the background and text colors.
        if (callerCardPref.value.isDarkTheme()) {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(R.color.dark))
            binding.containerLayout.setBackgroundColor(requireActivity().resources.getColor(R.color.dark))
            binding.quoteCard.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.dark_card))
            binding.quoteText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light))
            binding.authorText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light))

        } else {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(R.color.light))
            binding.containerLayout.setBackgroundColor(requireActivity().resources.getColor(R.color.light))
            binding.quoteCard.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light))
            binding.quoteText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))
            binding.authorText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onCreateView, so no events reach the fragment after
        // its views are destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN mode delivers events on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: MessageEvent) {
        CallerLogger.log("onHandleEvent: " + event.message)
        // Any other message is only logged.
        when (event.message) {
            "caller_card_theme_update" -> {
                updateThemeColors()
            }
        }

    }

}
