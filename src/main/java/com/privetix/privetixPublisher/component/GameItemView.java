package com.privetix.privetixPublisher.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A row of the game list: the game's name, its category and game ids, its place in the list (h,
 * the y that the list scrolls to) and whether it is the chosen one. The name's pinyin (lower case,
 * no tones; other characters as they are) orders and indexes the list.
 */
public class GameItemView extends TextView {
    private static final int COLOR_CHECKED = 0xFF2E7D32;
    private static final int COLOR_NORMAL = Color.WHITE;

    private int dataFirst;
    private int dataSecond;
    private int h;
    private String label = "";
    private String labelPinyin = "";

    public GameItemView(Context context) {
        super(context);
        setTextColor(Color.BLACK);
        setTextSize(18);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        setPadding(20, 0, 20, 0);
        setBackgroundColor(COLOR_NORMAL);
    }

    public void setLabel(String label) {
        this.label = label;
        this.labelPinyin = toPinyin(label);
        setText(label);
    }

    public String getLabel() {
        return label;
    }

    public String getLabelPinyin() {
        return labelPinyin;
    }

    public void setChecked(boolean checked) {
        setBackgroundColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        setTextColor(checked ? Color.WHITE : Color.BLACK);
    }

    public void setDataFirst(int first) {
        dataFirst = first;
    }

    public int getDataFirst() {
        return dataFirst;
    }

    public void setDataSecond(int second) {
        dataSecond = second;
    }

    public int getDataSecond() {
        return dataSecond;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getH() {
        return h;
    }

    static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid one
            }
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
