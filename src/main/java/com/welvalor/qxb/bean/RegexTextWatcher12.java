/*
 * Formats an EditText's content as up to 12 digits grouped in fours with '-' between groups,
 * reformatting after each change and repositioning the cursor. afterTextChanged extracts digits
 * through getFilteredText, inserts separators and writes the text back, while isRegexEdit makes
 * the callback caused by that write return early. Both methods share one static buffer, clearing
 * it before use.
 */
package com.welvalor.qxb.bean;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.actor.myandroidframework.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 12位数字输入框, 每4位加'-'分隔
 *
 * sb（StringBuffer）, pattern（Pattern）静态化；
 * 尽量复用sb；调用replaceAll方法（.{4}）,并对该方法的结果进行toString
 *
 */
public class RegexTextWatcher12 implements TextWatcher {

    /**
     * Shared by all instances; getFilteredText clears it, so afterTextChanged refills it after
     * that call.
     */
    private static final StringBuffer sb = new StringBuffer(32);
    private static final Pattern pattern = Pattern.compile("[0-9]+");
    private final Pattern patternSms = Pattern.compile("[0-9]{12}");
    private final EditText editText;
    private boolean isRegexEdit = false;

    public RegexTextWatcher12(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText == null) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            editText.setTextSize(12);
            isRegexEdit = false;
            return;
        }
        editText.setTextSize(16);
        // setText below fires this callback again; the flag makes that nested call reset and
        // return instead of reformatting.
        if (isRegexEdit) {
            isRegexEdit = false;
            return;
        }

        // 处理光标位置, 跳过插入的'-'
        int cursor = editText.getSelectionEnd();
        LogUtils.errorFormat("s.length=%d, selectionEnd=%d", s.length(), cursor);
        // Typing the fifth digit into "1234" leaves the cursor at 5, but the result "1234-5" needs
        // it at 6 to stay after the new digit.
        if (cursor == 5 || cursor == 10) {
            cursor += 1;
        }

        sb.setLength(0);

        String input; // 用来格式化的文本
        // Formatted text is at most 14 chars, so longer input is taken from its first run of 12
        // consecutive digits; with no such run the text stays unchanged.
        if (s.length() > 15) { // 短信
            final Matcher matcher = patternSms.matcher(s); // 取出连续12位数字
            if (!matcher.find()) {
                return;
            }
            sb.append(matcher.group());
            input = sb.toString();
        } else {
            input = s.toString();
        }

        final String temp = getFilteredText(input);
        // "12345678" becomes "1234-5678-", whose trailing '-' is removed next.
        final String result = temp.replaceAll("(.{4})", "$1-");
        sb.setLength(0);
        sb.append(result);
        if(result.endsWith("-")) { // 去尾的'-'
            sb.delete(sb.length() - 1, sb.length());
        }

        String fin = sb.toString();
        LogUtils.errorFormat("result=%s", fin);
        isRegexEdit = true;
        editText.setText(fin);
        int min = Math.min(cursor, fin.length()); // 位置不能超过文本长度
        editText.setSelection(min);
    }


    /**
     * 返回过滤后最多12位的数字字符串
     */
    public static String getFilteredText(final String source) {
        sb.setLength(0);
        Matcher m = pattern.matcher(source);
        while (m.find()) {
            sb.append(m.group());
        }
        // Keeps only the first 12 digits of the concatenated runs.
        if(sb.length() > 12) {
            sb.delete(12, sb.length());
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
