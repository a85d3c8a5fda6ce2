/*
 * Builds the fixed catalogue of tools, grouped into named categories, as plain data created in
 * code with no input, I/O or lookup. Its one function fills a fresh ArrayList with twelve
 * ToolCategory values and returns it. The order of the add calls alone sets each category's index
 * in the result. Each category holds a read-only list of ToolItem values, each built from a title,
 * a description and a drawable reference. Nothing is cached, so every call builds all twelve
 * categories and their items again.
 */
package com.garrodex.wkDownloader.tool.model

import com.ralverel.simple.model.ToolCategory
import com.ralverel.simple.model.ToolItem
import com.garrodex.wkDownloader.R

/**
 * The object declares no properties and keeps no state between calls. Concurrent callers each get
 * their own newly built list and never share one. Kotlin creates the object instance on first
 * access. Its only work is the list building inside getAllTools.
 */
object ToolsDataProvider {
    /**
     * Takes no arguments and has no branches, so every call returns the same structure: twelve
     * categories holding 143 items in total. Category indices are fixed by the add order. For
     * example, result[0] is the category named with the "最新" text and result[11] is "其它". A
     * category's place in the returned list can only be changed by moving its add call.
     */
    fun getAllTools(): List<ToolCategory> {
        // Built as an ArrayList rather than with listOf so the categories can be appended one by
        // one below. The standard JVM ArrayList starts with room for ten entries on its first add,
        // so the twelve adds here cause one internal resize. The function's return type exposes
        // this list only as a read-only List.
        val categories = ArrayList<ToolCategory>()
        // Only the first category, added next, uses this local list; no other code in this
        // function reads it. It holds 17 items in the order written. That order does not follow
        // the icon numbers: icon_199 through icon_211 come first, then icon_186 through icon_189.
        // listOf gives a read-only List, so nothing can be added to this category after it is
        // built. Each ToolItem is built with named arguments, so the argument order does not have
        // to match the constructor's parameter order.
        val fixedTools =  listOf(
            ToolItem(
                title = "全国气温图",
                description = "全国气温图",
                iconResId = R.drawable.icon_199

            ),
            ToolItem(
                title = "万年历",
                description = "万年历",
                iconResId = R.drawable.icon_200

            ),
            ToolItem(
                title = "优惠卷领取",
                description = "优惠卷领取",
                iconResId = R.drawable.icon_201

            ),
            ToolItem(
                title = "习惯打卡",
                description = "习惯打卡",
                iconResId = R.drawable.icon_202

            ),
            ToolItem(
                title = "电池状态",
                description = "电池状态",
                iconResId = R.drawable.icon_203

            ),
            ToolItem(
                title = "恋爱话术",
                description = "恋爱话术",
                iconResId = R.drawable.icon_204

            ),
            ToolItem(
                title = "辟谣前线",
                description = "辟谣前线",
                iconResId = R.drawable.icon_205

            ),
            ToolItem(
                title = "必应壁纸",
                description = "必应壁纸",
                iconResId = R.drawable.icon_206

            ),
            ToolItem(
                title = "渣男语录",
                description = "渣男语录",
                iconResId = R.drawable.icon_207

            ),
            ToolItem(
                title = "每日英语",
                description = "每日英语",
                iconResId = R.drawable.icon_208

            ),
            ToolItem(
                title = "记分牌",
                description = "记分牌",
                iconResId = R.drawable.icon_209

            ),
            ToolItem(
                title = "全国油价查询",
                description = "查看全国油价",
                iconResId = R.drawable.icon_210

            ),
            ToolItem(
                title = "天气排行",
                description = "查看天气",
                iconResId = R.drawable.icon_211

            ),
            ToolItem(
                title = "番茄专注",
                description = "高效专注计时器",
                iconResId = R.drawable.icon_186
            ),
            ToolItem(
                title = "简单记账",
                description = "简单快速记账",
                iconResId = R.drawable.icon_187
            ),
            ToolItem(
                title = "功德木鱼",
                description = "功德木鱼",
                iconResId = R.drawable.icon_188
            ),
            ToolItem(
                title = "时间屏幕",
                description = "时间屏幕",
                iconResId = R.drawable.icon_189

            )
        )
        categories.add(ToolCategory(
            name = "\uD83D\uDC0B最新",
            tools = fixedTools
        ))
        // Becomes index 1 and holds 16 items, listed inline like every category after the first.
        // Icons are not unique within it: icon_45 serves both the first item and the fourteenth,
        // and icon_12 serves two items. So iconResId cannot tell two tools apart here; only the
        // title field does. Like index 0, the name starts with an escape pair and has a length of
        // 4.
        categories.add(ToolCategory(
            name = "\uD83D\uDD25热门",
            tools = listOf(
                ToolItem(
                    title = "视频图集解析",
                    description = "解析图集作品获取原图",
                    iconResId = R.drawable.icon_45
                ),
                ToolItem(
                    title = "证件照",
                    description = "证件照",
                    iconResId = R.drawable.icon_74

                ),
                ToolItem(
                    title = "热搜榜单",
                    description = "多个平台热门搜索排行榜",
                    iconResId = R.drawable.icon_70
                ),
                ToolItem(
                    title = "资源嗅探",
                    description = "嗅探网页中的媒体资源",
                    iconResId = R.drawable.icon_42
                ),
                ToolItem(
                    title = "每日早报",
                    description = "获取每日最新资讯",
                    iconResId = R.drawable.icon_7
                ),
                ToolItem(
                    title = "每日一文",
                    description = "每天阅读一篇优质文章",
                    iconResId = R.drawable.icon_12
                ),
                ToolItem(
                    title = "万物识别",
                    description = "拍照识别万物",
                    iconResId = R.drawable.icon_69
                ),
                ToolItem(
                    title = "新闻资讯",
                    description = "各个领域热搜新闻",
                    iconResId = R.drawable.icon_71
                ),
                ToolItem(
                    title = "白噪音",
                    description = "改善睡眠和专注力",
                    iconResId = R.drawable.icon_72
                ),
                ToolItem(
                    title = "软件搜索",
                    description = "搜索各类应用软件",
                    iconResId = R.drawable.icon_67
                ),
                ToolItem(
                    title = "快手作品解析",
                    description = "解析快手视频作品链接",
                    iconResId = R.drawable.icon_43
                ),
                ToolItem(
                    title = "蓝奏云直链提取",
                    description = "提取蓝奏云文件直链",
                    iconResId = R.drawable.icon_46
                ),
                ToolItem(
                    title = "图标库搜索",
                    description = "搜索各类图标素材",
                    iconResId = R.drawable.icon_68
                ),
                ToolItem(
                    title = "视频提取音频",
                    description = "从视频文件中提取音频",
                    iconResId = R.drawable.icon_45
                ),
                ToolItem(
                    title = "动态壁纸下载",
                    description = "动态壁纸下载",
                    iconResId = R.drawable.icon_17

                ),
                ToolItem(
                    title = "每日一言",
                    description = "每日一言",
                    iconResId = R.drawable.icon_12

                )
            ))
        )
        // Becomes index 2, with 9 items. It is the only category whose first three items use
        // func_* drawables (func_08, func_10, func_04) rather than icon_* ones. The remaining six
        // reuse icon_45, icon_42, icon_7, icon_69, icon_70 and icon_71, all of which also appear
        // at index 1. Changing one of those drawables therefore changes items in both categories.
        // The name again carries a leading escape pair, length 4.
        categories.add(ToolCategory(
            name = "\uD83C\uDF1F特色",
            tools = listOf(
                ToolItem(
                    title = "拍照解题",
                    description = "学生党福音,一拍解题",
                    iconResId = R.drawable.func_08
                ),
                ToolItem(
                    title = "美女看看",
                    description = "缓解疲劳",
                    iconResId = R.drawable.func_10
                ),
                ToolItem(
                    title = "智能体",
                    description = "数百种角色对答",
                    iconResId = R.drawable.func_04

                ),
                ToolItem(
                    title = "生成PPT",
                    description = "从视频文件中提取音频",
                    iconResId = R.drawable.icon_45
                ),
                ToolItem(
                    title = "生成脑图",
                    description = "嗅探网页中的媒体资源",
                    iconResId = R.drawable.icon_42
                ),
                ToolItem(
                    title = "智能抠图",
                    description = "获取每日最新资讯",
                    iconResId = R.drawable.icon_7
                ),
                ToolItem(
                    title = "AI智能在线抠图2.0",
                    description = "拍照识别万物",
                    iconResId = R.drawable.icon_69
                ),
                ToolItem(
                    title = "擦除水印",
                    description = "多个平台热门搜索排行榜",
                    iconResId = R.drawable.icon_70
                ),
                ToolItem(
                    title = "图像无损放大",
                    description = "各个领域热搜新闻",
                    iconResId = R.drawable.icon_71
                )
            ))
        )
        // Becomes index 3 and is the largest category, with 21 items. From here on, category names
        // are plain text with no leading escape pair, so this name's length is just its two
        // characters. Three icons repeat inside the list: icon_27 twice, icon_17 twice and icon_29
        // twice. icon_17 is also used by an item at index 1.
        categories.add(ToolCategory(
            name = "图片",
            tools = listOf(
                ToolItem(
                    title = "壁纸大全",
                    description = "海量高清壁纸资源",
                    iconResId = R.drawable.icon_26
                ),
                ToolItem(
                    title = "头像大全",
                    description = "精选个性头像合集",
                    iconResId = R.drawable.icon_27
                ),
                ToolItem(
                    title = "我要个性网",
                    description = "多种分类高质量头像",
                    iconResId = R.drawable.icon_27
                ),
                ToolItem(
                    title = "表情包大全",
                    description = "表情包大全",
                    iconResId = R.drawable.icon_17

                ),
                ToolItem(
                    title = "GIF表情包",
                    description = "海量搞笑GIF表情",
                    iconResId = R.drawable.icon_17
                ),
                ToolItem(
                    title = "Emoji表情包",
                    description = "丰富多彩的Emoji表情",
                    iconResId = R.drawable.icon_16
                ),
                ToolItem(
                    title = "图片转链接",
                    description = "将图片转换为在线链接",
                    iconResId = R.drawable.icon_28
                ),
                ToolItem(
                    title = "图片取色",
                    description = "提取图片中的颜色",
                    iconResId = R.drawable.icon_29
                ),
                ToolItem(
                    title = "隐藏图制作",
                    description = "创建包含隐藏信息的图片",
                    iconResId = R.drawable.icon_30
                ),
                ToolItem(
                    title = "纯色图制作",
                    description = "创建纯色背景图片",
                    iconResId = R.drawable.icon_31
                ),
                ToolItem(
                    title = "以图搜图",
                    description = "以图搜图",
                    iconResId = R.drawable.icon_29
                ),
                ToolItem(
                    title = "九宫格切图",
                    description = "将图片切割成九宫格",
                    iconResId = R.drawable.icon_32
                ),
                ToolItem(
                    title = "图片加水印",
                    description = "为图片添加自定义水印",
                    iconResId = R.drawable.icon_33
                ),
                ToolItem(
                    title = "图片转素描",
                    description = "将照片转换为素描风格",
                    iconResId = R.drawable.icon_34
                ),
                ToolItem(
                    title = "买家福利秀",
                    description = "电商买家秀图片合集",
                    iconResId = R.drawable.icon_35
                ),
                ToolItem(
                    title = "图片黑白化",
                    description = "将彩色图片转为黑白",
                    iconResId = R.drawable.icon_36
                ),
                ToolItem(
                    title = "图片文字化",
                    description = "将图片转换为文字艺术",
                    iconResId = R.drawable.icon_37
                ),
                ToolItem(
                    title = "小人举牌生成",
                    description = "生成小人举牌图片",
                    iconResId = R.drawable.icon_38
                ),
                ToolItem(
                    title = "图片清晰度提升",
                    description = "提高模糊图片的清晰度",
                    iconResId = R.drawable.icon_39
                ),
                ToolItem(
                    title = "头像加壳",
                    description = "为头像添加装饰边框",
                    iconResId = R.drawable.icon_40
                ),
                ToolItem(
                    title = "图片压缩",
                    description = "压缩图片文件大小",
                    iconResId = R.drawable.icon_41
                )
            ))
        )

        // Becomes index 4, with 6 items. Each item has its own icon (icon_128, icon_150, icon_151,
        // icon_167, icon_130, icon_166), so none repeats within this list. They are listed in the
        // order written, not by icon number.
        categories.add(ToolCategory(
            name = "音频",
            tools = listOf(
                ToolItem(
                    title = "音频压缩",
                    description = "减小音频文件体积",
                    iconResId = R.drawable.icon_128
                ),
                ToolItem(
                    title = "人声分离",
                    description = "分割音频文件",
                    iconResId = R.drawable.icon_150
                ),
                ToolItem(
                    title = "音频格式转换",
                    description = "转换音频文件格式",
                    iconResId = R.drawable.icon_151
                ),
                ToolItem(
                    title = "音频批量去头尾",
                    description = "音频批量去头尾",
                    iconResId = R.drawable.icon_167
                ),
                ToolItem(
                    title = "音频剪辑",
                    description = "剪辑音频片段",
                    iconResId = R.drawable.icon_130
                ),
                ToolItem(
                    title = "音频拼接",
                    description = "音频拼接",
                    iconResId = R.drawable.icon_166
                )
            ))
        )
        // Becomes index 5, with 9 items. Icons run from icon_153 up to icon_160 in the order of
        // the first eight items. The ninth item reuses icon_157, the fifth item's icon, so two
        // entries here share one drawable.
        categories.add(ToolCategory(
            name = "风水玄学",
            tools = listOf(
                ToolItem(
                    title = "姻缘测试",
                    description = "测试姻缘匹配度",
                    iconResId = R.drawable.icon_153
                ),
                ToolItem(
                    title = "新生儿命名系统",
                    description = "为新生儿取名参考",
                    iconResId = R.drawable.icon_154
                ),
                ToolItem(
                    title = "择吉日助手",
                    description = "选择吉利日期",
                    iconResId = R.drawable.icon_155
                ),
                ToolItem(
                    title = "星座预测",
                    description = "查看星座运势预测",
                    iconResId = R.drawable.icon_156
                ),
                ToolItem(
                    title = "每日卜卦",
                    description = "每日运势占卜",
                    iconResId = R.drawable.icon_157
                ),
                ToolItem(
                    title = "智能手相分析",
                    description = "分析手相运势",
                    iconResId = R.drawable.icon_158
                ),
                ToolItem(
                    title = "梦境解读",
                    description = "解读梦境含义",
                    iconResId = R.drawable.icon_159
                ),
                ToolItem(
                    title = "塔罗牌抽取与解读",
                    description = "塔罗牌占卜解读",
                    iconResId = R.drawable.icon_160
                ),
                ToolItem(
                    title = "八字命理分析",
                    description = "八字命理分析",
                    iconResId = R.drawable.icon_157
                )
            ))
        )
        // Becomes index 6, with 6 items. The first four all use icon_66 and differ only in title
        // and description. The last two use icon_65 and icon_15.
        categories.add(ToolCategory(
            name = "游戏",
            tools = listOf(
                ToolItem(
                    title = "王者战力查询",
                    description = "查询王者荣耀英雄战力",
                    iconResId = R.drawable.icon_66
                ),
                ToolItem(
                    title = "王者故事站",
                    description = "王者荣耀英雄背景故事",
                    iconResId = R.drawable.icon_66
                ),
                ToolItem(
                    title = "王者荣耀图集",
                    description = "王者荣耀精美图片合集",
                    iconResId = R.drawable.icon_66
                ),
                ToolItem(
                    title = "王者一图识英雄",
                    description = "从图片识别王者英雄",
                    iconResId = R.drawable.icon_66
                ),
                ToolItem(
                    title = "和平精英捏脸",
                    description = "和平精英角色脸部定制",
                    iconResId = R.drawable.icon_65
                ),
                ToolItem(
                    title = "小霸王游戏",
                    description = "经典小霸王游戏合集",
                    iconResId = R.drawable.icon_15
                )
            ))
        )
        // Becomes index 7, with 17 items. icon_78 appears twice in this list. Other icons are
        // shared with other categories: icon_67 with index 1, icon_52 with index 10, and icon_59
        // with four items at index 11. The blank line after iconResId in these entries has no
        // effect on the values built.
        categories.add(ToolCategory(
            name = "查询",
            tools = listOf(
                ToolItem(
                    title = "今日黄金价格",
                    description = "今日黄金价格",
                    iconResId = R.drawable.icon_77

                ),
                ToolItem(
                    title = "电影票房排行榜",
                    description = "电影票房排行榜",
                    iconResId = R.drawable.icon_78

                ),
                ToolItem(
                    title = "邮政查询",
                    description = "邮政查询",
                    iconResId = R.drawable.icon_88

                ),
                ToolItem(
                    title = "成语字典",
                    description = "成语字典",
                    iconResId = R.drawable.icon_89

                ),
                ToolItem(
                    title = "全球IP查询",
                    description = "全球IP查询",
                    iconResId = R.drawable.icon_79

                ),
                ToolItem(
                    title = "彩票开奖",
                    description = "彩票开奖",
                    iconResId = R.drawable.icon_80

                ),
                ToolItem(
                    title = "垃圾分类",
                    description = "垃圾分类",
                    iconResId = R.drawable.icon_81

                ),
                ToolItem(
                    title = "电影台词搜索",
                    description = "电影台词搜索",
                    iconResId = R.drawable.icon_82

                ),
                ToolItem(
                    title = "商标查询",
                    description = "商标查询",
                    iconResId = R.drawable.icon_83

                ),
                ToolItem(
                    title = "归属地查询",
                    description = "归属地查询",
                    iconResId = R.drawable.icon_84

                ),
                ToolItem(
                    title = "重名查询",
                    description = "重名查询",
                    iconResId = R.drawable.icon_85

                ),
                ToolItem(
                    title = "节日倒数",
                    description = "节日倒数",
                    iconResId = R.drawable.icon_86

                ),
                ToolItem(
                    title = "股票行情",
                    description = "股票行情",
                    iconResId = R.drawable.icon_87

                ),
                ToolItem(
                    title = "影视搜索",
                    description = "影视搜索",
                    iconResId = R.drawable.icon_78

                ),
                ToolItem(
                    title = "网盘搜索",
                    description = "网盘搜索",
                    iconResId = R.drawable.icon_67

                ),
                ToolItem(
                    title = "Q绑查询",
                    description = "Q绑查询",
                    iconResId = R.drawable.icon_59

                ),
                ToolItem(
                    title = "拼音缩写查询",
                    description = "拼音缩写查询",
                    iconResId = R.drawable.icon_52

                )
            ))
        )
        // Becomes index 8, with 12 items. The first ten icons count up from icon_1 to icon_11 but
        // skip icon_7, which belongs to items at indices 1 and 2. The eleventh item reuses func_10
        // from index 2. The last item takes icon_14.
        categories.add(ToolCategory(
            name = "日常",
            tools = listOf(
                ToolItem(
                    title = "刻度尺",
                    description = "精准测量物体长度的工具",
                    iconResId = R.drawable.icon_1
                ),
                ToolItem(
                    title = "指南针",
                    description = "指示方向的导航工具",
                    iconResId = R.drawable.icon_2
                ),
                ToolItem(
                    title = "水平仪",
                    description = "测量平面水平度的工具",
                    iconResId = R.drawable.icon_3
                ),
                ToolItem(
                    title = "量角器",
                    description = "测量角度的工具",
                    iconResId = R.drawable.icon_4
                ),
                ToolItem(
                    title = "分贝仪",
                    description = "测量环境噪音的工具",
                    iconResId = R.drawable.icon_5
                ),
                ToolItem(
                    title = "简易画板",
                    description = "随手涂鸦创作的工具",
                    iconResId = R.drawable.icon_6
                ),
                ToolItem(
                    title = "历史上的今天",
                    description = "了解历史上今日发生的大事",
                    iconResId = R.drawable.icon_8
                ),
                ToolItem(
                    title = "跑马灯字幕",
                    description = "创建滚动文字效果",
                    iconResId = R.drawable.icon_9
                ),
                ToolItem(
                    title = "打字板",
                    description = "便捷文字输入工具",
                    iconResId = R.drawable.icon_10
                ),
                ToolItem(
                    title = "在线翻译",
                    description = "多语言文本翻译工具",
                    iconResId = R.drawable.icon_11

                ),
                ToolItem(
                    title = "随机美女视频",
                    description = "随机美女视频",
                    iconResId = R.drawable.func_10
                ),
                ToolItem(
                    title = "蓝奏云软件库",
                    description = "蓝奏云软件资源汇总",
                    iconResId = R.drawable.icon_14

                )
            ))

        )
        // Becomes index 9, with 7 items. Icons run icon_19 through icon_25 in order, one per item,
        // with no repeats inside the list or elsewhere in this function.
        categories.add(ToolCategory(
            name = "系统",
            tools = listOf(
                ToolItem(
                    title = "软件管理",
                    description = "管理手机已安装应用",
                    iconResId = R.drawable.icon_19
                ),
                ToolItem(
                    title = "系统字体大小调节",
                    description = "调整系统字体显示大小",
                    iconResId = R.drawable.icon_20
                ),
                ToolItem(
                    title = "设备信息",
                    description = "查看设备详细硬件信息",
                    iconResId = R.drawable.icon_21
                ),
                ToolItem(
                    title = "系统界面调节",
                    description = "自定义系统界面显示",
                    iconResId = R.drawable.icon_22
                ),
                ToolItem(
                    title = "提取手机壁纸",
                    description = "提取当前使用的壁纸图片",
                    iconResId = R.drawable.icon_23
                ),
                ToolItem(
                    title = "屏幕坏点检测",
                    description = "检测屏幕是否有坏点",
                    iconResId = R.drawable.icon_24
                ),
                ToolItem(
                    title = "透明桌面",
                    description = "创建透明效果的桌面背景",
                    iconResId = R.drawable.icon_25
                )
            ))

        )
        // Becomes index 10, with 14 items. icon_49 is used three times: on the second item and on
        // the last two. icon_50 is used twice: on the third and the tenth. icon_52 is also used by
        // an item at index 7. The last two titles differ only in their final circled-number
        // character, so anything matching on title must compare the full string.
        categories.add(ToolCategory(
            name = "文字",
            tools = listOf(
                ToolItem(
                    title = "网页获源",
                    description = "获取网页源代码",
                    iconResId = R.drawable.icon_48
                ),
                ToolItem(
                    title = "我在人间凑数的日子",
                    description = "随机文学日记",
                    iconResId = R.drawable.icon_49
                ),
                ToolItem(
                    title = "神回复",
                    description = "搞笑神回复合集",
                    iconResId = R.drawable.icon_50
                ),
                ToolItem(
                    title = "文本替换",
                    description = "批量替换文本内容",
                    iconResId = R.drawable.icon_51
                ),
                ToolItem(
                    title = "迷你英文生成",
                    description = "生成迷你英文文本",
                    iconResId = R.drawable.icon_52
                ),
                ToolItem(
                    title = "摩斯电码",
                    description = "摩斯密码转换工具",
                    iconResId = R.drawable.icon_53
                ),
                ToolItem(
                    title = "RC4加解密",
                    description = "RC4算法加解密工具",
                    iconResId = R.drawable.icon_54
                ),
                ToolItem(
                    title = "Base64加解密",
                    description = "Base64编码解码工具",
                    iconResId = R.drawable.icon_55
                ),
                ToolItem(
                    title = "疯狂星期四",
                    description = "生成肯德基疯狂星期四文案",
                    iconResId = R.drawable.icon_56
                ),
                ToolItem(
                    title = "脑筋急转弯",
                    description = "脑筋急转弯",
                    iconResId = R.drawable.icon_50
                ),
                ToolItem(
                    title = "长度单位换算",
                    description = "各种长度单位相互转换",
                    iconResId = R.drawable.icon_57
                ),
                ToolItem(
                    title = "体积单位换算",
                    description = "各种体积单位相互转换",
                    iconResId = R.drawable.icon_58
                ),
                ToolItem(
                    title = "随机笑话①",
                    description = "随机笑话①",
                    iconResId = R.drawable.icon_49
                ),
                ToolItem(
                    title = "随机笑话②",
                    description = "随机笑话②",
                    iconResId = R.drawable.icon_49
                )
            ))
        )
        // Becomes index 11, the last entry of the result, with 9 items. The first four all use
        // icon_59, the same icon as one item at index 7. The other five each take their own icon,
        // from icon_60 to icon_64.
        categories.add(ToolCategory(
            name = "其它",
            tools = listOf(
                ToolItem(
                    title = "QQ临时会话",
                    description = "创建QQ临时聊天会话",
                    iconResId = R.drawable.icon_59
                ),
                ToolItem(
                    title = "QQ单项好友管理",
                    description = "管理QQ单向好友",
                    iconResId = R.drawable.icon_59
                ),
                ToolItem(
                    title = "搜索隐藏QQ",
                    description = "搜索隐身状态的QQ好友",
                    iconResId = R.drawable.icon_59
                ),
                ToolItem(
                    title = "搜索隐藏Q群",
                    description = "搜索隐藏的QQ群",
                    iconResId = R.drawable.icon_59
                ),
                ToolItem(
                    title = "亲戚称呼计算",
                    description = "计算复杂亲戚关系称呼",
                    iconResId = R.drawable.icon_60
                ),
                ToolItem(
                    title = "电子琴",
                    description = "简易虚拟电子琴",
                    iconResId = R.drawable.icon_61
                ),
                ToolItem(
                    title = "做决定(转盘)",
                    description = "随机转盘帮助做决定",
                    iconResId = R.drawable.icon_62
                ),
                ToolItem(
                    title = "随机数生成",
                    description = "生成随机数字",
                    iconResId = R.drawable.icon_63
                ),
                ToolItem(
                    title = "APK.1安装器",
                    description = "安装特定格式APK应用",
                    iconResId = R.drawable.icon_64
                )
            ))
        )

        // Returns the ArrayList built above, typed as List. It holds twelve categories whose item
        // counts, in order, are 17, 16, 9, 21, 6, 9, 6, 17, 12, 7, 14 and 9, for 143 in total. The
        // list is new on each call, so a change a caller makes to it, through a cast or a copy,
        // never reaches a later call.
        return categories
    }
}
