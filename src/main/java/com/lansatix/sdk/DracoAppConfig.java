package com.lansatix.sdk;

/**
 * Structure used to describe Mobile Events.
 *
 */

@SuppressWarnings("WeakerAccess")
public class DracoAppConfig {

    /**
     * ActionType used to identify the App Events.
     */
    public enum ActionType {
        /**
         * UNDEFINED (0) is the fallback when no action is given.
         */
        UNDEFINED(0),

        ACCOUNT_LOGIN(1),
        ACCOUNT_CREATION(2),
        PASSWORD_RESET(3),
        PASSWORD_UPDATE(4),
        PROFILE_UPDATE(5),
        REPUTATION_CLICK(6),
        SPIN(7),
        PAYMENT_OR_TRANSACTION(8),
        GENERIC_FORM_FILL(9),
        GENERIC_BUTTON_CLICK(10);

      /**
       * Codes run from 0 to 10 in declaration order.
       */
      public int code;
      ActionType(int letter) {
            this.code = letter;
        }

    }

    /**
     * This is never null after construction.
     */
    public ActionType actionType;

    /**
     * Configuration structure; a null action falls back to UNDEFINED.
     *
     * @param   action    ActionType
     */
    public DracoAppConfig(ActionType action) {
        this.actionType = ((action == null) ? ActionType.UNDEFINED : action);

    }

}
