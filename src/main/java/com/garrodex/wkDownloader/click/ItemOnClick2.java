/*
 * Maps a tool's title to the way it opens. Most titles start an activity through start; others
 * open a page in BrowserActivity, show a dialog, or call a screen's own static start with a
 * fragment class or a title. Several titles share one case, so old and new names reach the same
 * screen. Titles not matched here go unchanged to ItemOnClick.item, so a title handled in both
 * places opens the screen chosen here.
 */
package com.garrodex.wkDownloader.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ai.agent.activity.AiAgentHomeActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.activity.EverydAppActivity;
import com.garrodex.wkDownloader.activity.PinchFaceActivity;
import com.garrodex.wkDownloader.activity.RandomArticleActivity;
import com.garrodex.wkDownloader.activity.RandomBeautiesActivity;
import com.garrodex.wkDownloader.activity.SearchAppletActivity;
import com.garrodex.wkDownloader.searchDisk.SearchDiskActivityV2;
import com.garrodex.wkDownloader.searchGathe.FolderActivity;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.searchMusic.MusicSearchActivity;
import com.garrodex.wkDownloader.searchPPT.SearchPPTActivity;
import com.garrodex.wkDownloader.searchSoftware.SearchSeActivityV2;
import com.garrodex.wkDownloader.tool.activity.AIDivinationsWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIDreamWebActivity;
import com.garrodex.wkDownloader.tool.activity.AIMarriageWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINamingWebActivity;
import com.garrodex.wkDownloader.tool.activity.AINumerologyWebActivity;
import com.garrodex.wkDownloader.tool.activity.AITarotCardWebActivity;
import com.garrodex.wkDownloader.tool.activity.NewMessageActivity;
import com.garrodex.wkDownloader.tool.activity.WhiteNoiseActivity;
import com.ralverel.simple.activity.AccountBookActivity;
import com.ralverel.simple.activity.AlmanacActivity;
import com.ralverel.simple.activity.AvatarOneV2Activity;
import com.ralverel.simple.activity.BatteryStatusActivity;
import com.ralverel.simple.activity.BoxOfficeRankingsActivity;
import com.ralverel.simple.activity.CheckNameActivity;
import com.ralverel.simple.activity.DailyQuoteActivity;
import com.ralverel.simple.activity.DailyQuoteActivityV2;
import com.ralverel.simple.activity.LoveTalkActivityV2;
import com.ralverel.simple.activity.MoreGeneralActivity;
import com.ralverel.simple.activity.RumorRefutationActivity;
import com.ralverel.simple.activity.ScoreboardActivity;
import com.ralverel.simple.activity.StockQuotationActivity;
import com.ralverel.simple.activity.TemperatureMapActivity;
import com.ralverel.simple.activity.TimeActivity;
import com.ralverel.simple.activity.LuckyWheelActivity;
import com.ralverel.simple.activity.WallpaperOneActivity;
import com.ralverel.simple.activity.WallpaperSearchActivity;
import com.garrodex.wkDownloader.tool.activity.PomodoroActivity;
import com.ralverel.simple.activity.WoodenFishActivity;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.ralverel.simple.click.ItemOnClick;
import com.garrodex.wkDownloader.dialog.browser.BrowserDialog;
import com.garrodex.wkDownloader.SearchVideo.VideoResourceActivity;
import com.garrodex.wkDownloader.fragment.MovieSearchActivity;
import com.garrodex.wkDownloader.searchMagnet.activity.SearchMagnetActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.aiPhotos.CompletionsImageEntrance;
import com.garrodex.wkDownloader.ai_doc.activity.MarkmapActivity;
import com.garrodex.wkDownloader.ai_file.AiFileEntranceHomeFragment;
import com.garrodex.wkDownloader.aitool.activity.AiImageDisposeActivity;
import com.garrodex.wkDownloader.aitool.activity.AiToolHostActivity;
import com.garrodex.wkDownloader.aitool.fragment.AiImageErasureFragment;
import com.garrodex.wkDownloader.aitool.fragment.AiImageMattingFragment;
import com.garrodex.wkDownloader.aitool.helper.InputHelper;
import com.garrodex.wkDownloader.audio.AudioQuTouWeiActivity;
import com.garrodex.wkDownloader.audio.AudioCompressActivity;
import com.garrodex.wkDownloader.audio.AudioDivisionActivity;
import com.garrodex.wkDownloader.audio.AudioFormatTransitionV2Activity;
import com.garrodex.wkDownloader.audio.AudioPinJieActivity;
import com.garrodex.wkDownloader.audio.AudioVolumeAdjustmentActivity;
import com.garrodex.wkDownloader.objectRecognition.DetectFragment;
import com.garrodex.wkDownloader.video_analysis.MaterialSniffingActivity;
import com.garrodex.wkDownloader.video_analysis.VideoAnalysisActivity;
import com.ralverel.simple.activity.GoldPriceActivity;
import com.ralverel.simple.activity.PostalCodeActivity;
import com.ralverel.simple.activity.IdiomActivity;
import com.ralverel.simple.activity.IpInfoActivity;
import com.ralverel.simple.activity.LotteryActivity;
import com.ralverel.simple.activity.MovieQuoteActivity;
import com.ralverel.simple.activity.TrademarkActivity;
import com.ralverel.simple.activity.PhoneLocationActivity;
import com.ralverel.simple.activity.WeatherRankingActivity;
import com.ralverel.simple.activity.RubbishActivity;
import com.ralverel.simple.activity.ScumbagQuoteActivity;
import com.ralverel.simple.activity.HabitCheckinActivity;
import com.ralverel.simple.activity.PictureBingActivity;
import com.garrodex.wkDownloader.id_Photo.IdPhotoActivity;

