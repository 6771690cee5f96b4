/*
 * Wraps an AlertDialog around an inflated custom layout to ask the user to confirm or decline an
 * action. The constructor inflates the binding, creates the dialog and sets its default
 * background. show then fills in the texts, installs the button handlers and picks the normal or
 * highlighted look before displaying the dialog. Calling show again on the same instance replaces
 * the text, handlers and colors.
 */
package com.dalvodex.card.utils

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.View

import com.dalvodex.card.R
import com.dalvodex.card.databinding.CustomDialogLayoutCallerBinding

class CallerConfirmDialog(context: Activity) {
    lateinit var binding: CustomDialogLayoutCallerBinding
    private val activity = context
    private val dialog: AlertDialog

    init {
        binding = CustomDialogLayoutCallerBinding.inflate(activity.layoutInflater)
        val dialogBuilder = AlertDialog.Builder(context)
        dialog = dialogBuilder.create()
        dialog.setView(binding.root)
        val alertBackground: Drawable = activity.resources.getDrawable(R.drawable.bg_dialog)
        dialog.window?.setBackgroundDrawable(alertBackground)
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        dialog.setCancelable(false)
    }

    fun show(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveButtonClickListener: () -> Unit,
        negativeButtonClickListener: () -> Unit,
        highlighted: Boolean,
    ) {
        binding.labelFour.text = title
        binding.labelOne.text = description
        binding.labelThree.text = positiveButtonText
        binding.labelTwo.text = negativeButtonText
        // labelThree is the positive button and labelTwo the negative one; each runs its callback
        // before dismissing.
        binding.labelThree.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                positiveButtonClickListener()
                dialog.dismiss()
            }
        })
        binding.labelTwo.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                negativeButtonClickListener()
                dialog.dismiss()
            }
        })
        // The else branch restores the default background and colors, so reusing a dialog after a
        // highlighted show does not keep the highlight.
        if (highlighted) {
            val alertBackground: Drawable = activity.resources.getDrawable(R.drawable.bg_dialog_highlighted)
            dialog.window?.setBackgroundDrawable(alertBackground)
            binding.labelOne.setTextColor(activity.resources.getColor(R.color.dialog_text_highlighted))
            binding.labelFour.setTextColor(activity.resources.getColor(R.color.dialog_text_highlighted))
        } else {
            val alertBackground: Drawable = activity.resources.getDrawable(R.drawable.bg_dialog)
            dialog.window?.setBackgroundDrawable(alertBackground)
            binding.labelOne.setTextColor(activity.resources.getColor(R.color.dialog_text))
            binding.labelFour.setTextColor(activity.resources.getColor(R.color.dialog_text))
        }
        dialog.show()
    }
}
