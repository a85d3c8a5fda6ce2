/*
 * Picks one of the user's non-blank lines at random as a decision, after trimming each line.
 */
package com.ralverel.simple.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Makes a decision: picks one of the options the user writes, one a line. */
public class LuckyWheelActivity extends TextToolActivity {
    private final Random random = new Random();

    @Override
    protected String title() {
        return "做决定";
    }

    @Override
    protected void initTool() {
        setHint("请输入选项，每行一个", 0);
        action(binding.button2, "帮我决定", input -> {
            List<String> options = new ArrayList<>();
            // Lines are trimmed before use, so surrounding spaces and a trailing carriage return
            // never reach the result.
            for (String line : input.split("\n")) {
                if (!line.trim().isEmpty()) options.add(line.trim());
            }
            // With fewer than two usable lines the toast is shown and the exception stops the
            // lambda before any decision is returned.
            if (options.size() < 2) {
                toast("请至少输入两个选项");
                throw new IllegalArgumentException("fewer than two options");
            }
            return "决定：" + options.get(random.nextInt(options.size()));
        }, "");
    }
}
