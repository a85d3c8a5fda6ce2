/*
 * Searches a set of configured video sources and scrapes their HTML pages with XPath rules read
 * from a JSON configuration. requestData sends one OkGo GET per source; each response is cleaned
 * by HtmlCleaner into a DOM, split into rows by the source's group XPath, turned into result
 * models, filtered and reported per source through RequestCall. bindMoviesDataByXPath takes a
 * detail page for a found result, finds its source's play-details rules by the result's flag and
 * extracts cover, synopsis and episodes into a DetailEntity for DetailCall. The configuration is
 * parsed again on every lookup; only the source count is cached.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garrodex.wkDownloader.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.DomSerializer;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no per-instance state besides the log tag, so a fresh instance, as getLineCount creates,
 * behaves like any other.
 */
public class VideoSearch {
    private String TAG = "VideoSearchTAG";

    /**
     * The key is percent-encoded as UTF-8 once, before it goes into any URL, so search templates
     * receive the encoded form. Each source gets its own asynchronous request and reports through
     * call on its own, in whatever order the responses come back; an empty source list sends
     * nothing and calls nothing.
     */
    public void requestData(String searchKey, final RequestCall call) {
        searchKey = EncodeUtils.urlEncode(searchKey, "utf-8");
        List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuan_array = ziyuan_array();
        for (int i = 0; i < ziyuan_array.size(); i++) {
            requestByOkGo(ziyuan_array.get(i), searchKey, call);
        }
    }

