/*
 * Turns the HTML from a torrent search site into result models and, for results that only link to
 * a detail page, reads the magnet link from that second page. Each site's ExpressionModel supplies
 * XPath expressions. disposeSearchResult first unwraps pages whose markup is hidden in a script
 * call, then cleans the HTML into a DOM with HtmlCleaner. It selects one node per result with the
 * group expression and reads the other fields relative to that node; kept results pass through
 * IllegalHelper.fliter before succeed. disposeMagnetResult runs the same unwrap and parse on a
 * detail page, and both threaded methods hand every callback to UiKit.post.
 */
package com.garrodex.wkDownloader.searchMagnet;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrodex.magertdownload.util.Base32;
import com.garrodex.magertdownload.util.UiKit;
import com.garrodex.wkDownloader.utils.StringUtils;
import com.garrodex.wkDownloader.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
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

public class DisposeManager {
    private static String TAG = "DisposeManager";
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DisposeManager sInstance;

    private DisposeManager() {
    }

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static DisposeManager getInstance() {
        if (sInstance == null) {    // 防止重复new
            synchronized (DisposeManager.class) {
                if (sInstance == null) {
                    sInstance = new DisposeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the input unchanged when it is null or empty, or when neither script wrapper appears
     * in it. The two checks run in order on the current text, so a page unwrapped by the first
     * check is unwrapped again if its decoded text holds the second wrapper.
     */
    public String disposeSearchResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return result;
        }

        /*
        变形1
        document.write(Base64.decode("...Base64编码的网页源代码..."));
             */
        if (result.contains("document.write(Base64.decode(")) {
            // Takes the text between the opening call and the closing "));" and decodes it; the
            // bytes become a string in the platform default charset.
            String subString = StringUtils.getSubString(result, "document.write(Base64.decode(", "));");
            byte[] bytes = Base64.decode(subString, Base64.DEFAULT);
            result = new String(bytes);
        }
        /*
        变形2
        document.write(decodeURIComponent(window.atob("...Base64编码的网页源代码...")));
        Base64解码之后还要进行decodeURIComponent解码一次才能得到真正的网页源代码
             */
        if (result.contains("document.write(decodeURIComponent(window.atob(")) {
            // Both markers include the double quote, so only the quoted payload is Base64-decoded.
            String subString = StringUtils.getSubString(result, "document.write(decodeURIComponent(window.atob(\"", "\")));");
            byte[] bytes = Base64.decode(subString, Base64.DEFAULT);
            result = new String(bytes);
            try {
                // A malformed percent escape throws IllegalArgumentException, which this catch
                // does not take. In the threaded callers it reaches the outer catch and becomes a
                // failed callback.
                result = URLDecoder.decode(result, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * @param result
     * @param key
     * @param siteModel
     * @param call
     * @description: 解析网络请求返回的html中的磁力链接，封装成ResultModel，最终使用callback返回解析后的结果给调用者
     */
    public void disposeSearchResult(final String result, final String key, final SiteModel siteModel, final RequestSearchCall call) {
        // A new thread is started for each call. Every outcome is handed to UiKit.post rather than
        // calling the callback from this thread.
        new Thread(() -> {
            try {
                // Checks run in this order: empty body, missing siteModel, missing
                // ExpressionModel. Each one reports its own message to failed and stops; with a
                // null call the thread just ends.
                if (TextUtils.isEmpty(result)) {
                    Log.d(TAG, "disposeSearchResult:body == null");
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed(key, siteModel, "disposeSearchResult:body == null");
                        });
                    }
                    return;
                }

                String resultDispose = disposeSearchResult(result);
                if (siteModel == null) {
                    Log.d(TAG, "disposeSearchResult:siteModel == null");
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed(key, siteModel, "disposeSearchResult:siteModel == null");
                        });
                    }
                    return;
                }
                if (siteModel.getExpressionModel() == null) {
                    Log.d(TAG, "disposeSearchResult:expressionModel == null");
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed(key, siteModel, "disposeSearchResult:expressionModel == null");
                        });
                    }
                    return;
                }

                XPath xPath = XPathFactory.newInstance().newXPath();


                // The cleaned tag tree is serialised into a W3C Document so that the standard
                // javax.xml XPath can query it.
                DomSerializer domSerializer = new DomSerializer(new CleanerProperties());
                HtmlCleaner htmlCleaner = new HtmlCleaner();
                TagNode clean = htmlCleaner.clean(resultDispose);
                Document document = domSerializer.createDOM(clean);
                if (document == null) {
                    return;
                }

                ExpressionModel expressionModel = siteModel.getExpressionModel();

                List<ResultModel> resultModelList = new ArrayList<>();
                // The group expression must select a node set, one node per result row. The later
                // expressions use that row as their context, so a relative path is read inside the
                // row.
                NodeList ndList = (NodeList) xPath.evaluate(expressionModel.getGroup(), document, XPathConstants.NODESET);
                for (int i = 0; i < ndList.getLength(); i++) {

                    try {
                        if (ndList.item(i) != null) {
                            ResultModel resultModel = new ResultModel();

                            Node group = ndList.item(i);
                            // evaluateNode returns null for an empty expression or a failed
                            // evaluation, so any field left blank in the ExpressionModel becomes
                            // an empty string below.
                            Node titleEvaluate = evaluateNode(xPath, expressionModel.getTitle(), group, XPathConstants.NODE);
                            Node dateEvaluate = evaluateNode(xPath, expressionModel.getDate(), group, XPathConstants.NODE);
                            Node sizeEvaluate = evaluateNode(xPath, expressionModel.getSize(), group, XPathConstants.NODE);
                            Node urlEvaluate = evaluateNode(xPath, expressionModel.getUrl(), group, XPathConstants.NODE);
                            Node magnetEvaluate = evaluateNode(xPath, expressionModel.getMagnet(), group, XPathConstants.NODE);
                            String title = titleEvaluate == null ? "" : titleEvaluate.getTextContent();
                            String date = dateEvaluate == null ? "" : dateEvaluate.getTextContent();
                            String size = sizeEvaluate == null ? "" : sizeEvaluate.getTextContent();
                            String url = urlEvaluate == null ? "" : urlEvaluate.getTextContent();
                            String magnet = "";
                            // The magnet is read from the list row only when the site has no url
                            // expression. With a url expression the result keeps its detail link,
                            // and disposeMagnetResult can read the magnet from that page.
                            if (TextUtils.isEmpty(expressionModel.getUrl()) && magnetEvaluate != null) {
                                magnet = magnetEvaluate.getTextContent();
                            }

                            if (!TextUtils.isEmpty(magnet)) {
                                //生成能用于磁力下载的链接
                                String realMagnet = getRealMagnet(magnet);
                                if (!TextUtils.isEmpty(realMagnet)) {
                                    resultModel.setMagnet(realMagnet.trim());
                                }
                            }

                            String mainUrl = siteModel.getRequest().getMainUrl();
                            // Relative links are joined to the site's main URL M: "/t/1" becomes M
                            // + "/t/1" and "t/1" becomes M + "/" + "t/1". Any text containing http
                            // is left as it is.
                            if (!TextUtils.isEmpty(url) && !url.contains("http") && !url.contains("https")) {
                                if (url.startsWith("/")) {
                                    url = mainUrl + url;
                                } else {
                                    url = mainUrl + "/" + url;
                                }
                            }
                            resultModel.setTitle(title.trim());
                            resultModel.setDate(Utils.deleteAllCRLF(date.trim()));
                            resultModel.setSize(Utils.deleteAllCRLF(size.trim()));
                            if (!TextUtils.isEmpty(url)) {
                                resultModel.setUrl(url.trim());
                            }

                            // A result is kept only with a non-empty title and at least one of a
                            // url or a magnet; dropped results are only logged.
                            if (TextUtils.isEmpty(resultModel.getTitle())) {
                                Log.d(TAG, "disposeSearchResult:title为空,过滤resultModel -> " + resultModel);
                            } else if (TextUtils.isEmpty(resultModel.getUrl()) && TextUtils.isEmpty(resultModel.getMagnet())) {
                                Log.d(TAG, "disposeSearchResult:url or magnet 为空,过滤resultModel -> " + resultModel);
                            } else {
                                // Each kept result carries its siteModel, so disposeMagnetResult
                                // can later find the magnet expression for its detail page.
                                resultModel.setSiteModel(siteModel);
                                Log.d(TAG, "disposeSearchResult:resultModel -> " + resultModel);
                                resultModelList.add(resultModel);
                            }
                        } else {
                            Log.d(TAG, "disposeSearchResult:document == null");
                            if (call != null) {
                                UiKit.post(() -> {
                                    call.failed(key, siteModel, "disposeSearchResult:document == null");
                                });
                            }
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        Log.d(TAG, "disposeSearchResult:for exception " + ee.toString());
                        if (call != null) {
                            UiKit.post(() -> {
                                call.failed(key, siteModel, "disposeSearchResult:for exception " + ee.toString());
                            });
                        }
                    }
                }


                // Filtering happens only when a callback exists. An empty list, before or after
                // IllegalHelper.fliter, ends in failed; fliter can also strip blocked words from
                // the titles of the results it keeps.
                if (call != null) {
                    if (resultModelList.size() == 0) {
                        UiKit.post(() -> {
                            call.failed(key, siteModel, "resultModelList size == 0");
                        });
                        return;
                    }
                    List<ResultModel> fliter = IllegalHelper.fliter(resultModelList);
                    if (fliter.size() == 0) {
                        UiKit.post(() -> {
                            call.failed(key, siteModel, "resultModelList fliter size == 0");
                        });
                        return;
                    }
                    UiKit.post(() -> {
                        call.succeed(key, siteModel, fliter);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "disposeSearchResult: exception " + e.toString());
                if (call != null) {
                    UiKit.post(() -> {
                        call.failed(key, siteModel, "disposeSearchResult: exception " + e.toString());
                    });
                }
            }
        }).start();
    }