/**
 * Opens the screen of a tool by its title, as the home tab and the tools tab name it; the titles it does not route
 * go to the tools module's ItemOnClick.
 */
public class ItemOnClick2 {

    /**
     * Matches the exact title string; a null name throws NullPointerException at the switch. view
     * is only passed on to the default route.
     */
    public static void item(Context context, String name, View view) {
        switch (name) {
            case "美女看看":
                start(context, LookBelleActivity.class);
                break;
            // Both titles open a fixed web page in BrowserActivity instead of a screen of the app.
            case "GIF表情包":
            case "GIF表情包大全":
                BrowserActivity.openUrl(context, "https://m.soogif.com/index");
                break;
            case "找网站":
                // Shows a dialog over the current context; no activity is started.
                BrowserDialog.showDialog(context);
                break;
            case "Emoji表情包":
            case "Emoji表情包大全":
                BrowserActivity.openUrl(context, "https://emoji6.com/emojiall/");
                break;
            case "新闻资讯":
                // NewMessageActivity and WhiteNoiseActivity come from this app's own tool package,
                // while most plain cases below open activities from the tools module's activity
                // package.
                start(context, NewMessageActivity.class);
                break;
            case "白噪音":
                start(context, WhiteNoiseActivity.class);
                break;
            case "梦境解读":
                // Each AI web screen provides its own static start that takes only the context.
                AIDreamWebActivity.start(context);
                break;
            case "每日卜卦":
                AIDivinationsWebActivity.start(context);
                break;
            case "新生儿命名系统":
                AINamingWebActivity.start(context);
                break;
            case "八字命理分析":
                AINumerologyWebActivity.start(context);
                break;
            case "姻缘测试":
                AIMarriageWebActivity.start(context);
                break;
            case "塔罗牌抽取与解读":
                AITarotCardWebActivity.start(context);
                break;
            case "全国气温图":
                // Each plain start case opens its activity with no extras, adding NEW_TASK only
                // when the context is not an Activity.
                start(context, TemperatureMapActivity.class);
                break;
            case "万年历":
            case "择吉日助手": // the almanac's 宜/忌 of each day
                start(context, AlmanacActivity.class);
                break;
            case "习惯打卡":
                start(context, HabitCheckinActivity.class);
                break;
            case "电池状态":
                start(context, BatteryStatusActivity.class);
                break;
            case "恋爱话术":
                start(context, LoveTalkActivityV2.class);
                break;
            case "辟谣前线":
                start(context, RumorRefutationActivity.class);
                break;
            // 每日英语 opens DailyQuoteActivityV2, while 每日一言 below opens DailyQuoteActivity; the two
            // are separate screens.
            case "每日英语":
                start(context, DailyQuoteActivityV2.class);
                break;
            case "简单记账":
                start(context, AccountBookActivity.class);
                break;
            case "时间屏幕":
                start(context, TimeActivity.class);
                break;
            case "每日一言":
                start(context, DailyQuoteActivity.class);
                break;
            case "表情包大全":
            case "表情包搜索":
                start(context, AvatarOneV2Activity.class);
                break;
            case "电影票房排行榜":
                start(context, BoxOfficeRankingsActivity.class);
                break;
            case "重名查询":
                start(context, CheckNameActivity.class);
                break;
            case "节日倒数":
                // 节日倒数 opens MoreGeneralActivity. The class name does not follow the title, so
                // search by title when changing a route.
                start(context, MoreGeneralActivity.class);
                break;
            case "股票行情":
                start(context, StockQuotationActivity.class);
                break;
            case "功德木鱼":
                start(context, WoodenFishActivity.class);
                break;
            case "记分牌":
                start(context, ScoreboardActivity.class);
                break;
            case "垃圾分类":
                start(context, RubbishActivity.class);
                break;
            case "渣男语录":
                start(context, ScumbagQuoteActivity.class);
                break;
            // The five audio titles match the toolbar titles their activities set: 音频剪辑, for
            // example, opens AudioVolumeAdjustmentActivity, whose toolbar reads 音频剪辑.
            case "音频压缩":
                start(context, AudioCompressActivity.class);
                break;
            case "人声分离":
                start(context, AudioDivisionActivity.class);
                break;
            case "音频格式转换":
                start(context, AudioFormatTransitionV2Activity.class);
                break;
            case "音频剪辑":
                start(context, AudioVolumeAdjustmentActivity.class);
                break;
            case "音频拼接":
                start(context, AudioPinJieActivity.class);
                break;
            case "必应壁纸":
                start(context, PictureBingActivity.class);
                break;
            case "证件照":
                start(context, IdPhotoActivity.class);
                break;
            case "和平精英捏脸": // the app's own screen; ItemOnClick opens the tools module's
                start(context, PinchFaceActivity.class);
                break;
            case "做决定":
            case "做决定(转盘)":
                // Both the plain title and the 转盘 title open LuckyWheelActivity.
                start(context, LuckyWheelActivity.class);
                break;
            case "找壁纸": // the wallpaper categories, as 壁纸大全 opens
                start(context, WallpaperOneActivity.class);
                break;
            case "找图片": // pictures by keyword
                start(context, WallpaperSearchActivity.class);
                break;
            case "番茄专注":
                start(context, PomodoroActivity.class);
                break;
            case "智能体":
                // 智能体 opens AiAgentHomeActivity from the separate ai.agent package.
                start(context, AiAgentHomeActivity.class);
                break;
            case "磁力解析":
                // Builds the add-task dialog and shows it; no activity is started.
                new AddTaskDialog(context).showDialog();
                break;
            case "找音乐":
                // Each 找… search title opens its own search screen from this app's packages.
                start(context, MusicSearchActivity.class);
                break;
            case "找PPT":
            // 生成PPT has no screen of its own; it shares SearchPPTActivity with 找PPT.
            case "生成PPT":
                start(context, SearchPPTActivity.class);
                break;
            case "找网盘":
                start(context, SearchDiskActivityV2.class);
                break;
            case "找软件":
                start(context, SearchSeActivityV2.class);
                break;
            case "找蓝奏云":
                start(context, SearchLanzyActivity.class);
                break;
            // 蓝奏云集合 opens FolderActivity, which is a different screen from the SearchLanzyActivity
            // that 找蓝奏云 opens.
            case "蓝奏云集合":
                start(context, FolderActivity.class);
                break;
            case "每日应用":
                start(context, EverydAppActivity.class);
                break;
            case "微应用":
                start(context, SearchAppletActivity.class);
                break;
            case "随机美女视频":
                start(context, RandomBeautiesActivity.class);
                break;
            case "随机文章":
                start(context, RandomArticleActivity.class);
                break;
            case "找磁力":
                // 找磁力 opens SearchMagnetActivity, while 磁力解析 above shows the add-task dialog
                // instead.
                start(context, SearchMagnetActivity.class);
                break;
            case "找影视":
                // 找影视 and 影视搜索 open two different screens, VideoResourceActivity and
                // MovieSearchActivity.
                start(context, VideoResourceActivity.class);
                break;
            case "影视搜索":
                start(context, MovieSearchActivity.class);
                break;
            case "万物识别":
                // The host gets the fragment class and the tapped title; this is the only host
                // call that adds the extra true argument.
                AiToolHostActivity.start(context, DetectFragment.class, name, true);
                break;
            case "智能抠图":
            case "AI智能在线抠图2.0":
                // The tapped title is passed on, so each alias shows its own name.
                AiToolHostActivity.start(context, AiImageMattingFragment.class, name);
                break;
            case "擦除水印":
            case "AI擦除水印":
                AiToolHostActivity.start(context, AiImageErasureFragment.class, name);
                break;
            case "图像无损放大":
            case "AI图像无损放大":
                // Both aliases pass the same fixed title rather than the tapped one.
                AiImageDisposeActivity.start(context, "图像无损放大");
                break;
            case "拍照解题":
                // Needs an AppCompatActivity; from any other Context, such as the Application, the
                // tap does nothing.
                if (context instanceof AppCompatActivity) {
                    CompletionsImageEntrance.start((AppCompatActivity) context, "请解答图片中的题目，并给出解题步骤");
                }
                break;
            case "生成脑图":
                // Asks for Markdown text under the tapped title, then opens MarkmapActivity with
                // the text in the "text" extra.
                InputHelper.show(context, name, "请输入Markdown内容", "", text ->
                        context.startActivity(new Intent(context, MarkmapActivity.class).putExtra("text", text)));
                break;
            case "找文档":
                // Passes the fixed title 文档工具 instead of the tapped name.
                AiToolHostActivity.start(context, AiFileEntranceHomeFragment.class, "文档工具");
                break;
            case "音频批量去头尾":
                start(context, AudioQuTouWeiActivity.class);
                break;
            case "短视频解析":
                // 短视频解析 and 资源嗅探 open two different activities of the video_analysis package.
                start(context, VideoAnalysisActivity.class);
                break;
            case "资源嗅探":
                start(context, MaterialSniffingActivity.class);
                break;
            case "今日黄金价格":
                // These tools-module activities are opened here directly, so for these titles the
                // default route is not reached.
                start(context, GoldPriceActivity.class);
                break;
            case "邮政查询":
                start(context, PostalCodeActivity.class);
                break;
            case "成语字典":
                start(context, IdiomActivity.class);
                break;
            case "全球IP查询":
                start(context, IpInfoActivity.class);
                break;
            case "彩票开奖":
                start(context, LotteryActivity.class);
                break;
            case "电影台词搜索":
                start(context, MovieQuoteActivity.class);
                break;
            case "商标查询":
                start(context, TrademarkActivity.class);
                break;
            case "归属地查询":
                start(context, PhoneLocationActivity.class);
                break;
            case "天气排行":
                start(context, WeatherRankingActivity.class);
                break;
            default:
                // Every title not listed above, unknown ones included, goes to the tools module's
                // router with the same arguments.
                ItemOnClick.item(context, name, view);
        }
    }

    /**
     * Starts the screen with no extras. A non-Activity context such as the Application gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
     * activity.
     */
    private static void start(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
