/*
 * Bridges a picked result to the player: shows a loading popup, gets the result's detail by the
 * route its type needs, and on success opens PlayerActivity with the result and its detail.
 * SearchMethod results go to startDetail; OkModel results are fetched by href and parsed by
 * VideoSearch. Both routes answer through one shared DetailCall.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** Opens a found video: fetches its detail (poster, synopsis, episodes) from its source, then the player. */
public class PlayerUtils {

    public static void getPlayer(Context context, ISearchResult result) {
        LoadingPopupView loading = new XPopup.Builder(context).asLoading("正在获取视频信息...");
        loading.show();
        // Each route must end in succeed or failed, since only these dismiss the loading popup.
        DetailCall call = new DetailCall() {
            @Override
            public void succeed(DetailEntity entity) {
                loading.dismiss();
                // A detail with no episodes is reported like a failure and the player stays
                // closed.
                if (entity.getPlayerData().isEmpty()) {
                    Toast.makeText(context, "没有可播放的剧集，建议切换片源", Toast.LENGTH_SHORT).show();
                    return;
                }
                PlayerActivity.start(context, result.getTitle(), result, entity);
            }

            @Override
            public void failed(String msg) {
                loading.dismiss();
                Toast.makeText(context, "获取视频信息失败，建议切换片源或重试", Toast.LENGTH_SHORT).show();
            }
        };
        if (result instanceof SearchResultEntity) {
            SearchMethod.startDetail((SearchResultEntity) result, call);
        } else if (result instanceof OkModel) {
            OkModel model = (OkModel) result;
            OkGo.<String>get(model.getHref()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    new VideoSearch().bindMoviesDataByXPath(response.body(), model, call);
                }

                @Override
                public void onError(Response<String> response) {
                    // A null exception gives the message "null"; the user sees only the fixed
                    // toast either way.
                    call.failed(String.valueOf(response.getException()));
                }
            });
        }
    }
}
