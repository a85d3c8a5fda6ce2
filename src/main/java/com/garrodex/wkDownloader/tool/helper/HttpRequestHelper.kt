/*
 * Builds the signed headers and encrypted request bodies for HTTP calls, reading the clock and
 * UserHelper anew on each call, with no state kept between calls. The two POST builders share one
 * path: base fields uid, appId and vt, plus token only when user info exists, then the caller's
 * entries. That JSON is logged without token and encrypted whole. getPostData returns it as a
 * URL-encoded form body, while getPostDataByJson wraps it in an outer JSON.
 */
package com.garrodex.wkDownloader.tool.helper

import com.alibaba.fastjson.JSONObject
import com.one.security.Security
import com.garrodex.wkDownloader.vip.helper.UserHelper
import timber.log.Timber
import java.net.URLEncoder

/**
 * HTTP请求统一添加加密数据
 */
object HttpRequestHelper {
    /**
     * App接口请求Headers
     */
    fun getAppHeaders(): Map<String, String> {
        // Seconds since epoch, for example 1234567 ms gives "1234"; the same string goes into t
        // and into the signed text, so both match.
        val addTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        map["t"] = addTime
        map["app"] = "YOUR_APP_ID"
        // m is the encrypt output over the salt, app id and addTime, so it is tied to the exact t
        // value sent alongside it.
        map["m"] = Security.getInstance().encrypt.encrypt("YOUR_SALT" + "app=" + "YOUR_APP_ID" + "t=" + addTime + "YOUR_SALT" + addTime)
        return map
    }

    /**
     * 用户相关接口请求Headers
     */
    fun getUserHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        // Credential headers are added only when user info exists; without it the request still
        // carries time, appid, udid, sign, app-name and vt.
        if (UserHelper.getUserInfo() != null) {
            map["access-token"] = UserHelper.getUserInfo().access_token
            map["token"] = UserHelper.getUserInfo().token
            map["uid"] = UserHelper.getUserInfo().id.toString()
        }

        // A single clock read feeds both the time header and the sign input, so the two agree.
        val nowTime = System.currentTimeMillis() / 1000
        map["time"] = "$nowTime"

        map["appid"] = "YOUR_APP_ID"
        map["udid"] = UserHelper.getUdid()
        map["sign"] = Security.getInstance().encrypt.doFinal(UserHelper.getUdid() + nowTime + "YOUR_SIGN_KEY", true)
        map["app-name"] = "ziyuandashi"
        map["vt"] = UserHelper.getVipType().toString()
        return map
    }

    /**
     * 获取POST请求数据（包含加密数据）
     */
    fun getPostData(
        paramMap: Map<String, Any>? = null,
        tag: String? = null
    ): String {

        val dataJson = JSONObject()
        dataJson["uid"] = UserHelper.getUid()
        dataJson["appId"] = "YOUR_APP_ID"
        dataJson["vt"] = UserHelper.getVipType()
        if (UserHelper.getUserInfo() != null) {
            dataJson["token"] = UserHelper.getUserInfo().access_token
        }

        if (paramMap != null) {
            for ((key, value) in paramMap) {
                // Caller entries overwrite base keys of the same name, so a paramMap holding "uid"
                // replaces the value from getUid.
                dataJson[key] = value
            }
        }

        // 日志中不输出token
        val logJson = (dataJson.clone() as JSONObject).apply { remove("token") }
        // tag changes only the log line, never the returned body.
        if (tag == null) {
            Timber.d("getPostData param %s", logJson.toJSONString())
        } else {
            Timber.d("getPostData param %s tag %s", logJson.toJSONString(), tag)
        }
        // URL-encoding keeps characters such as +, / or = in the encrypted text from being misread
        // in the form body; the one-argument encode uses the platform default charset.
        return "data=" + URLEncoder.encode(
            Security.getInstance().encrypt.encrypt(
                dataJson.toJSONString()
            )
        )
    }

    /**
     * 获取POST请求数据（包含加密数据）
     */
    fun getPostDataByJson(
        paramMap: Map<String, Any>? = null,
        dataParamMap: Map<String, Any>? = null
    ): String {

        val dataJson = JSONObject()
        dataJson["uid"] = UserHelper.getUid()
        dataJson["appId"] = "YOUR_APP_ID"
        dataJson["vt"] = UserHelper.getVipType()
        if (UserHelper.getUserInfo() != null) {
            dataJson["token"] = UserHelper.getUserInfo().access_token
        }

        if (paramMap != null) {
            for ((key, value) in paramMap) {
                dataJson[key] = value
            }
        }

        // 日志中不输出token
        Timber.d("getPostDataByJson param %s", (dataJson.clone() as JSONObject).apply { remove("token") }.toJSONString())
        // Only the data field is encrypted; the outer object stays readable.
        val json = JSONObject()
        json["data"] = Security.getInstance().encrypt.encrypt(dataJson.toJSONString())

        // These entries sit unencrypted beside data, and a key named "data" would replace the
        // encrypted payload.
        if (dataParamMap != null) {
            for ((key, value) in dataParamMap) {
                json[key] = value
            }
        }

        Timber.d("getPostDataByJson data %s", json.toJSONString())
        return json.toJSONString()
    }

}
