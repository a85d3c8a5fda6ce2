/*
 * Shows the signed-in account. It first displays the stored UserInfo, then asks the service for
 * fresh info and stores and shows the answer. The buttons open the password and close-account
 * popups, or the activation-code dialog with refresh passed as its callback, or log out. Closing
 * the account and logging out both clear the stored login through UserHelper and finish the
 * screen.
 */
package com.garrodex.wkDownloader.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.databinding.ActivityUserCenterBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;
import com.garrodex.wkDownloader.vip.userPopup.CloseAccountPopup;
import com.garrodex.wkDownloader.vip.userPopup.EditPasswordPopup;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.ralverel.simple.base.BaseActivity;

/** The signed-in account: its details, change password, activation code, close the account, log out. */
public class UserCenterActivity extends BaseActivity<ActivityUserCenterBinding> {

    /** Opens the user centre, or the login screen for a user not signed in. */
    public static void startSelf(Activity activity) {
        // Being logged in means a UserInfo is stored, as UserHelper.isLogin checks.
        if (UserHelper.isLogin()) {
            activity.startActivity(new Intent(activity, UserCenterActivity.class));
        } else {
            LogInActivity.startActivity(activity);
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.fanhui.setOnClickListener(v -> finish());
        binding.amendPass.setOnClickListener(v -> EditPasswordPopup.apply(this));
        binding.key.setOnClickListener(v -> BuyVipActivity.showActivateCode(this, this::refresh));
        binding.closeAccount.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new CloseAccountPopup(this, () -> {
                    // The stored login is cleared only through the popup's callback, and the
                    // screen closes after it.
                    UserHelper.loginOut();
                    finish();
                })).show());
        binding.loginOut.setOnClickListener(v -> {
            UserHelper.loginOut();
            ToastUtil.Toast3(this, "已退出登录");
            finish();
        });
        // The stored copy is shown at once so the fields are filled while info() is in flight.
        // show ignores a null copy.
        show(UserHelper.getUserInfo());
        refresh();
    }

    private void refresh() {
        HttpClient.request(this, HttpClient.getApi().info(), resp -> {
            if (!UserHelper.isLogin()) return; // logged out while the answer was on its way
            // Storing the answer keeps the earlier token when the answer has none, and calls every
            // registered listener's onLogin.
            UserHelper.setUserInfo(resp.getData());
            show(resp.getData());
        });
    }

    private void show(UserInfo userInfo) {
        if (userInfo == null) return;
        // Shows the nick followed by the account in full-width brackets. For example, nick "A" and
        // user "a1" read A（a1）.
        binding.userNameTv.setText(userInfo.getNick() + "（" + userInfo.getUser() + "）");
        showOrUnbound(binding.userEmailTv, userInfo.getEmail());
        showOrUnbound(binding.userPhoneTv, userInfo.getPhone());
    }

    private static void showOrUnbound(TextView view, String value) {
        // A null or empty value shows 未绑定.
        view.setText(TextUtils.isEmpty(value) ? "未绑定" : value);
    }
}
