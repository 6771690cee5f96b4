/*
 * Holds immutable settings for a rate dialog, assembled through nested builders that fill in
 * defaults and check required fields. A caller first builds a RateBarDialogStyle, whose builder
 * insists on a main button color. The caller then passes that style to
 * RateDialogConfiguration.Builder and calls build. That build defaults the type to THUMBSUP and
 * the mode to VALIDATE_INTENT, and requires both support emails for any other type. The outer and
 * style constructors are private, so code outside these classes can create those two types only
 * through their builders; hand-written equals and hashCode make all three types compare by field
 * values.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorRes
import com.telriro.premiumhelper.configuration.Configuration.RateDialogType
import com.telriro.premiumhelper.ui.rate.RateHelper.RateMode

/**
 * When built through Builder, mode is never null even though it is typed nullable. emails is
 * non-null exactly when dialogType is not THUMBSUP.
 */
class RateDialogConfiguration private constructor(
    val dialogType: RateDialogType,
    val mode: RateMode?,
    val style: RateBarDialogStyle,
    val emails: SupportEmailContainer?,
    val rateSessionStart: Int?,
    val rateDialogLayout: Int?,
) {
    /**
     * Class for storing style information
     */
    class RateBarDialogStyle private constructor(
        val buttonColor: Int,
        val disabledButtonColor: Int?,
        val pressedButtonColor: Int?,
        val backgroundColor: Int?,
        val textColor: Int?,
        val buttonTextColor: Int?,
    ) {
        /**
         * Builder class for RateBarDialogStyle
         */
        data class Builder(
            private var buttonColor: Int? = null,
            private var disabledButtonColor: Int? = null,
            private var pressedButtonColor: Int? = null,
            private var backgroundColor: Int? = null,
            private var textColor: Int? = null,
            private var buttonTextColor: Int? = null,
        ) {

            /**
             * Sets color of main button
             */
            fun setButtonColor(@ColorRes buttonColor: Int) = apply {
                // Stores a color resource id, not a resolved color value; repeated calls
                // overwrite, so the last one wins.
                this.buttonColor = buttonColor
            }

            /**
             * Sets color of button text
             */
            fun setButtonTextColor(@ColorRes buttonTextColor: Int) = apply {
                this.buttonTextColor = buttonTextColor
            }

            /**
             * Sets color of disabled main button
             */
            fun setDisabledButtonColor(@ColorRes disabledButtonColor: Int) = apply {
                this.disabledButtonColor = disabledButtonColor
            }

            /**
             * Sets color of main button when pressed
             */
            fun setPressedButtonColor(@ColorRes pressedButtonColor: Int) = apply {
                this.pressedButtonColor = pressedButtonColor
            }

            /**
             * Only buttonColor is checked, and build throws IllegalStateException if it was never
             * set. Background and text colors have no setters here and can only arrive through the
             * Builder's constructor arguments; unset colors stay null.
             */
            fun build(): RateBarDialogStyle {
                return RateBarDialogStyle(
                    buttonColor ?: throw IllegalStateException("Main button color is mandatory"),
                    disabledButtonColor,
                    pressedButtonColor,
                    backgroundColor,
                    textColor,
                    buttonTextColor,
                )
            }
        }

        /**
         * Every field takes part, matching hashCode so equal styles hash alike in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateBarDialogStyle) return false

            if (buttonColor != other.buttonColor) return false
            if (disabledButtonColor != other.disabledButtonColor) return false
            if (pressedButtonColor != other.pressedButtonColor) return false
            if (backgroundColor != other.backgroundColor) return false
            if (textColor != other.textColor) return false
            if (buttonTextColor != other.buttonTextColor) return false

            return true
        }

        /**
         * Null fields add 0 before the next multiply by 31. For example, buttonColor 5 with all
         * others null gives 5 × 31^5 = 143145755.
         */
        override fun hashCode(): Int {
            var result = buttonColor.hashCode()
            result = 31 * result + (disabledButtonColor?.hashCode() ?: 0)
            result = 31 * result + (pressedButtonColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            result = 31 * result + (buttonTextColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RateBarDialogStyle(buttonColor=$buttonColor, disabledButtonColor=$disabledButtonColor, pressedButtonColor=$pressedButtonColor, backgroundColor=$backgroundColor, textColor=$textColor, buttonTextColor=$buttonTextColor)"
        }
    }

    /**
     * The labels read dialogMode and dialogStyle rather than the property names mode and style.
     */
    override fun toString(): String {
        return "RateDialogConfiguration(dialogType=$dialogType, dialogMode=$mode, dialogStyle=$style, emails=$emails, rateSessionStart=$rateSessionStart, rateDialogLayout=$rateDialogLayout)"
    }

    /**
     * style is compared with RateBarDialogStyle.equals. Two configurations holding separately
     * built but identical styles therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RateDialogConfiguration) return false

        if (dialogType != other.dialogType) return false
        if (mode != other.mode) return false
        if (style != other.style) return false
        if (emails != other.emails) return false
        if (rateSessionStart != other.rateSessionStart) return false
        if (rateDialogLayout != other.rateDialogLayout) return false

        return true
    }

    /**
     * Mirrors equals field by field. style and dialogType are non-null here, so they hash
     * directly, without the null fallback to 0.
     */
    override fun hashCode(): Int {
        var result = dialogType.hashCode()
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + style.hashCode()
        result = 31 * result + (emails?.hashCode() ?: 0)
        result = 31 * result + (rateSessionStart?.hashCode() ?: 0)
        result = 31 * result + (rateDialogLayout?.hashCode() ?: 0)
        return result
    }

    /**
     * Class for storing information about support emails
     */
    class SupportEmailContainer(val supportEmail: String, val vipSupportEmail: String) {
        /**
         * Both addresses must match; the comparison is case-sensitive string equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SupportEmailContainer) return false

            if (supportEmail != other.supportEmail) return false
            if (vipSupportEmail != other.vipSupportEmail) return false

            return true
        }

        override fun hashCode(): Int {
            var result = supportEmail.hashCode()
            result = 31 * result + vipSupportEmail.hashCode()
            return result
        }

        override fun toString(): String {
            return "SupportEmailContainer(supportEmail=$supportEmail, vipSupportEmail=$vipSupportEmail)"
        }
    }

    /**
     * Each field starts null and setters only overwrite it. rateDialogLayout has no setter and is
     * set only through the constructor argument.
     */
    data class Builder(
        private var dialogType: RateDialogType? = null,
        private var mode: RateMode? = null,
        private var style: RateBarDialogStyle? = null,
        private var supportEmail: String? = null,
        private var supportEmailVip: String? = null,
        private var rateSessionStart: Int? = null,
        private var rateDialogLayout: Int? = null,
    ) {
        /**
         * Sets rate mode of the dialog. Default is [RateMode.VALIDATE_INTENT]
         */
        fun setMode(dialogMode: RateMode) = apply {
            mode = dialogMode
        }

        /**
         * Manage styles of rate dialog
         */
        fun setStyle(dialogStyle: RateBarDialogStyle) = apply {
            style = dialogStyle
        }

        /**
         * Change type of rate dialog. Default is [RateDialogType.THUMBSUP]
         */
        fun setDialogType(dialogType: RateDialogType) = apply {
            this.dialogType = dialogType
        }

        /**
         * Session to start showing rate dialog
         */
        fun setRateSessionStart(rateSessionStart: Int) = apply {
            // No range check is made; any Int, including zero or a negative value, is passed
            // through to the configuration unchanged.
            this.rateSessionStart = rateSessionStart
        }

        /**
         * Rate dialog support email
         */
        fun setSupportEmail(supportEmail: String) = apply {
            this.supportEmail = supportEmail
        }

        /**
         * Rate dialog support email for VIP users
         */
        fun setSupportEmailVip(supportEmailVip: String) = apply {
            this.supportEmailVip = supportEmailVip
        }

        /**
         * Defaults are resolved before the email check, because that check depends on the final
         * type. The style check runs first, so a missing style is reported before missing emails.
         */
        fun build(): RateDialogConfiguration {
            val dialogType = dialogType ?: RateDialogType.THUMBSUP
            val dialogMode = mode ?: RateMode.VALIDATE_INTENT
            val dialogStyle = style ?: throw IllegalStateException("Rate dialog style is mandatory")
            val emails =
                if (dialogType != RateDialogType.THUMBSUP) {
                    SupportEmailContainer(
                        supportEmail.takeIf { it.isNullOrBlank().not() } ?: throw IllegalStateException("Support emails are mandatory when rate type is : ${dialogType.name}"),
                        supportEmailVip.takeIf { it.isNullOrBlank().not() } ?: throw IllegalStateException("Support emails are mandatory when rate type is : ${dialogType.name}"),
                    )
                } else {
                    // For THUMBSUP, emails set through the setters are silently dropped.
                    null
                }
            // rateSessionStart and rateDialogLayout are passed as-is and may be null.
            return RateDialogConfiguration(dialogType, dialogMode, dialogStyle, emails, rateSessionStart, rateDialogLayout)
        }
    }
}
