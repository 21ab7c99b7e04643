/*
 * Restricts text input to non-negative decimals with at most two fractional digits and a value no
 * larger than MAX_VALUE. Each edit is first checked on its raw characters, then on the text the
 * field would hold after it. Returning "" drops an insertion, and returning the replaced range
 * leaves the field unchanged.
 */
package com.cyrovo.lib_core.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    public double MAX_VALUE = 500;  //最大值
    public static final int POINTER_LENGTH = 2; //小数点后位数
    private static final String POINTER = ".";
    Pattern p;

    public EditInputFilter(double maxValue) {
        MAX_VALUE = maxValue;
        p = Pattern.compile("([0-9]|\\.)*");
    }

    public EditInputFilter() {
        p = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * source    新输入的字符串
     * start    新输入的字符串起始下标，一般为0
     * end    新输入的字符串终点下标（不含），一般为source长度
     * dest    输入之前文本框内容
     * dstart    原内容中被替换区域的起始下标
     * dend      原内容中被替换区域的终点下标（不含）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //删除等特殊字符，直接返回
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the leading digit of a value like "5.25" (dot at index 1) returns "0"
            // instead, leaving "0.25" rather than ".25".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            } else {
                return "";
            }
        }
        Matcher matcher = p.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //只能输入一个小数点
                    return "";
                }
                //小数点后只能有两位小数
                int index = destText.indexOf(POINTER);
                // length counts the dot. "12.34" gives 5 - 2 = 3, so two decimals already exist
                // and an insertion after the dot is refused, while "12.3" gives 2 and is allowed.
                int length = destText.trim().length() - index;
                if (length > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            //没有输入小数点的情况下，首位不能输入"0"
            if (!matcher.matches()) {
                return "";
            } else {
                //第一个字符为小数点时，在字符串前自动拼接一个零
                if (POINTER.equals(sourceText) && dstart == 0) {
                    return "0.";
                } else if ("0".equals(sourceText) && dstart == 0) {
                    return "";
                }
            }
        }
        // Value the field would hold with the new text in place of dstart..dend, e.g. "49" with
        // "9" at 2 gives 499.
        String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
        // Catches a second dot arriving in pasted text such as "1.2.3", which the checks above let
        // through.
        if (newText.indexOf(POINTER) != newText.lastIndexOf(POINTER)) {
            return "";
        }
        double sumText = Double.parseDouble(newText);
        if (sumText > MAX_VALUE) {
            // With the default 500, typing "1" after "50" gives 501; the empty range at the cursor
            // is returned, so nothing is inserted.
            return dest.subSequence(dstart, dend);//超过最大值则数据不变
        }
        return sourceText;
    }
}
