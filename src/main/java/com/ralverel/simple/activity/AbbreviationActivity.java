/*
 * A text-tool screen registers one query button. Its action turns the input into pinyin initials
 * and space-separated full pinyin. The base TextToolActivity shows the result or the failure text.
 */
package com.ralverel.simple.activity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** The pinyin abbreviation (first letters) and the full pinyin of Chinese text; other characters stay. */
public class AbbreviationActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "拼音缩写查询";
    }

    @Override
    protected void initTool() {
        setHint("请输入汉字", 0);
        action(binding.button2, "查询", AbbreviationActivity::abbreviate, "查询失败");
    }

    /**
     * The checked exception from pinyin4j's output-format check is passed up to the caller rather
     * than handled here.
     */
    static String abbreviate(String text) throws Exception {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // Lowercase without tones gives readings as plain letters, with no tone digits to strip.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder initials = new StringBuilder();
        StringBuilder full = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // A character with no reading stands for itself, and a character with several readings
            // takes only the first. For example, input "a1" gives the initials a1 and the full
            // pinyin "a 1".
            String pinyin = readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
            initials.append(pinyin.charAt(0));
            if (full.length() > 0) full.append(' ');
            full.append(pinyin);
        }
        return "缩写：" + initials + "\n全拼：" + full;
    }
}
