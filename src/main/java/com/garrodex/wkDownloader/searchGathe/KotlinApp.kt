/*
 * Collects helpers for a downloader that lists apk files in lanzou share folders.
 * fetchLanZouFolder drives the main path: on a new thread it may load the share page, scrape
 * subfolder links and form fields with 取指定文本, 取指定文本2 and 正则匹配, then post that form with a page
 * number and turn the JSON reply into LanZouDir and LanZouFile items. The form string it reports
 * through Success can be passed back as formString to fetch later pages without loading the share
 * page again. The other functions format numbers and file names and hand an apk to the system
 * installer through a FileProvider URI.
 */
package com.garrodex.wkDownloader.searchGathe

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

/** 将dp值转换成px值（根据用户设备的pddi缩放我们设定的dp值） */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5F).toInt()

/** 生成一个在 当前数字与参数值之间的数字 */
fun Int.randTo(max: Int): Int = (this + Math.random() * (max - this + 1)).toInt()

/** 格式化下载量 */
fun Int.formatDown(): String {
    // Counts below 10000 print as they are; larger ones are shown in units of ten thousand with
    // one decimal and a "w" suffix, e.g. 12345 gives 1.2345, formatted as "1.2w".
    return if (this < 10000) {
        this.toString()
    } else {
        val result: Float = this / 10000F
        val resultStr = String.format("%.1f", result)
        "${resultStr}w"
    }
}

/** 去掉文件名中的 .apk 后缀，以及 [] 或 【】 中的内容 */
fun String?.applyExplicit(): String {
    // The receiver must be non-null and contain ".apk", or this throws; everything from the first
    // ".apk" on is dropped, e.g. "Demo-1.2[3].apk" becomes "Demo-1.2[3]".
    var addname = this!!.substring(0, this.indexOf(".apk"))
    // Only the first bracket pair is cut, keeping the text before "[" and after the first "]", so
    // "Demo-1.2[3]" gives "Demo-1.2"; the full-width pair below is handled the same way.
    if (addname.indexOf("[") > -1) {
        val first = addname.substring(0, addname.indexOf("["))
        val last = addname.substring(addname.indexOf("]") + 1)
        addname = first + last
    }
    if (addname.indexOf("【") > -1) {
        val first = addname.substring(0, addname.indexOf("【"))
        val last = addname.substring(addname.indexOf("】") + 1)
        addname = first + last
    }
    return addname
}

/** 读取inputStream，以UTF-8返回字符串 */
@Throws(IOException::class)
fun InputStream.readIOString(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val buffer = ByteArray(1024)
    var length: Int
    // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024 bytes is
    // appended as it is read.
    while (read(buffer).also { length = it } > 0) {
        byteArrayOutputStream.write(buffer, 0, length)
    }
    println(available())
    return String(byteArrayOutputStream.toByteArray())
}


/**
 * Keeps only the path of the link and joins it to Client.lanzouHost, so the scheme, host and query
 * of the input are replaced; a link that cannot be parsed as a URI yields the host alone.
 */
private fun processLink(input: String): String {
    try {
        val uri = URI.create(input)
        return (Client.lanzouHost + uri.path)
    } catch (e: Exception) {
        return (Client.lanzouHost)
    }
}

// 获取到信息之后的回调类型
typealias Success = (arr: ArrayList<@JvmSuppressWildcards Any>, share: String?) -> Unit
/**
 * Error gets a readable reason; Success gets the collected items and the form string for later
 * pages, or null when the fetch failed.
 */
typealias Error = (reason: String) -> Unit

/*
    解析蓝奏云页面.获取下载列表
     link      分享页面的链接（解析失败时只使用 lanzouHost）
     userAgent 请求的useragent，默认为ios的
 */