    /**
     * @param magnet
     * @return java.lang.String
     * @description: 根据磁力链层获取hash值
     */
    public static String getRealMagnetHash(String magnet) {
        // First looks for any run of 40 letters or digits, the hex form of an info hash. The first
        // match wins, and a longer run gives its first 40 characters.
        Pattern p40 = Pattern.compile("[a-zA-Z0-9]{40}"); // 正则表达式40位字母数字字符串
        Matcher mac40 = p40.matcher(magnet);
        String result = "";
        if (mac40.find()) {
            result = mac40.group(0);
        }

        if (result.equals("")) {
            // Otherwise a 32-character run is treated as Base32: 32 characters of 5 bits decode to
            // 20 bytes, rewritten as 40 hex characters, so both forms give the same hash.
            Pattern p32 = Pattern.compile("[a-zA-Z0-9]{32}"); // 正则表达式32位base32字符串
            Matcher mac32 = p32.matcher(magnet);
            if (mac32.find()) {
                result = ConvertUtils.bytes2HexString(Base32.decode(mac32.group(0)), false);
            }
        }

        // When neither pattern matches, the empty result is replaced by its hash code as a decimal
        // string, so the method never returns an empty hash.
        if (result.equals("") && result != null) {
            result = Integer.toString(result.hashCode()).toLowerCase();
        }
        return result.toLowerCase();
    }

