/*
 * Translates Chinese display labels into the option codes used by the style-transfer and OCR
 * request options, comparing each label by exact equality in an if/else chain.
 */
package com.garrodex.wkDownloader.aitool.imageprocess.util;

public class UtilsExtend {

    /**
     * Matches one of nine style labels; for example 卡通画 gives "cartoon". Any other label yields an
     * empty string. The name must be non-null, because equals is called on it.
     */
    public static String styleTransName2option(String name) {
        if (name.equals("卡通画")) {
            return "cartoon";
        } else if (name.equals("铅笔")) {
            return "pencil";
        } else if (name.equals("彩色铅笔画")) {
            return "color_pencil";
        } else if (name.equals("彩色糖块油画")) {
            return "warm";
        } else if (name.equals("神奈川冲浪里油画")) {
            return "wave";
        } else if (name.equals("薰衣草油画")) {
            return "lavender";
        } else if (name.equals("奇异油画")) {
            return "mononoke";
        } else if (name.equals("呐喊油画")) {
            return "scream";
        } else if (name.equals("哥特油画")) {
            return "gothic";
        }
        return "";
    }

    /**
     * Maps a language label to an OCR language code; for example 日语 gives "JAP" and 中英混合 gives
     * "CHN_ENG". An unmatched label falls back to "auto_detect", the same value as the explicit
     * 自动检测 entry, so every path returns a non-empty code. A null name throws NullPointerException.
     */
    public static String getAccurateBasicLanguageType(String name) {
        if (name.equals("自动检测")) {
            return "auto_detect";
        } else if (name.equals("中英混合")) {
            return "CHN_ENG";
        } else if (name.equals("纯英文")) {
            return "ENG";
        } else if (name.equals("日语")) {
            return "JAP";
        } else if (name.equals("韩语")) {
            return "KOR";
        } else if (name.equals("法语")) {
            return "FRE";
        } else if (name.equals("西班牙语")) {
            return "SPA";
        } else if (name.equals("葡萄牙语")) {
            return "POR";
        } else if (name.equals("德语")) {
            return "GER";
        } else if (name.equals("意大利语")) {
            return "ITA";
        } else if (name.equals("俄语")) {
            return "RUS";
        } else if (name.equals("丹麦语")) {
            return "DAN";
        } else if (name.equals("荷兰语")) {
            return "DUT";
        } else if (name.equals("马来语")) {
            return "MAL";
        } else if (name.equals("瑞典语")) {
            return "SWE";
        } else if (name.equals("印尼语")) {
            return "IND";
        } else if (name.equals("波兰语")) {
            return "POL";
        } else if (name.equals("罗马尼亚语")) {
            return "ROM";
        } else if (name.equals("土耳其语")) {
            return "TUR";
        } else if (name.equals("希腊语")) {
            return "GRE";
        } else if (name.equals("匈牙利语")) {
            return "HUN";
        } else if (name.equals("泰语")) {
            return "THA";
        } else if (name.equals("越南语")) {
            return "VIE";
        } else if (name.equals("阿拉伯语")) {
            return "ARA";
        } else if (name.equals("印地语")) {
            return "HIN";
        }
        return "auto_detect";
    }
}
