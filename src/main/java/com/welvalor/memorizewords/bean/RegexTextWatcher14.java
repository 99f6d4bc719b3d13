/*
 * Formats text typed into an EditText as up to 12 digits shown in groups of four joined by
 * hyphens, and shows a hint in a separate TextView when the field is empty. afterTextChanged
 * extracts the digits, regroups them and writes the result back. Before its own setText, it sets
 * isRegexEdit so that the callback this causes returns at once. The StringBuffer is static and
 * shared by all instances and by getFilteredText.
 */
package com.welvalor.memorizewords.bean;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.actor.myandroidframework.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexTextWatcher14 implements TextWatcher {
    private final EditText editText;
    private final TextView tvInputCover;
    /**
     * Because the buffer is shared across instances and methods, each use clears it first and
     * copies its content out with toString.
     */
    private static final StringBuffer sb = new StringBuffer(32);
    private static final Pattern pattern = Pattern.compile("[0-9]+");
    private final Pattern patternSms = Pattern.compile("[0-9]{12}");
    private boolean isRegexEdit = false;

    public RegexTextWatcher14(EditText editText, TextView tvInputCover) {
        this.editText = editText;
        this.tvInputCover = tvInputCover;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText == null) {
            return;
        }

        // Resetting the flag here matters when the result of formatting is empty. For example, "x"
        // filters to "", and setText("") arrives here rather than at the flag check, so the flag
        // must be cleared to let the next input be formatted.
        if (TextUtils.isEmpty(s)) {
            tvInputCover.setHint("请输入VIP激活码");
            isRegexEdit = false;
            return;
        }

        tvInputCover.setHint("");
        // This absorbs only the single callback caused by setText below, and the flag is cleared
        // so the next user edit is processed.
        if (isRegexEdit) {
            isRegexEdit = false;
            return;
        }
        int selectionEnd = editText.getSelectionEnd();
        LogUtils.errorFormat("s.length=%d, selectionEnd=%d", s.length(), selectionEnd);
        // A cursor at 5 or 10 gets a hyphen inserted before it. For example, 12345 with the cursor
        // at 5 becomes 1234-5, so the cursor moves to 6.
        if (selectionEnd == 5 || selectionEnd == 10) {
            selectionEnd++;
        }
        sb.setLength(0);
        //超过15位时只取其中连续的12位数字
        int selectionStart;
        String regex;
        // Text longer than the 14-character formatted maximum by more than one character is
        // searched for its first run of 12 digits. If no such run exists, the text is left
        // unformatted.
        if (s.length() > 15) {
            Matcher matcher = patternSms.matcher(s);
            if (!matcher.find()) {
                return;
            }
            String match = matcher.group();
            sb.append(match);
            regex = sb.toString();
            // A value of 1 moves the cursor to the end of the result.
            selectionStart = 1;
        } else {
            regex = s.toString();
            selectionStart = 0;
        }
        // Strips non-digits and caps the result at 12 digits. For example, a1b2c3d4e5 gives 12345
        // and then 1234-5.
        regex = getFilteredText(regex);
        //4位一个-
        regex = regex.replaceAll("(.{4})", "$1-");
        //去掉末位-
        sb.setLength(0);
        sb.append(regex);
        // Only an even multiple of four digits leaves a trailing hyphen. For example, 12 digits
        // give 1234-5678-9012-, which is trimmed to 14 characters.
        if (regex.endsWith("-")) {
            sb.delete(sb.length() - 1, sb.length());
        }
        regex = sb.toString();
        LogUtils.errorFormat("result=%s", regex);
        isRegexEdit = true;
        editText.setText(regex);
        int maxLen = regex.length();
        // The clamp keeps the cursor within the new text, which can be shorter than the old text
        // when characters were removed.
        editText.setSelection(selectionStart == 0 ? Math.min(selectionEnd, maxLen) : maxLen);
    }


    //提取数字，忽略字母，最多保留12位
    public static String getFilteredText(String text) {
        // Any earlier content of the shared buffer is discarded here. Text with no digits returns
        // "".
        sb.setLength(0);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        if (sb.length() > 12) {
            sb.delete(12, sb.length());
        }
        return sb.toString();
    }
}
