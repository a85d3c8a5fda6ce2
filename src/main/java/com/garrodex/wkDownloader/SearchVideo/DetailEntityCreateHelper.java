package com.garrodex.wkDownloader.SearchVideo;

import com.alibaba.fastjson.JSONObject;

/** Details of the answers that SearchMethod does not parse itself. */
public class DetailEntityCreateHelper {

    /** A WaiJuDi video answer: poster and synopsis (the episodes come from its lines). */
    public static DetailEntity createWaiJuDi(SearchResultEntity entity, String body) {
        // The video sits under "data"; a body without it leaves video null and the next line
        // throws.
        JSONObject video = JSONObject.parseObject(body).getJSONObject("data");
        DetailEntity detail = new DetailEntity();
        detail.setImage(video.getString("vod_pic"));
        // The synopsis is stripped of its HTML tags and prefixed with the label.
        detail.setInfo("剧情介绍：" + DelTagsUtils.getTextFromHtml(video.getString("vod_content")));
        return detail;
    }
}
