package com.garrodex.wkDownloader.video_analysis

import java.net.URI

/**
 * Tells the platform of a shared link. Share texts carry the link among other words ("复制打开抖音 https://v.douyin.com/x/"),
 * so the link is taken out first; a platform is known by the end of the link's host name.
 */
object VideoPlatformChecker {
    /**
     * Checked in this order and the first match wins, which matters only if an overlapping domain
     * is added.
     */
    private val PLATFORMS = linkedMapOf(
        "douyin.com" to "抖音", "iesdouyin.com" to "抖音", "kuaishou.com" to "快手", "gifshow.com" to "快手",
        "xiaohongshu.com" to "小红书", "xhslink.com" to "小红书", "pipix.com" to "皮皮虾", "ixigua.com" to "西瓜视频",
        "toutiao.com" to "头条视频", "weibo.com" to "微博", "weibo.cn" to "微博", "bilibili.com" to "bilibili",
        "b23.tv" to "bilibili", "izuiyou.com" to "最右", "tiktok.com" to "TikTok", "youtube.com" to "YouTube",
        "youtu.be" to "YouTube", "twitter.com" to "Twitter", "x.com" to "Twitter", "facebook.com" to "Facebook",
        "fb.watch" to "Facebook", "instagram.com" to "Instagram", "likee.video" to "Likee", "twitch.tv" to "Twitch",
        "pinterest.com" to "Pinterest", "pin.it" to "Pinterest", "jd.com" to "京东", "goofish.com" to "咸鱼",
        "kaola.com" to "考拉海购", "tmall.com" to "天猫", "taobao.com" to "淘宝"
    )
    /**
     * Host of letters, digits, dots and dashes, optional port; the path stops at a space or any
     * unlisted character, so following words are left out.
     */
    private val LINK = Regex("https?://[\\w.-]+(:\\d+)?(/[\\w\\-./?%&=+#~:@!,;*]*)?", RegexOption.IGNORE_CASE)

    /** The first link in the text, or the trimmed text when it holds none. */
    @JvmStatic
    fun getShortUrl(text: String): String = LINK.find(text)?.value ?: text.trim()

    @JvmStatic
    fun isSupportedPlatform(text: String): Boolean = platformOf(getShortUrl(text)) != null

    /** The platform's name, "其他" for a link of no known platform. */
    @JvmStatic
    fun getPlatform(url: String?): String = platformOf(getShortUrl(url ?: "")) ?: "其他"

    private fun platformOf(link: String): String? {
        // A text with no link or a malformed one gives no host, and so no platform.
        val host = try {
            URI(link).host?.lowercase()
        } catch (e: Exception) {
            null
        } ?: return null
        // The whole name or a sub-domain only: "v.douyin.com" matches douyin.com, "notdouyin.com"
        // does not.
        return PLATFORMS.entries.firstOrNull { host == it.key || host.endsWith("." + it.key) }?.value
    }
}
