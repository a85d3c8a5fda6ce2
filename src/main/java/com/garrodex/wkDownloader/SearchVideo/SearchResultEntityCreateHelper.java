/*
 * Turns a WaiJuDi JSON search answer into SearchResultEntity objects, one per element of its data
 * array and in that order. Each is tied back to the Search that produced it, so its name, id and
 * mode travel with it.
 */
package com.garrodex.wkDownloader.SearchVideo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Results of the answers that SearchMethod does not parse itself. */
public class SearchResultEntityCreateHelper {

    /** A WaiJuDi search answer: each video's id is its link. */
    public static List<ISearchResult> createWaiJuDi(Search search, String body) {
        List<ISearchResult> list = new ArrayList<>();
        // The body must be a JSON object holding a data array; otherwise this throws instead of
        // returning an empty list.
        JSONArray videos = JSONObject.parseObject(body).getJSONArray("data");
        for (int i = 0; i < videos.size(); i++) {
            JSONObject video = videos.getJSONObject(i);
            SearchResultEntity entity = new SearchResultEntity();
            entity.setLink(video.getString("vod_id"));
            entity.setTitle(video.getString("vod_name"));
            entity.setTag(video.getString("vod_class"));
            // Actor lists over 30 characters are cut: a 40-character list keeps 30 plus "...". A
            // missing key shows as null.
            entity.setContent("影片类别：" + video.getString("vod_class") + "\n演员：" + StringUtils.subString(video.getString("vod_actor"), 30)
                    + "\n更新：" + video.getString("vod_remarks"));
            entity.setImage(video.getString("vod_pic"));
            entity.setSource(search.getSiteName());
            entity.setSourceId(search.getSourceId());
            entity.setSearchEntity(search);
            list.add(entity);
        }
        return list;
    }
}