    /**
     * @param magnet
     * @return java.lang.String
     * @description: 将获取到的磁力或hash值等转成可下载的磁力。
     */
    public static String getRealMagnet(String magnet) {
        // Only the hash is kept, so any name or tracker parameters in the input are dropped.
        StringBuilder sb = new StringBuilder();
        sb.append("magnet:?xt=urn:btih:");
        sb.append(getRealMagnetHash(magnet));
        return sb.toString();
    }

    /**
     * Same two unwrapping steps as disposeSearchResult(String), applied to a detail page before it
     * is parsed.
     */
    public String disposeMagnetResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return result;
        }

        /*
        变形1
        document.write(Base64.decode("...Base64编码的网页源代码..."));
             */
        if (result.contains("document.write(Base64.decode(")) {
            String subString = StringUtils.getSubString(result, "document.write(Base64.decode(", "));");
            byte[] bytes = Base64.decode(subString, Base64.DEFAULT);
            result = new String(bytes);
        }
        /*
        变形2
        document.write(decodeURIComponent(window.atob("...Base64编码的网页源代码...")));
        Base64解码之后还要进行decodeURIComponent解码一次才能得到真正的网页源代码
             */
        if (result.contains("document.write(decodeURIComponent(window.atob(")) {
            String subString = StringUtils.getSubString(result, "document.write(decodeURIComponent(window.atob(\"", "\")));");
            byte[] bytes = Base64.decode(subString, Base64.DEFAULT);
            result = new String(bytes);
            try {
                result = URLDecoder.decode(result, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * A null resultModel is reported before an empty body. The resultModel must carry a siteModel
     * with an ExpressionModel, because the magnet expression is read from it below; if one is
     * missing, the exception becomes a failed callback.
     */
    public void disposeMagnetResult(ResultModel resultModel, String result, RequestMagnetCall call) {
        new Thread(() -> {
            try {
                if (resultModel == null) {
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed("disposeMagnetResult: resultModel == null");
                        });
                    }
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed("disposeMagnetResult: body == null");
                        });
                    }
                    return;
                }
                String resultDispose = disposeMagnetResult(result);

                XPath xPath = XPathFactory.newInstance().newXPath();

                DomSerializer domSerializer = new DomSerializer(new CleanerProperties());
                HtmlCleaner htmlCleaner = new HtmlCleaner();
                TagNode clean = htmlCleaner.clean(resultDispose);
                Document document = domSerializer.createDOM(clean);
                if (document == null) {
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed("disposeMagnetResult: document == null");
                        });
                    }
                    return;
                }

                //单独处理请求成功后需要再次使用xpath筛选法提取磁力链接的情况
                Node magnetNode = evaluateNode(xPath, resultModel.getSiteModel().getExpressionModel().getMagnet(), document, XPathConstants.NODE);
                if (magnetNode != null) {
                    if (call != null) {
                        resultModel.setMagnet(magnetNode.getTextContent());
                        UiKit.post(() -> {
                            call.succeed(resultModel);
                        });
                    }
                } else {
                    if (call != null) {
                        UiKit.post(() -> {
                            call.failed("disposeMagnetResult: node == null");
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (call != null) {
                    UiKit.post(() -> {
                        call.failed("disposeMagnetResult exception:" + e.toString());
                    });
                }
            }
        }).start();
    }


    /**
     * Returns null for an empty expression, a null XPath or any evaluation error, so callers treat
     * a missing field and a bad expression alike. item may be a whole Document or a single row
     * Node, and relative expressions resolve against it.
     */
    public static Node evaluateNode(XPath xPath, String expression, Object item, QName returnType) {
        try {
            if (TextUtils.isEmpty(expression)) {
                return null;
            }
            if (xPath == null) {
                return null;
            }
            return (Node) xPath.evaluate(expression, item, returnType);
        } catch (Exception e) {
            return null;
        }
    }
}
