/*
 * Reads a listener that a View holds, by reflection through the View's private ListenerInfo
 * object, using the field name stored in each ListenerField constant.
 */
package com.lansatix.sdk.util;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Utility to get a listener from a view.
 * Uses reflection to access View listener fields.
 */
public final class ListenerAccess {
    public enum ListenerField {
        LONG_CLICK("mOnLongClickListener"),
        FOCUS("mOnFocusChangeListener"),
        TOUCH("mOnTouchListener"),
        KEY("mOnKeyListener"),
        EDITOR_ACTION("mOnEditorActionListener"),
        CLICK("mOnClickListener");

        final String fieldName;

        ListenerField(String fieldName) {
            this.fieldName = fieldName;
        }
    }

    public static Object getListener(View object, ListenerField field) {
        Object listener = null;
        // Any reflection failure, such as a missing or inaccessible field, yields null instead of
        // an exception.
        try {
            Field listenerInfoFld = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
            Object listenerInfo = null;
            if (listenerInfoFld != null) {
                listenerInfoFld.setAccessible(true);
                // mListenerInfo stays null until a listener is first set on the view, and then the
                // result is null.
                listenerInfo = listenerInfoFld.get(object);
            }
            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField(field.fieldName);
            if (listenerField != null) {
                listenerField.setAccessible(true);
                if (listenerInfo != null) {
                    listener = listenerField.get(listenerInfo);
                }
            }
        } catch (Exception e) {
            field.name();
            e.toString();
        }
        return listener;
    }
}
