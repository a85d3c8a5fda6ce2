/*
 * Text tool that sends the entered account number to a lookup service and writes three fields of
 * the JSON answer into the result text, or the service's message when the answer's code is not
 * 200.
 */
package com.ralverel.simple.activity;

import android.text.InputType;

import com.google.gson.JsonObject;

/** Q绑查询: the phone number bound to a QQ account, as the lookup service (api.qbind.example) has it. */
public class QqBindActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "Q绑查询";
    }

    @Override
    protected void initTool() {
        setHint("请输入QQ帐号", InputType.TYPE_CLASS_NUMBER);
        action(binding.button2, "查询", qq -> {
            // The input is trimmed and appended to the query string as it is. fetchJson is given
            // the result view and the failure text.
            fetchJson("https://api.qbind.example/query?qq=" + qq.trim(), binding.textview, "查询失败", json -> {
                // Any code other than 200 shows the service's msg instead of reading data.
                if (json.get("code").getAsInt() != 200) {
                    binding.textview.setText(json.get("msg").getAsString());
                    return;
                }
                JsonObject data = json.getAsJsonObject("data");
                binding.textview.setText("QQ：" + data.get("qq").getAsString() + "\n手机号：" + data.get("mobile").getAsString()
                        + "\n归属地：" + data.get("area").getAsString());
            });
            // This text is the action's immediate result. The JSON callback writes the answer into
            // the same text view.
            return "正在查询...";
        }, "查询失败");
    }
}
