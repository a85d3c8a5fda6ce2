package com.garrodex.wkDownloader.utils;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.garrodex.appupdate.UpDateActivity;
import com.garrodex.appupdate.UpdatePopup;
import com.garrodex.appupdate.WeChatOfficialAccountUpdateActivity;
import com.garrodex.wkDownloader.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the update service (AppConfig.updateUrl, with this version's code) for a newer version and shows the one it
 * names the way its "type" says: 0 the update popup, 1 the older update screen, 2 the official-account notice.
 * The answer: {"code": 200, "data": null} when this version is the newest, otherwise "data" holds type,
 * versionName, content, url, lanZouUrl, lanZouDirUrl, isForcedUpdating, isLinearChain, qq and wechat.
 */
public class UpdateChecker {

    public static void check(Activity activity) {
        // The version code is appended with "&", so updateUrl must already carry a query. The
        // answer arrives on the main thread.
        new OkHttpUtil().get(AppConfig.updateUrl + "&versionCode=" + AppUtils.getAppVersionCode(), (body, code) -> {
            JSONObject data;
            try {
                // A failed call gives "", which is not JSON, so network errors end here silently.
                data = new JSONObject(body).optJSONObject("data");
            } catch (JSONException e) {
                return;
            }
            // The screen may have closed while waiting. A finishing activity shows nothing.
            if (data == null || activity.isFinishing()) return;
            String url = data.optString("url");
            String content = data.optString("content");
            String versionName = data.optString("versionName");
            String lanZouUrl = data.optString("lanZouUrl");
            String lanZouDirUrl = data.optString("lanZouDirUrl");
            boolean forced = data.optBoolean("isForcedUpdating");
            // A missing isLinearChain counts as true, a missing isForcedUpdating as false.
            boolean linear = data.optBoolean("isLinearChain", true);
            // A missing or unknown type reads as 0 and falls to the popup.
            switch (data.optInt("type")) {
                case 1:
                    UpDateActivity.upDate(activity, url, content, versionName, lanZouUrl, lanZouDirUrl, forced, linear);
                    break;
                case 2:
                    WeChatOfficialAccountUpdateActivity.update(activity, content);
                    break;
                default:
                    new UpdatePopup(activity).upDate(data.optString("qq"), data.optString("wechat"), url, content,
                            versionName, lanZouUrl, lanZouDirUrl, forced, linear);
            }
        });
    }
}