    /**
     * okGo请求
     *
     * @param ziyuanArrayBean 当前所要请求的资源
     * @param searchKey       搜索的关键词
     */
    public void requestByOkGo(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, String searchKey, RequestCall call) {
        // Any exception while building or sending the request, for instance a source without a
        // search URL, is printed here, and neither method of call runs for that source.
        try {
            String searchUrl = ziyuanArrayBean.getSearchUrl();
            String urlCache = "";
            // A template holding the literal placeholder searchKey gets every occurrence replaced
            // by the encoded key; otherwise the key is appended. Example with key abc: a template
            // ending in ?q=searchKey gives ?q=abc, and one ending in ?q= gives ?q=abc as well.
            if (searchUrl.contains("searchKey")) {
                urlCache = searchUrl.replace("searchKey", searchKey);
            } else {
                urlCache = searchUrl + searchKey;
            }
            // A fresh Object as tag means no two requests share a tag. The cache key differs per
            // site, but with CacheMode.NO_CACHE the response comes from the network and the cache
            // time does not come into play.
            OkGo.<String>get(urlCache).tag(new Object()).cacheKey("cacheKey" + ziyuanArrayBean.getSite())
                    // 设置当前请求的缓存模式：
                    .cacheMode(CacheMode.NO_CACHE)
                    // 设置缓存时间
                    .cacheTime(3000).execute(new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    // 这里是主线程
                    String html = response.body();

                    // Parsing and filtering run on a newly started thread for each response, so
                    // succeed is called off the callback thread, and a receiver that touches views
                    // has to switch threads itself.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程
                            if (call != null) {
                                // Titles for which ShieldKeywordUtils.isShield returns true are
                                // dropped; the rest keep their page order. A parse failure yields
                                // an empty or partial list rather than an exception, so succeed
                                // still runs.
                                List<ISearchResult> models = jieXiDataByXPath2(ziyuanArrayBean, html);
                                List<ISearchResult> realModel = new ArrayList<>();
                                for (int i = 0; i < models.size(); i++) {
                                    String title = models.get(i).getTitle();
                                    boolean shield = ShieldKeywordUtils.isShield(title);
                                    if (!shield) {
                                        realModel.add(models.get(i));
                                    }
                                }

                                call.succeed(ziyuanArrayBean, realModel);
                            }
                        }
                    }).start();
                }

                @Override
                public void onError(Response<String> response) {
                    // Failures carry the exception OkGo attached to the response; unlike succeed,
                    // this runs on the callback thread itself.
                    super.onError(response);
                    if (call != null) {
                        call.failed(ziyuanArrayBean, response.getException());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindData(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, List<OkModel> list) {
        for (int i = 0; i < list.size(); i++) {

        }
    }

    /**
     * Trims surrounding whitespace before parsing; the models built are passed on to bindData
     * rather than returned.
     */
    private void resolveData(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, String html) {
        html = html.trim();
        jieXiDataByXPath(ziyuanArrayBean, html);
    }

    /**
     * Same row extraction as jieXiDataByXPath2, but the OkModel list goes to bindData instead of
     * back to the caller; an exception is printed and ends the loop.
     */
    private void jieXiDataByXPath(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, String html) {
        try {
            List<OkModel> okModels = new ArrayList<>();
            String group = ziyuanArrayBean.getGroup();
            String groupTitle = ziyuanArrayBean.getTitle();
            String groupHref = ziyuanArrayBean.getHref();
            String date = ziyuanArrayBean.getDate();
            String type = ziyuanArrayBean.getType();
            String cover_url = ziyuanArrayBean.getCover_url();

            Log.i("rule---", ziyuanArrayBean.getSite() + "," + groupTitle + "," + groupHref + "," + date + "," + type);

            XPathFactory factory = XPathFactory.newInstance();
            XPath xPath = factory.newXPath();

            CleanerProperties props = new CleanerProperties();

            HtmlCleaner htmlCleaner = new HtmlCleaner();

            TagNode clean = htmlCleaner.clean(html);

            DomSerializer domSerializer = new DomSerializer(props);
            Document document = domSerializer.createDOM(clean);
            if (document == null) {
                Log.i("rule---", "null");
            }

            NodeList nodeList = (NodeList) xPath.evaluate(group, document, XPathConstants.NODESET);

            for (int i = 0; i < nodeList.getLength(); i++) {
                Node rowNode = nodeList.item(i);
                if (rowNode == null) {
                    break;
                }

                Node node_title = (Node) xPath.evaluate(groupTitle, rowNode, XPathConstants.NODE);
                Node node_href = (Node) xPath.evaluate(groupHref, rowNode, XPathConstants.NODE);
                Node node_date = (Node) xPath.evaluate(date, rowNode, XPathConstants.NODE);
                Node node_type = (Node) xPath.evaluate(type, rowNode, XPathConstants.NODE);
                Node node_cover_url = (Node) xPath.evaluate(cover_url, rowNode, XPathConstants.NODE);

                String title = "";
                String href = "";
                String dateStr = "";
                String typeStr = "";
                String cover_urlStr = "";
                if (node_title == null) {
                    title = "";
                } else {
                    title = node_title.getTextContent();
                }
                if (node_href == null) {
                    href = "";
                } else {
                    href = node_href.getTextContent();
                }
                if (node_date == null) {
                    dateStr = "";
                } else {
                    dateStr = node_date.getTextContent();
                }
                if (node_type == null) {
                    typeStr = "";
                } else {
                    typeStr = node_type.getTextContent();
                }
                if (node_cover_url == null) {
                    cover_urlStr = "";
                } else {
                    cover_urlStr = node_cover_url.getTextContent();
                }
                String mainUrlFromJson = ziyuanArrayBean.getMainUrl();
                String img = "";
                if (!TextUtils.isEmpty(cover_urlStr)) {
                    if (cover_urlStr.contains("http") || cover_urlStr.contains("https")) {
                        img = cover_urlStr;
                    } else {
                        if (cover_urlStr.startsWith("/")) {
                            img = mainUrlFromJson + cover_urlStr;
                        } else {
                            img = mainUrlFromJson + "/" + cover_urlStr;
                        }
                    }
                }

                if (Config.getYange()) {
                    if (title.trim().contains(Constant.KEYWORD + "")) {
                        OkModel m = new OkModel();
                        m.setDate(dateStr);
                        if (href.contains("http")) {
                            m.setHref(href);
                        } else {
                            m.setHref(mainUrlFromJson + href);
                        }
                        m.setType(typeStr.trim());
                        m.setTitle(title.trim());
                        m.setFlag(ziyuanArrayBean.getSite());
                        m.setMainUrl(ziyuanArrayBean.getMainUrl());
                        m.setMovieJiexi(ziyuanArrayBean.getPlayDetails().isMovieJiexi());
                        m.setImg(img);

                        okModels.add(m);
                    }
                } else {
                    OkModel m = new OkModel();
                    m.setDate(dateStr);
                    if (href.contains("http")) {
                        //如果已经是全题的链接了就不用拼接了
                        m.setHref(href);
                    } else {
                        m.setHref(mainUrlFromJson + href);
                    }
                    m.setType(typeStr.trim());
                    m.setTitle(title.trim());
                    m.setFlag(ziyuanArrayBean.getSite());
                    m.setMainUrl(ziyuanArrayBean.getMainUrl());
                    m.setMovieJiexi(ziyuanArrayBean.getPlayDetails().isMovieJiexi());
                    m.setImg(img);

                    okModels.add(m);
                }

            }

            bindData(ziyuanArrayBean, okModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据xPath解析数据
    private List<ISearchResult> jieXiDataByXPath2(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, String html) {
        // Never returns null: an exception anywhere in cleaning, DOM building or XPath evaluation
        // is printed and the rows added so far are returned.
        List<ISearchResult> list = new ArrayList<>();

        try {

            // The group XPath selects one node per result row; the other five are evaluated with
            // the row node as context, so a relative path reads from inside that row.
            String group = ziyuanArrayBean.getGroup();
            String groupTitle = ziyuanArrayBean.getTitle();
            String groupHref = ziyuanArrayBean.getHref();
            String date = ziyuanArrayBean.getDate();
            String type = ziyuanArrayBean.getType();
            String cover_url = ziyuanArrayBean.getCover_url();

            Log.i("rule---", ziyuanArrayBean.getSite() + "," + groupTitle + "," + groupHref + "," + date + "," + type);


            XPathFactory factory = XPathFactory.newInstance();
            XPath xPath = factory.newXPath();

            CleanerProperties props = new CleanerProperties();

            HtmlCleaner htmlCleaner = new HtmlCleaner();

            // HtmlCleaner turns possibly malformed HTML into a tree, and DomSerializer converts it
            // into a W3C Document so the standard javax.xml.xpath API can query it.
            TagNode clean = htmlCleaner.clean(html);

            DomSerializer domSerializer = new DomSerializer(props);
            Document document = domSerializer.createDOM(clean);
            if (document == null) {
                Log.i("rule---", "null");
            }
            // Rows are read in document order; a null item ends the loop early.
            NodeList nodeList = (NodeList) xPath.evaluate(group, document, XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node rowNode = nodeList.item(i);
                if (rowNode == null) {
                    break;
                }

                // A field whose XPath matches nothing becomes an empty string; a match contributes
                // the text content of its first node, which for an attribute path such as @href is
                // the attribute value.
                Node node_title = (Node) xPath.evaluate(groupTitle, rowNode, XPathConstants.NODE);
                Node node_href = (Node) xPath.evaluate(groupHref, rowNode, XPathConstants.NODE);
                Node node_date = (Node) xPath.evaluate(date, rowNode, XPathConstants.NODE);
                Node node_type = (Node) xPath.evaluate(type, rowNode, XPathConstants.NODE);
                Node node_cover_url = (Node) xPath.evaluate(cover_url, rowNode, XPathConstants.NODE);

                String title = "";
                String href = "";
                String dateStr = "";
                String typeStr = "";
                String cover_urlStr = "";
                if (node_title == null) {
                    title = "";
                } else {
                    title = node_title.getTextContent();
                }
                if (node_href == null) {
                    href = "";
                } else {
                    href = node_href.getTextContent();
                }
                if (node_date == null) {
                    dateStr = "";
                } else {
                    dateStr = node_date.getTextContent();
                }
                if (node_type == null) {
                    typeStr = "";
                } else {
                    typeStr = node_type.getTextContent();
                }
                if (node_cover_url == null) {
                    cover_urlStr = "";
                } else {
                    cover_urlStr = node_cover_url.getTextContent();
                }
                String mainUrlFromJson = ziyuanArrayBean.getMainUrl();
                String img = "";
                // Cover URLs are made absolute: text containing http is kept, otherwise it is
                // joined to the source's mainUrl with exactly one slash. Example with mainUrl M:
                // img/a.jpg and /img/a.jpg both become M/img/a.jpg.
                if (!TextUtils.isEmpty(cover_urlStr)) {
                    if (cover_urlStr.contains("http") || cover_urlStr.contains("https")) {
                        img = cover_urlStr;
                    } else {
                        if (cover_urlStr.startsWith("/")) {
                            img = mainUrlFromJson + cover_urlStr;
                        } else {
                            img = mainUrlFromJson + "/" + cover_urlStr;
                        }
                    }
                }

                // When Config.getYange() is true, only rows whose trimmed title contains the
                // string form of Constant.KEYWORD are kept; otherwise every row is kept. Both
                // branches build the same OkModel.
                if (Config.getYange()) {
                    if (title.trim().contains(Constant.KEYWORD + "")) {
                        OkModel m = new OkModel();
                        m.setDate(dateStr);
                        // Unlike the cover, a relative href is appended to mainUrl with no slash
                        // added, so mainUrl and href have to fit together: mainUrl M with href
                        // /play/1 gives M/play/1, and with play/1 gives Mplay/1.
                        if (href.contains("http")) {
                            m.setHref(href);
                        } else {
                            m.setHref(mainUrlFromJson + href);
                        }
                        m.setType(typeStr.trim());
                        m.setTitle(title.trim());
                        // The flag stores the site name; bindMoviesDataByXPath later uses it to
                        // find the same source's play-details rules. A source without play details
                        // throws on the next line, which ends parsing with the rows gathered so
                        // far.
                        m.setFlag(ziyuanArrayBean.getSite());
                        m.setMainUrl(ziyuanArrayBean.getMainUrl());
                        m.setMovieJiexi(ziyuanArrayBean.getPlayDetails().isMovieJiexi());
                        m.setImg(img);

                        list.add(m);
                    }
                } else {
                    OkModel m = new OkModel();
                    m.setDate(dateStr);
                    if (href.contains("http")) {
                        //如果已经是全题的链接了就不用拼接了
                        m.setHref(href);
                    } else {
                        m.setHref(mainUrlFromJson + href);
                    }
                    m.setType(typeStr.trim());
                    m.setTitle(title.trim());
                    m.setFlag(ziyuanArrayBean.getSite());
                    m.setMainUrl(ziyuanArrayBean.getMainUrl());
                    m.setMovieJiexi(ziyuanArrayBean.getPlayDetails().isMovieJiexi());
                    m.setImg(img);

                    list.add(m);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据flag从json文件里获取mainUrl
     *
     * @param flag F
     * @return mainUrl M
     */
    private String getMainUrlFromJson(String flag) {
        // Parses the whole configuration again on each call and returns the mainUrl of the first
        // source whose site equals flag, or an empty string when none does; flag must not be null.
        List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuan_array = ziyuan_array();
        for (MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean : ziyuan_array) {
            if (flag.equals(ziyuanArrayBean.getSite())) {
                return ziyuanArrayBean.getMainUrl();
            }
        }
        return "";
    }

    /**
     * 根据flag从json文件里获取PlayDetails相关属性
     *
     * @param flag F
     * @return 详情规则 D
     */
    private MovieSearchJiexiModel.ZiyuanArrayBean.PlayDetailsBean getPlayDetailsBean(String flag) {
        // Returns the play-details rules of the first source whose site equals flag; a null or
        // empty flag, or no match, gives null.
        List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuan_array = ziyuan_array();
        for (MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean : ziyuan_array) {
            if (!TextUtils.isEmpty(flag) && flag.equals(ziyuanArrayBean.getSite())) {
                return ziyuanArrayBean.getPlayDetails();
            }
        }
        return null;
    }

    /**
     * 获取影片信息
     *
     * @param html   html
     * @param model  model
     * @param detailCall detailCall
     */
    public void bindMoviesDataByXPath(String html, final OkModel model, final DetailCall detailCall) {
        Log.d(TAG, "bindMoviesDataByXPath exec " + model.toString());
        // Nothing is reported to detailCall when html is empty or the flag finds no rules, so a
        // caller waiting on it gets no callback in those cases; model must not be null because of
        // the log line above.
        MovieSearchJiexiModel.ZiyuanArrayBean.PlayDetailsBean playDetailsBean = getPlayDetailsBean(model.getFlag());
        String img = "";
        String jianjie = "";

        List<VideoEpsodeEntity> playerDataBeans = new ArrayList<VideoEpsodeEntity>();
        List<Node> realNodeList = new ArrayList<>();
        List<PlayMovieModel> realModelList = new ArrayList<>();
        if (!TextUtils.isEmpty(html)) {
            if (playDetailsBean != null) {
                String mainUrl = getMainUrlFromJson(model.getFlag());

                // Collects img, jianjie and mList, but only jianjie is read back when the entity
                // is built below.
                JSONObject jsonObject = new JSONObject();

                String str_img = playDetailsBean.getImg();
                String str_jianjie = playDetailsBean.getJianjie();
                String str_playlist = playDetailsBean.getPlayList();
                try {
                    XPathFactory factory = XPathFactory.newInstance();
                    XPath xPath = factory.newXPath();

                    CleanerProperties props = new CleanerProperties();
                    HtmlCleaner htmlCleaner = new HtmlCleaner();

                    TagNode clean = htmlCleaner.clean(html);
                    DomSerializer domSerializer = new DomSerializer(props);
                    Document document = domSerializer.createDOM(clean);
                    // The image, synopsis and play-list XPaths are evaluated against the whole
                    // document, not a row; an unmatched image or synopsis leaves an empty string.
                    Node node_img = (Node) xPath.evaluate(str_img, document, XPathConstants.NODE);
                    Node node_jianjie = (Node) xPath.evaluate(str_jianjie, document, XPathConstants.NODE);
                    NodeList nodeList = (NodeList) xPath.evaluate(str_playlist, document, XPathConstants.NODESET);
                    Log.d(TAG, "playList size " + nodeList.getLength());

                    String imgStr;
                    if (node_img != null) {
                        imgStr = node_img.getTextContent();
                    } else {
                        imgStr = "";
                    }
                    if (node_jianjie != null) {
                        jianjie = node_jianjie.getTextContent().trim();
                    } else {
                        jianjie = "";
                    }

                    // Picks the extraction mode: false reads stream URLs straight from the
                    // play-list text, true follows the group, title and href rules to episode
                    // links.
                    boolean movieJiexi = playDetailsBean.isMovieJiexi();

                    if (!movieJiexi) {
                        for (int i = 0; i < nodeList.getLength(); i++) {
                            Node item = nodeList.item(i);
                            String textContent = item.getTextContent();
                            // Only entries whose text holds both m3u8 and http are used, each in
                            // the form title$url. Example: Ep1$.../index.m3u8?t=1 gives the title
                            // Ep1 and, after cutting just past the last 8, the URL .../index.m3u8.
                            // Text after a second $ is dropped.
                            if (textContent.contains("m3u8") && textContent.contains("http")) {
                                String title = textContent.split("\\$")[0];
                                String playUrl = textContent.split("\\$")[1];
                                String finalCallbackUrl = playUrl.substring(0, playUrl.lastIndexOf("8") + 1);

                                // realModelList and playerDataBeans get one entry each per match,
                                // so they stay index-aligned and are reversed together below.
                                PlayMovieModel p = new PlayMovieModel();
                                p.setTitle(title);
                                p.setPlayUrl(finalCallbackUrl);
                                realModelList.add(p);

                                playerDataBeans.add(new VideoEpsodeEntity(title, finalCallbackUrl));

                            }
                        }
                        // Episode order is guessed from the first two titles only. Han characters
                        // are stripped before comparing. Example: "第12集" and "第11集" become "12"
                        // and "11", compareVersion returns 1, and the whole list is reversed into
                        // ascending order. Titles that still hold other non-digit text after
                        // stripping leave the order as it is.
                        if (realModelList.size() > 1) {
                            String firstNumber = realModelList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
                            String secondNumber = realModelList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
                            int i;
                            try {
                                i = compareVersion(firstNumber, secondNumber);
                            } catch (NumberFormatException e) {
                                i = 0;
                            }
                            if (i == 1) {
                                //第一个大于第二个，反转列表，让第一个小于第二个
                                Collections.reverse(realModelList);
                                Collections.reverse(playerDataBeans);
                            }
                        }
                    } else {
                        // A non-empty selectXianluList XPath picks the containers of the play
                        // lines, and episodes are read only from the first of them; without it,
                        // the group XPath runs over the whole document.
                        String xianlu1 = playDetailsBean.getSelectXianluList();

                        String group = playDetailsBean.getGroup();
                        String href = playDetailsBean.getHref();

                        Log.i("html--", "5555" + href);

                        String title = playDetailsBean.getTitle();

                        NodeList episodeNodes = null;
                        if (!TextUtils.isEmpty(xianlu1)) {
                            realNodeList.clear();
                            NodeList lineNodes = (NodeList) xPath.evaluate(xianlu1, document, XPathConstants.NODESET);
                            for (int i = 0; i < lineNodes.getLength(); i++) {
                                Node item = lineNodes.item(i);
                                realNodeList.add(item);
                            }
                            episodeNodes = (NodeList) xPath.evaluate(group, realNodeList.get(0), XPathConstants.NODESET);

                        } else {
                            episodeNodes = (NodeList) xPath.evaluate(group, document, XPathConstants.NODESET);
                        }

                        // Each group node yields one episode from the title and href rules, with
                        // relative links prefixed by mainUrl. In this mode realModelList stays
                        // empty, so mList is an empty list.
                        playerDataBeans.addAll(getJiDataByXpath3(xPath, mainUrl, episodeNodes, title, href));
                    }

                    // Same absolute-URL rule as for search covers, so a page image and a search
                    // cover from one source resolve alike.
                    if (!TextUtils.isEmpty(imgStr)) {
                        if (imgStr.contains("http") || imgStr.contains("https")) {
                            //包含http或者https，则不用拼接
                        } else {
                            //还可能以/开头
                            if (imgStr.startsWith("/")) {
                                imgStr = mainUrl + imgStr;
                            } else {
                                imgStr = mainUrl + "/" + imgStr;
                            }
                        }
                        img = imgStr;
                    }
                    jsonObject.put("img", img);
                    jsonObject.put("jianjie", jianjie);
                    jsonObject.put("mList", realModelList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after an exception caught above, so the entity carries whatever image,
                // synopsis and episodes were gathered before the failure.
                if (detailCall != null) {
                    DetailEntity entity = new DetailEntity();
                    entity.setImage(img);
                    entity.setInfo(jsonObject.getString("jianjie"));
                    entity.setPlayerData(playerDataBeans);
                    detailCall.succeed(entity);
                }
            }
        }


    }

    /**
     * Builds PlayMovieModel entries and orders them like getJiDataByXpath2, but keeps the list
     * local; a null node ends it early, and a NumberFormatException from compareVersion reaches
     * the caller.
     */
    private void getJiDataByXpath(XPath xPath, String mainUrl, NodeList nodeList, String groupTitle, String groupHref) throws Exception {
        List<PlayMovieModel> realModelList = new ArrayList<>();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node episodeNode = nodeList.item(j);
            if (episodeNode == null) {
                return;
            }
            String episodeText = episodeNode.getTextContent().trim();
            //根据当前获取到的集数，再根据部分关键字获取每一个节点，取最末端的title和href

            Node node_title = (Node) xPath.evaluate(groupTitle, episodeNode, XPathConstants.NODE);
            Node node_href = (Node) xPath.evaluate(groupHref, episodeNode, XPathConstants.NODE);
            String title = "";
            String href = "";

            if (node_title == null) {
                title = "";
            } else {
                title = node_title.getTextContent();
            }
            if (node_href == null) {
                href = "";
            } else {
                href = node_href.getTextContent();
            }

            PlayMovieModel p = new PlayMovieModel();
            p.setTitle(title);
            if (href.contains("http")) {
                //如果已经是全题的链接了就不用拼接了
                p.setPlayUrl(href);
            } else {
                p.setPlayUrl(mainUrl + href);
            }
            realModelList.add(p);
        }
        if (realModelList.size() > 1) {
            String firstNumber = realModelList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
            String secondNumber = realModelList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
            int i = compareVersion(firstNumber, secondNumber);
            if (i == 1) {
                //第一个大于第二个，反转列表，让第一个小于第二个
                Collections.reverse(realModelList);
            }
        }
    }


    /**
     * Turns each episode node into a PlayMovieModel whose title and URL come from the title and
     * href XPaths evaluated inside that node; a missing match gives an empty string, and a
     * relative href is prefixed by mainUrl. A null node returns what was collected so far. The
     * ordering check has no guard, so a NumberFormatException from compareVersion reaches the
     * caller.
     */
    private List<PlayMovieModel> getJiDataByXpath2(XPath xPath, String mainUrl, NodeList nodeList, String groupTitle, String groupHref) throws Exception {
        List<PlayMovieModel> realModelList = new ArrayList<>();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node episodeNode = nodeList.item(j);
            if (episodeNode == null) {
                return realModelList;
            }
            String episodeText = episodeNode.getTextContent().trim();
            //根据当前获取到的集数，再根据部分关键字获取每一个节点，取最末端的title和href

            Node node_title = (Node) xPath.evaluate(groupTitle, episodeNode, XPathConstants.NODE);
            Node node_href = (Node) xPath.evaluate(groupHref, episodeNode, XPathConstants.NODE);
            String title = "";
            String href = "";

            if (node_title == null) {
                title = "";
            } else {
                title = node_title.getTextContent();
            }
            if (node_href == null) {
                href = "";
            } else {
                href = node_href.getTextContent();
            }

            PlayMovieModel p = new PlayMovieModel();
            p.setTitle(title);
            if (href.contains("http")) {
                //如果已经是全题的链接了就不用拼接了
                p.setPlayUrl(href);
            } else {
                p.setPlayUrl(mainUrl + href);
            }
            realModelList.add(p);
        }
        if (realModelList.size() > 1) {
            String firstNumber = realModelList.get(0).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
            String secondNumber = realModelList.get(1).getTitle().replaceAll("[\\u4e00-\\u9fa5]", "");
            int i = compareVersion(firstNumber, secondNumber);
            if (i == 1) {
                //第一个大于第二个，反转列表，让第一个小于第二个
                Collections.reverse(realModelList);
            }
        }
        return realModelList;
    }

    /**
     * Same extraction as getJiDataByXpath2 but producing VideoEpsodeEntity items, and a
     * NumberFormatException from compareVersion is caught below so the page order is kept.
     */
    private List<VideoEpsodeEntity> getJiDataByXpath3(XPath xPath, String mainUrl, NodeList nodeList, String groupTitle, String groupHref) throws Exception {
        List<VideoEpsodeEntity> realModelList = new ArrayList<>();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node episodeNode = nodeList.item(j);
            if (episodeNode == null) {
                return realModelList;
            }
            String episodeText = episodeNode.getTextContent().trim();
            //根据当前获取到的集数，再根据部分关键字获取每一个节点，取最末端的title和href

            Node node_title = (Node) xPath.evaluate(groupTitle, episodeNode, XPathConstants.NODE);
            Node node_href = (Node) xPath.evaluate(groupHref, episodeNode, XPathConstants.NODE);
            String title = "";
            String href = "";

            if (node_title == null) {
                title = "";
            } else {
                title = node_title.getTextContent();
            }
            if (node_href == null) {
                href = "";
            } else {
                href = node_href.getTextContent();
            }

            VideoEpsodeEntity p = new VideoEpsodeEntity();
            p.setVideoName(title);
            if (href.contains("http")) {
                //如果已经是全题的链接了就不用拼接了
                p.setVideoUrl(href);
            } else {
                p.setVideoUrl(mainUrl + href);
            }
            realModelList.add(p);
        }
        if (realModelList.size() > 1) {
            String firstNumber = realModelList.get(0).getVideoName().replaceAll("[\\u4e00-\\u9fa5]", "");
            String secondNumber = realModelList.get(1).getVideoName().replaceAll("[\\u4e00-\\u9fa5]", "");
            int i;
            try {
                i = compareVersion(firstNumber, secondNumber);
            } catch (NumberFormatException e) {
                i = 0;
            }
            if (i == 1) {
                //第一个大于第二个，反转列表，让第一个小于第二个
                Collections.reverse(realModelList);
            }
        }
        return realModelList;
    }


    /**
     * Compares dot- or underscore-separated numeric segments from left to right and returns 1, -1
     * or 0. Equal strings return 0 at once even when not numeric; otherwise each compared segment
     * has to parse as a long, an empty one included, or NumberFormatException is thrown. Example:
     * 1.2 against 1.10 compares 1 with 1, then 2 with 10, giving -1.
     */
    public static int compareVersion(String version1, String version2) {
        //比较2个版本号的大小
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int index = 0;
        long diff = 0;

        // 取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);

        // Stops at the first differing segment, leaving diff non-zero, or after the shorter array,
        // leaving diff zero.
        while (index < minLen
                && (diff = Long.parseLong(version1Array[index])
                - Long.parseLong(version2Array[index])) == 0) {
            index++;
        }
        // With all common segments equal, the longer string wins only if one of its extra segments
        // is above zero. Example: 1.0 against 1 gives 0, while 1.0.3 against 1 gives 1.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Long.parseLong(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Long.parseLong(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    //读取json
    public List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuan_array() {
        // Parses AppConfig.getJiexi() afresh with fastjson on every call, so each caller gets new
        // bean objects, and changes made to one list are not seen in another.
        MovieSearchJiexiModel movieSearchJiexiModel = JSONObject.parseObject(AppConfig.getJiexi(), MovieSearchJiexiModel.class);
        List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuan_array = movieSearchJiexiModel.getZiyuan_array();
        //给每一个资源设置一个唯一id
        for (int i = 0; i < ziyuan_array.size(); i++) {
            String site = ziyuan_array.get(i).getSite();
            String mainUrl = ziyuan_array.get(i).getMainUrl();
            // Source ids are the list position plus 10000, so the first source gets 10000 and the
            // fifth 10004; they stay the same only while the configured order does.
            ziyuan_array.get(i).setSourceId(10000 + i);
        }
        return ziyuan_array;
    }

    /**
     * Cached number of configured sources, shared by all instances; -1 means it has not been
     * computed yet.
     */
    private static int lineCount = -1;

    public static int getLineCount() {
        // Counted once on first use by parsing the configuration; later configuration changes are
        // not reflected unless setLineCount overwrites the value, and setting -1 makes the next
        // call count again.
        if (lineCount == -1) {
            List<MovieSearchJiexiModel.ZiyuanArrayBean> ziyuanArrayBeans = new VideoSearch().ziyuan_array();
            if (ziyuanArrayBeans == null) {
                lineCount = 0;
            } else {
                lineCount = ziyuanArrayBeans.size();
            }
        }
        return lineCount;
    }

    /**
     * Overwrites the cached count with no check; any value other than -1 is returned as is by
     * getLineCount.
     */
    public static void setLineCount(int count) {
        lineCount = count;
    }

    /**
     * Receives results per source: succeed gets one source's filtered search results, failed gets
     * one source's network error. A search over several sources therefore produces several calls,
     * mixed between the two methods.
     */
    public interface RequestCall {
        /**
         * 请求成功
         *
         * @param ziyuanArrayBean 资源
         * @param list            数据
         */
        void succeed(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, List<ISearchResult> list);

        /**
         * 请求失败
         *
         * @param ziyuanArrayBean 资源
         * @param throwable       异常
         */
        void failed(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, Throwable throwable);
    }
}
