/*
 * A centred popup, shown through apply, reads the old and new password fields and refuses to send
 * when either is empty. Otherwise it passes both to the service's editPassword call through
 * HttpClient.request. Only a code-200 answer shows the success toast and closes the popup. Any
 * other answer shows the service's message as a toast and leaves the fields for another try.
 */
package com.garrodex.wkDownloader.vip.userPopup;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.http.HttpClient;

/** Changes the signed-in account's password: the old one, then the new one. */
public class EditPasswordPopup extends CenterPopupView {

    public static void apply(Context context) {
        new XPopup.Builder(context).asCustom(new EditPasswordPopup(context)).show();
    }

    public EditPasswordPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These views are looked up by id rather than through a binding, so the ids must exist in
        // popup_edit_password.
        EditText oldPass = findViewById(R.id.oldPass);
        EditText newPass = findViewById(R.id.newPass);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // Neither password is trimmed, so spaces count as characters, and a field of only
            // spaces passes the empty check.
            String old = oldPass.getText().toString();
            String pass = newPass.getText().toString();
            if (old.isEmpty() || pass.isEmpty()) {
                ToastUtil.Toast3(getContext(), "请输入原密码和新密码");
                return;
            }
            HttpClient.request(getContext(), HttpClient.getApi().editPassword(old, pass), resp -> {
                ToastUtil.Toast3(getContext(), "密码修改成功");
                dismiss();
            });
        });
    }
}
