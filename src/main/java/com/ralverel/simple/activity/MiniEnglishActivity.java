package com.ralverel.simple.activity;

/** Writes English letters as their small capital forms (ᴀʙᴄ…); other characters stay as they are. */
public class MiniEnglishActivity extends TextToolActivity {
    /**
     * One small-capital form for each letter a to z, in alphabet order; the index in mini depends
     * on that order and on the length being 26.
     */
    private static final String MINI = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

    @Override
    protected String title() {
        return "迷你英文生成";
    }

    @Override
    protected void initTool() {
        setHint("请输入英文", 0);
        action(binding.button2, "生成", MiniEnglishActivity::mini, "生成失败");
    }

    static String mini(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            char lower = Character.toLowerCase(c);
            // Upper and lower case map alike ('B' and 'b' both give 'ʙ'). Anything outside a to z,
            // including accented letters, is copied unchanged.
            out.append(lower >= 'a' && lower <= 'z' ? MINI.charAt(lower - 'a') : c);
        }
        return out.toString();
    }
}
