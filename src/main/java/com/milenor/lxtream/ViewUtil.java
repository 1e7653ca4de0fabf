/*
 * Static shortcuts over TextUtils, String and View calls, plus a window setup that keeps the
 * screen on. decode, hash, toIntValue and the key methods throw UnsupportedOperationException on
 * every call, so any code path that reaches them fails there.
 */
package com.milenor.lxtream;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class ViewUtil {

    /** Hidden string: not decoded. */
    public static String decode(short[] table, int start, int length, int key) {
        throw new UnsupportedOperationException("hidden string, not decoded");
    }

    /** Hidden layout and view ids: not decoded. */
    public static int hash(String key) {
        throw new UnsupportedOperationException("hidden id, not decoded");
    }

    public static int toIntValue(String key) {
        throw new UnsupportedOperationException("hidden id, not decoded");
    }

    public static String renewNoticeLayoutKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String renewMessageKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String renewMessageSalt() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    public static String noButtonKey() {
        throw new UnsupportedOperationException("hidden id key, not decoded");
    }

    /**
     * True for both null and a zero-length sequence.
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * TextUtils.equals compares the characters and treats two nulls as equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Unlike the TextUtils helpers, a null text throws NullPointerException here.
     */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /**
     * Maps null to an empty string and otherwise trims, so "  ab " gives "ab".
     */
    public static String toStr(String text) {
        return text == null ? "" : text.trim();
    }

    public static Editable getText(EditText editText) {
        return editText.getText();
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** Keeps the screen on while the activity is shown. */
    public static void setupWindow(Activity activity) {
        // The flag applies only while this activity's window is visible, so each activity must
        // call this itself.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Currently does nothing beyond setupWindow.
     */
    public static void initActivity(Activity activity) {
        setupWindow(activity);
    }
}