fun fetchLanZouFolder(
    link: String,
    userAgent: String = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.6 Mobile/15E148 Safari/604.1",
    page: Int,
    error: Error,
    formString: String?,
    success: Success
) {
    val httpClient = OkHttpClient.Builder().build()
    // The link check runs on the caller's thread; all later work and every callback run on the new
    // thread.
    if (!link.contains("lanzou")) error("错误的链接")
    else Thread {
        val items = ArrayList<Any>()
        try {
            var action = formString // 部分文件夹的参数，可以进行缓存
            // Without a cached form, the share page is loaded and scraped first; with one, only
            // the listing request is sent.
            if (action == null) {
                val url = processLink(link)
                Log.d("KotlinApp++", userAgent)
                println(url)
                val response = httpClient.newCall(
                    Request.Builder()
                        .url(url)
                        .header("Cookie", "codelen=1;")
                        .header("user-agent", userAgent)
                        .build()
                ).execute()
                val first = response.body!!.string()
                // The checks run in this order, so the first marker found picks the message; after
                // any error, the code stops without posting.
                if (first.indexOf("文件取消分享", startIndex = 0, ignoreCase = false) != -1) {
                    error("错误的链接")
                } else if (first.indexOf("访问地址错误，请核查", startIndex = 0, ignoreCase = false) != -1) {
                    error("访问地址错误，请核查")
                } else if (first.indexOf("不存在", startIndex = 0, ignoreCase = false) != -1) {
                    error("文件不存在，或已删除")
                } else if (first.indexOf("输入密码", startIndex = 0, ignoreCase = false) != -1) {
                    error("此链接有密码")
                } else if (first.indexOf("/filemoreajax.php", startIndex = 0, ignoreCase = false) != -1) {
                    // Links and names are paired by position, so subfolders are added only when
                    // both lists have the same length; on a mismatch none are added.
                    val urls = 取指定文本(first, "<div class=\"mbx mbxfolder\"><a href=\"", "\"")
                    val nameArr = 取指定文本(first, "<div class=\"filename\">", "<")
                    if (urls.size == nameArr.size) {
                        for (i in urls.indices) {
                            val appId = urls[i]
                            val appName = nameArr[i]
                            items.add(
                                LanZouDir(
                                    appName, "http://www.lanzoui.com" + appId
                                )
                            )
                        }
                    }
                    // t and k hold the names of page variables; the templates "$t = '" and "$k =
                    // '" then find the value assigned to that name, e.g. if "'k':_h," is found,
                    // kValue is the text after "_h = '". Any field not found becomes an empty
                    // string.
                    val t = 取指定文本2(first, "'t':", ",")
                    val fid = 取指定文本2(first, "'fid':", ",")
                    val uid = 取指定文本2(first, "'uid':'", "'")
                    val tValue = 取指定文本2(first, "$t = '", "'")
                    val k = 取指定文本2(first, "'k':", ",")
                    val kValue = 取指定文本2(first, "$k = '", "'")
                    val lx = 取指定文本2(first, "'lx':", ",")
                    val sign = 取指定文本2(first, "'webfoldersign':'", "'")
                    action = "lx=${lx}&fid=${fid}&uid=${uid}&rep=0&t=${tValue}&k=${kValue}&up=1&vip=0&webfoldersign=${sign}"
                } else {
                    error("错误")
                }
                // After an error branch action is still null, so the thread ends here without
                // calling success.
                if (action == null) return@Thread
            }
            // 开始进行遍历
            val realUrl = "$action&pg=${page}"
            println(realUrl)
            // The listing uses the fixed iOS user agent rather than the userAgent parameter, and
            // the body is the form plus the page number.
            val secondBody = httpClient.newCall(
                Request.Builder()
                    .url("https://www.lanzoui.com/filemoreajax.php")
                    .header("Cookie", "codelen=1;")
                    .header("user-agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 16_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.6 Mobile/15E148 Safari/604.1")
                    .post(RequestBody.create("application/x-www-form-urlencoded".toMediaTypeOrNull(), realUrl))
                    .build()
            ).execute().body!!.string()
            val output = JSONObject(secondBody).getJSONArray("text")
            for (i in 0 until output.length()) {
                val json = output.getJSONObject(i)
                // Only entries whose icon is "apk" become LanZouFile items; all others are
                // skipped.
                if (json.getString("icon") == "apk") {
                    val name = json.getString("name_all")
                    val size = json.getString("size")
                    val ico = if (json.has("ico")) json.getString("ico") else ""
                    val id = json.getString("id")
                    val time = json.getString("time")
                    items.add(
                        LanZouFile(name, size, ico, id, time)
                    )
                }
            }
            success(items,action)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a network error or a reply without a "text" array, still
            // reports through success, with the items gathered so far and a null form string.
            success(items,null)
        }
    }.start()
}


fun 取指定文本(str: String, left: String, right: String): Array<String> {
    // \Q and \E make left and right match literally, and the lazy .*? stops at the first right
    // after each left, e.g. "a=1;b=2;" with "=" and ";" gives ["1", "2"]. Any empty argument gives
    // an empty array.
    return if ("" == str || "" == left || "" == right) {
        arrayOf()
    } else 正则匹配(str, "(?<=\\Q$left\\E).*?(?=\\Q$right\\E)")
}

/**
 * Returns the first match, or an empty string when there is none.
 */
fun 取指定文本2(str: String, left: String, right: String): String {
    return 取指定文本(str, left, right).let {
        if (it.isNotEmpty()) it[0] else ""
    }
}

fun 正则匹配(text: String, statement: String): Array<String> {
    // DOTALL lets a match span line breaks; the lookarounds keep left and right out of each
    // matched group, and matches are collected in order.
    val pattern = Pattern.compile(statement, Pattern.MULTILINE + Pattern.DOTALL)
    val matcher = pattern.matcher(text)
    val resultATList = ArrayList<String>()
    while (matcher.find()) {
        resultATList.add(matcher.group())
    }
    return resultATList.toTypedArray()
}


// 将文件导出成为uri
fun file2Uri(context: Context, file: File?): Uri? {
    if (file == null) return null
    // FileProvider throws if the authority does not match a declared provider or the file lies
    // outside its configured paths.
    return FileProvider.getUriForFile(
        context, "com.ziyuan.dashi.fileprovider", file
    )
}


// 安装apk文件
fun installApp(context: Context, apk: String) {
    val intent = Intent()
    // NEW_TASK allows starting from a non-Activity context, and the read grant lets the installer
    // open the content URI.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(
        file2Uri(context, File(apk)),
        "application/vnd.android.package-archive"
    )
    context.startActivity(intent)
}


fun main() {
    // Prints the name with ".apk" and the first bracketed part removed.
    val result = "神州租车-7.7.8[170].apk".applyExplicit()
    println(result)
}
