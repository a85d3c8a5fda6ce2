/*
 * Runs the VIP purchase screen. loadData fetches the shop list and payment modes. Each shop
 * becomes a selectable card, and the payment modes are flattened into the shared pays list. pay()
 * opens a PayDialog for the selected shop, where the user picks a channel. A server order is
 * created, and the pay string is handed to a QR popup, the in-app browser or an external intent. A
 * result popup then calls queryPayResult, which polls the order's query URL and refreshes the user
 * info. In parallel, queryMoreVip may show a VipCardDialog listing card codes, and leaving the
 * screen as a logged-in non-VIP triggers a one-time upsell prompt.
 */
package com.garrodex.wkDownloader.vip.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.one.security.Security;
import com.garrodex.magertdownload.util.RxPlugin;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.dialog.VipMarkupPopup;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.adapter.VipRightsAdapter;
import com.garrodex.wkDownloader.vip.entity.PayInfo;
import com.garrodex.wkDownloader.vip.entity.PayItem;
import com.garrodex.wkDownloader.vip.entity.PayMode;
import com.garrodex.wkDownloader.vip.entity.Shop;
import com.garrodex.wkDownloader.vip.entity.UserInfo;
import com.garrodex.wkDownloader.vip.entity.VipRightsData;
import com.garrodex.wkDownloader.vip.helper.PopupHelper;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip.http.HttpClient;
import com.garrodex.wkDownloader.vip.manager.ChannelManager;
import com.garrodex.wkDownloader.vip.userPopup.ActivateCodePopup;
import com.garrodex.wkDownloader.vip.userPopup.UserNoticePopup;
import com.garrodex.wkDownloader.vip.userPopup.WechatQrcodePayPopup;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

public class BuyVipActivity extends BaseActivity {
    private final String TAG = "BuyVipActivity";
    private AppCompatTextView title;
    private ImageView isVipShow;

    /**
     * Stays null until loadData gets a response with a non-null pay mode list, which is why pay()
     * guards against null or empty before indexing it.
     */
    private List<Shop> shops;
    /**
     * One entry per channel of each PayMode, or one entry whose channel equals the mode id when
     * the mode has no channels. Each PayDialog adds its rows in this list's order, so a list index
     * is also a child index in the dialog's pays container.
     */
    private final List<PayItem> pays = new ArrayList<>();
    /**
     * Indices into shops and pays that drive which card and which payment row are highlighted.
     * Both start at 0, so the first entries are preselected. They live on the activity, so a
     * reopened PayDialog keeps the previous choice.
     */
    private int selectShop = 0,selectPay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        titleBar(findViewById(R.id.top));

        title = findViewById(R.id.title);
        isVipShow = findViewById(R.id.isVipShow);

        findViewById(R.id.pay).setOnClickListener((view)-> pay());
        findViewById(R.id.userNotice).setOnClickListener((view)-> userNotice());
        findViewById(R.id.close).setOnClickListener((view) -> close());
        findViewById(R.id.activateCode).setOnClickListener((view)-> activateCode());

        // Must run after title and isVipShow are looked up above, because it writes straight into
        // both views.
        refreshInfoView();
        // Kept in a field so onDestroy can unregister it. The header is re-rendered on both login
        // and logout.
        UserHelper.addOnUserInfoChangeListener(mOnUserInfoChangeListener = new UserHelper.OnUserInfoChangeListener() {
            @Override
            public void onLogin(UserInfo userInfo) {
                refreshInfoView();
            }
            @Override
            public void onLoginOut() {
                refreshInfoView();
            }

        });

        // Both complaint entries open the same page in BrowserActivity, with the current uid
        // appended as a query parameter.
        findViewById(R.id.cvTs).setOnClickListener(v -> {
            BrowserActivity.openUrl(this,"http://complaint.example/domain.down_2.0/pay_complaint/?userid=" + UserHelper.getUid() + "&from=资源大师");
        });
        findViewById(R.id.payComplain).setOnClickListener(v -> {
            BrowserActivity.openUrl(this,"http://complaint.example/domain.down_2.0/pay_complaint/?userid=" + UserHelper.getUid() + "&from=资源大师");
        });

        title = findViewById(R.id.title);
        ((AppCompatTextView)findViewById(R.id.userName)).setText(UserHelper.getNickName());

        {
            // Each block fills a single-column grid with four fixed benefit rows, then notifies
            // once after all adds.
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(this,1));
            VipRightsAdapter adapter = new VipRightsAdapter();
            recyclerView.setAdapter(adapter);
            adapter.addData(new VipRightsData(R.drawable.vip_ad,"去开屏广告",""));
            adapter.addData(new VipRightsData(R.drawable.vip_download,"无限下载次数",""));
            adapter.addData(new VipRightsData(R.drawable.vip_cloud,"无限蓝奏云搜",""));
            adapter.addData(new VipRightsData(R.drawable.vip_wallpaper,"一键换壁纸",""));
            adapter.notifyDataSetChanged();
        }
        {
            RecyclerView recyclerView = findViewById(R.id.recyclerView2);
            recyclerView.setLayoutManager(new GridLayoutManager(this,1));
            VipRightsAdapter adapter = new VipRightsAdapter();
            recyclerView.setAdapter(adapter);
            adapter.addData(new VipRightsData(R.drawable.vip_badge,"尊贵VIP头衔",""));
            adapter.addData(new VipRightsData(R.drawable.vip_picture,"以图搜图",""));
            adapter.addData(new VipRightsData(R.drawable.vip_lightning,"极速启动",""));
            adapter.addData(new VipRightsData(R.drawable.vip_xx,"干净无广告",""));
            adapter.notifyDataSetChanged();
        }
        // Both requests are asynchronous and independent, so the card-code popup and the shop list
        // can arrive in either order.
        queryMoreVip();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mOnUserInfoChangeListener != null){
            UserHelper.removeOnUserInfoChangeListener(mOnUserInfoChangeListener);
        }
    }


    /**
     * Fetches shops and pay modes off the main thread and delivers results on it. AutoDispose
     * drops the callback once the activity's lifecycle ends.
     */
    void loadData(){
        HttpClient.getApi().getShops()
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BuyVipActivity.this)))
                .subscribe(
                        response -> {
                            // A missing pay mode list is treated as an invalid session: the server
                            // message is shown, the user is logged out, and shops stays null.
                            if (response.getPayMode() == null) {
                                Toast(response.getMsg());
                                UserHelper.loginOut();
                                return;
                            }
                            shops = response.getShops();
                            Log.d(TAG, "shops %s" + shops);
                            // The index is passed so each card's click handler can set selectShop.
                            // It matches the child position because the shops container gains one
                            // child per call in this order.
                            for (int i = 0; i < shops.size(); i++) {
                                addShop(i, shops.get(i));
                            }

                            // Example: a mode with id "x" and channels ["a","b"] adds (x,a) and
                            // (x,b), while a mode "y" with null channels adds (y,y). This runs in
                            // the same callback as the shops loop, so pays is filled whenever
                            // pay() can pass its shops check.
                            for (PayMode item: response.getPayMode()){
                                if (item.getChannels()!=null){
                                    for (String it : item.getChannels()){
                                        pays.add(new PayItem(item.getId(),it));
                                    }
                                }else {
                                    pays.add(new PayItem(item.getId(),item.getId()));
                                }
                            }
                        }, e->{
                            e.printStackTrace();
                            Toast2("获取商品信息失败：" + e.toString());
                        });
        // Runs synchronously right after subscribing, so layout1 is hidden before the response
        // arrives.
        findViewById(R.id.layout1).setVisibility(View.GONE);
    }


    /**
     * 输入激活码
     */
    private void activateCode() {
        // ActivateCodePopup runs the post action afterwards, which reloads the user info so the
        // header reflects a newly activated membership.
        BuyVipActivity.this.showActivateCode(BuyVipActivity.this,
                () -> refreshUserInfo());
    }

    /**
     * 关闭
     */
    private void close() {
        // The first close by a logged-in non-VIP shows the upsell and sets the flag. The next
        // close finishes the activity. onBackPressed applies the same rule with the same flag.
        if (UserHelper.isLogin() && !UserHelper.isVip() && !isBackTips) {
            isBackTips = true;
            showTipsOpenVip(this);
        }else finish();
    }
    /**
     * Shared by close and onBackPressed, so the upsell appears at most once per activity instance.
     */
    private boolean isBackTips = false;

    /**
     * 显示用户须知
     */
    private void userNotice() {
        BuyVipActivity.this.showUserNotice(BuyVipActivity.this);
    }

    /**
     * 添加商品
     */
    private void addShop(int i,Shop item) {
        // Inflated without a parent, so the layout parameters are supplied at addView below.
        View view = getLayoutInflater().inflate(R.layout.vip_shop_item, null);
        TextView name = view.findViewById(R.id.name);
        TextView description = view.findViewById(R.id.description);
        TextView price = view.findViewById(R.id.price);
        TextView discount_price = view.findViewById(R.id.discount_price);

        name.setText(item.getName());
        description.setText(item.getDescription());
        // The money value is shown as-is. The discount value below is an integer divided by 100:
        // 1990 becomes "￥19.9".
        price.setText(item.getMoney()+"");
        SpannableString spannableString = new SpannableString("￥"+(float)item.getDiscount_price()/100);
        //中划线
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        discount_price.setText(spannableString);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight =1;
        // Five dp of horizontal spacing on each side of every card.
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        ((ViewGroup)findViewById(R.id.shops)).addView(view, layoutParams);
        // Reference comparison with the currently selected shop. On first load selectShop is 0, so
        // the first card gets the highlighted background and sets the money text.
        if (item==shops.get(selectShop)) {
            view.setBackgroundResource(R.drawable.vip_shop_bg_on);
            String finalMoney = "￥"+item.getMoney();
            ((TextView)findViewById(R.id.money)).setText(finalMoney);
        }
        // Sets selectShop, then walks every card: the matching index gets the highlighted
        // background and updates the money text, and all others are reset to the plain background.
        view.setOnClickListener((view1)->{
            selectShop = i;
            ViewGroup parent = findViewById(R.id.shops);
            for (int j = 0; j < parent.getChildCount();j++){
                if (selectShop == j) {
                    parent.getChildAt(j).setBackgroundResource(R.drawable.vip_shop_bg_on);
                    String finalMoney = "￥"+shops.get(selectShop).getMoney();
                    ((TextView)findViewById(R.id.money)).setText(finalMoney);
                } else {
                    parent.getChildAt(j).setBackgroundResource(R.drawable.vip_shop_bg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 自动检测更多会员卡
    private boolean isMoreVip;
    /**
     * Sends the user id inside an encrypted JSON payload, URL-encoded as the form field data. The
     * call is a blocking OkHttp execute, so it runs on its own thread. Any exception, including
     * one raised while reading the user info, is only printed.
     */
    private void queryMoreVip(){
        Log.d(TAG, "queryMoreVip");
        new Thread(()->{
            try {
                String ret = OkHttpUtils.postString()
                        .url("https://vip.example/proxy/queryVipSend")
                        .content("data="+ URLEncoder.encode(Security.getInstance().getEncrypt()
                                .encrypt("{\"app\":\"YOUR_APP_ID\",\"uid\":"+UserHelper.getUserInfo().getId()+"}")))
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded"))
                        .build().execute().body().string();
                // Parsing and popup creation are posted to the UI thread. Only code 200 opens
                // VipCardDialog, which cannot be closed by back, outside touch or drag, only
                // through its own close button.
                runOnUiThread(()->{
                    try{
                        JSONObject json = JSON.parseObject(ret);
                        if(json.getIntValue("code")==200){
                            new XPopup.Builder(this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .enableDrag(false)
                                    .asCustom(new VipCardDialog(this, json))
                                    .show();
                        }
                    }catch (Throwable t){
                        // A response that cannot be parsed is swallowed here, so no popup appears.
                        t.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Pulls the latest user info, stores it in UserHelper and re-renders the header. Failures are
     * only printed, so the header keeps its old state.
     */
    private void refreshUserInfo(){
        HttpClient.getApi().info()
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BuyVipActivity.this)))
                .subscribe(
                        response -> {
                            Log.d(TAG, "刷新用户信息 %s" + response.getData());
                            UserHelper.setUserInfo(response.getData());
                            refreshInfoView();
                        }, e-> e.printStackTrace());
    }

    /**
     * Set by PayDialog when order creation returns code 200. queryPayResult does nothing while it
     * is null. It is cleared only after a confirmed success, so a failed check can be repeated
     * against the same order.
     */
    private PayInfo payInfo;
    private void queryPayResult(){
        Log.d(TAG, "queryPayResult exec");

        if (payInfo!=null){
            Log.d(TAG, "queryPayResult exec2");

            Log.d(TAG, "queryPayResult isMoreVip %s" + isMoreVip);

            // Shown before the worker thread starts. It is dismissed on the UI thread in both the
            // success and the failure path.
            LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在查询支付结果");
            loadingPopupView.show();

            new Thread(()->{
                try {
                    // Plain GET on the query URL returned with the created order, executed
                    // blocking on this worker thread.
                    String result = OkHttpUtils.get()
                            .url(payInfo.getQuery_url())
                            .build().execute().body().string();

                    runOnUiThread(()->{
                        loadingPopupView.dismiss();
                        Log.d(TAG, "queryPayResult " + result );
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Code 200 counts as paid: user info is refreshed, a success dialog is
                        // shown, the card-code check runs again when isMoreVip is set, and payInfo
                        // is cleared.
                        if (jsonObject.getIntValue("code")==200){
                            refreshUserInfo();
                            new MaterialAlertDialogBuilder(BuyVipActivity.this)
                                    .setTitle("支付成功")
                                    .setMessage("恭喜您已成功支付")
                                    .setPositiveButton("确定",null)
                                    .show();
                            if (isMoreVip) {
                                queryMoreVip();
                            }
                            payInfo = null;
                        }else {
                            //未支付成功
                            UserHelper.isVip();
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                    // Network or parse failures show a dialog with the exception text, after the
                    // loading popup is dismissed.
                    runOnUiThread(()->{
                        loadingPopupView.dismiss();
                        new MaterialAlertDialogBuilder(BuyVipActivity.this)
                                .setTitle("查询失败")
                                .setMessage(e.toString())
                                .setPositiveButton("确定",null)
                                .show();
                    });
                }
            }).start();
        }
    }

    /**
     * 开始支付
     */
    public void pay() {
        try {
            // Without a loaded shop list there is nothing to buy, so the user is told to reopen
            // the page.
            if (shops==null || shops.size() ==0){
                Toast2("商品信息获取失败，请重新进入此页面");
                return;
            }
            Shop shop = shops.get(selectShop);
            int discountPrice = shop.getDiscount_price();
            String userName = AppUtils.getAppName();
            // Builds the same "app name  -  VIP name or 普通用户" label as refreshInfoView, for
            // display inside the dialog.
            String userSunName = UserHelper.isVip()?UserHelper.getVipName():"普通用户";
            new XPopup.Builder(this)
                    .asCustom(new PayDialog(this,shop.getMoney(),shop.getName(),shop.getId()+"",shop.getFakaLink(), UserHelper.getNickName(),userName+"  -  "+userSunName,discountPrice))
                    .show();
            // Reset each time a new payment dialog is opened.
            isMoreVip = false;
        }catch (Exception e){
            // Any failure while building the dialog, such as an out-of-range selectShop, ends in a
            // toast instead of a crash.
            e.printStackTrace();
            Toast2("支付信息获取失败，请重新进入此页面");
        }
    }

    /**
     * 启动会员界面
     */
    public static void startSelf(Context context) {
        // Accounts flagged by the isOldSignIn setting are blocked with a message to register a new
        // account. Otherwise logged-out users are sent to LogInActivity and logged-in users reach
        // this screen.
        if(SettingUtils.getBooleanSetting("isOldSignIn",false)){
            ToastUtil.Toast3(context,"您已经是会员,需要升级会员请重新注册新版账号!");
            return;
        }
        if (!UserHelper.isLogin()) {
            ToastUtil.Toast3(context,"请先登录");
            context.startActivity(new Intent(context, LogInActivity.class));
        }else {
            context.startActivity(new Intent(context, BuyVipActivity.class));
        }
    }



    private UserHelper.OnUserInfoChangeListener mOnUserInfoChangeListener;

    /**
     * 刷新用户信息
     */
    private void refreshInfoView(){
        // The title is the app name plus either the VIP name or "普通用户", and the badge image
        // follows the VIP state.
        String userName = AppUtils.getAppName();
        String userSunName = UserHelper.isVip()?UserHelper.getVipName():"普通用户";
        String name = userName+"  -  "+userSunName;
        Log.d(TAG, "refreshInfoView: " + name);
        title.setText(name);
        if (UserHelper.isVip()){
                isVipShow.setImageResource(R.drawable.vip_show);
            }else {
                isVipShow.setImageResource(R.drawable.vip_no_show);
            }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Bottom sheet for confirming one shop. It reads pays and writes selectPay and payInfo on the
     * enclosing activity, so a selection or order created here is visible to queryPayResult.
     */
    class PayDialog extends BottomPopupView{
        private static final int REQUEST_CODE_PICK_IMAGE = 2;

        /**
         * Stores only price, name, id and description. faka, userName and userSunName stay null,
         * and discountPrice stays 0.
         */
        public PayDialog(@NonNull Context context, String price, String name, String id, String description, boolean isBackTips) {
            super(context);
            this.price = price;
            this.name = name;
            this.id = id;
            this.description = description;
        }

        /**
         * Only description has an initializer. With the eight-argument constructor used by pay(),
         * it stays empty, so the HTML description below renders no text.
         */
        private String price,name,id,description = "";
        private String userName;
        private String userSunName;
        private int  discountPrice;
        private String faka;

        public PayDialog(@NonNull Context context) {
            super(context);
        }
        public PayDialog(@NonNull Context context, String price, String name, String id, String faka, String userName, String userSunName, int discountPrice) {
            super(context);
            this.price = price;
            this.name = name;
            this.id = id;
            this.faka = faka;
            this.userName = userName;
            this.userSunName = userSunName;
            this.discountPrice = discountPrice;
        }
        @Override
        protected void onCreate() {
            super.onCreate();

            // Each pay() builds a new dialog, so the pays container is filled from scratch and row
            // i lines up with pays.get(i).
            for (int i = 0; i < pays.size(); i++){
                PayItem item = pays.get(i);
                addPay(i,item);
            }
            // Same cents-style formatting as the shop card: the integer is divided by 100 and
            // struck through.
            SpannableString spannableString = new SpannableString("￥"+(float)discountPrice/100);
            //中划线
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)findViewById(R.id.name)).setText(name+"套餐");
            ((TextView)findViewById(R.id.money)).setText(price);
            ((TextView)findViewById(R.id.price)).setText(price);
            ((TextView)findViewById(R.id.userName)).setText(userName);
            ((TextView)findViewById(R.id.userSunName)).setText(userSunName);
            ((TextView)findViewById(R.id.discountPrice)).setText(spannableString);

            // Parses the description as HTML and swaps every URLSpan for a MyURLSpan over the same
            // range and flags. Links therefore open through an ACTION_VIEW intent with a failure
            // toast. LinkMovementMethod is required for the spans to receive clicks.
            Spanned spanned = Html.fromHtml(description);
            SpannableStringBuilder style = new SpannableStringBuilder(spanned);
            URLSpan[] spans = style.getSpans(0, spanned.length(), URLSpan.class);
            for (URLSpan urlSpan : spans) {
                // 用自定义的可点击 span 替换原链接
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());
                int start = style.getSpanStart(urlSpan);
                int end = style.getSpanEnd(urlSpan);
                int flags = style.getSpanFlags(urlSpan);
                style.setSpan(myURLSpan, start, end, flags);
                style.removeSpan(urlSpan);
            }

            ((TextView)findViewById(R.id.description)).setText(style);
            ((TextView)findViewById(R.id.description)).setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.close).setOnClickListener((view)-> dismiss());

            findViewById(R.id.pay).setOnClickListener((view)->{
                // Uses the activity-level selectPay, so the row last tapped in any dialog decides
                // the method.
                PayItem item = pays.get(selectPay);
                Log.d(TAG, "start pay isMoreVip %s" + isMoreVip);
                Log.d(TAG, "start pay id %s" + item.getId());
                // The "faka" id bypasses order creation and opens the shop's faka link externally.
                // A shop without a link gets a toast asking for another method.
                if (item.getId().equals("faka")){
                    if (faka==null){
                        Toast2("不支持该支付方式，请更换支付方式");
                    }else {
                        try{
                            Log.d(TAG, "faka: "+faka);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // NEW_TASK is added because the intent may be started from a context
                            // outside the normal activity task stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(faka));
                            BuyVipActivity.this.startActivity(intent);
                            dismiss();
                        }catch (ActivityNotFoundException e){
                            Toast2("支付失败");
                        }
                    }
                }else {
                    (ChannelManager.getInstance().isSelfChannel()
                            ?HttpClient.getApi().create_order(id, item.getId(), item.getChannel())
                            :HttpClient.getApi().create_order_v2(id, item.getId(), item.getChannel(),ChannelManager.getInstance().getChannel()))
                            .compose(RxPlugin.fromNewToMainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BuyVipActivity.this)))
                            .subscribe(
                            response -> {
                                // On code 200 the order is saved on the activity first, because
                                // every result popup below ends in queryPayResult, which reads
                                // payInfo.
                                if (response.getCode() == 200){
                                    BuyVipActivity.this.payInfo = response.getData();
                                    // The id is tested before the channel. Items whose id is
                                    // "wechat" or "alipay" take this first branch, so the channel
                                    // branches below only apply to items with other ids.
                                    if (item.getId().equals("wechat") || item.getId().equals("alipay")){
                                    }else if (item.getChannel().equals("wechat_scan") || item.getChannel().equals("alipay_scan")){
                                        // Scan channels show the pay string in a QR popup. Its
                                        // callback opens the result popup, whose action is
                                        // queryPayResult.
                                        WechatQrcodePayPopup.show(getContext(), payInfo.getPay(),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PopupHelper.showPayResult(getContext(),BuyVipActivity.this::queryPayResult);
                                                    }
                                                });
                                    }else if (item.getChannel().equals("alipay") ) {
                                        Log.d(TAG, "payInfo.getPay()1 "+payInfo.getPay());
                                        // The pay string is opened in BrowserActivity. The result
                                        // popup follows 300 ms later, posted on this popup's view.
                                        BrowserActivity.openUrl(BuyVipActivity.this,payInfo.getPay());
                                        postDelayed(
                                                () -> PopupHelper.showPayResult(getContext(),BuyVipActivity.this::queryPayResult)
                                                ,300);
                                    }else if (item.getChannel().equals("wechat")) {
                                        try {
                                            // The pay string is handed to whatever app handles the
                                            // URI. A missing handler lands in the catch and shows
                                            // a toast instead of the result popup.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(payInfo.getPay()));
                                            getContext().startActivity(intent);
                                            postDelayed(
                                                    () -> PopupHelper.showPayResult(getContext(),BuyVipActivity.this::queryPayResult)
                                                    ,300);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            Toast2("支付失败" + e.toString());
                                        }
                                    }

                                }else {
                                    Toast2("支付失败" + response.getMsg());
                                }
                            },
                            e -> {
                                Toast2("支付失败" + e.toString());
                            }
                    );
                }
            });

        }

        /**
         * Maps the channel string to a label and icon. Unrecognized channels fall to a generic
         * "其它" row with the faka icon. Labels key on the channel, while the pay button keys "faka"
         * on the id, and the two agree when a mode has no channels.
         */
        private void addPay(int i, PayItem item) {
            View view = getLayoutInflater().inflate(R.layout.vip_pay_item, null);
            TextView name = view.findViewById(R.id.name);
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_deep));
            TextView description = view.findViewById(R.id.description);
            description.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
            ImageView check = view.findViewById(R.id.check);
            ImageView icon = view.findViewById(R.id.icon);
            if (item.getChannel().equals("wechat")){
                name.setText("微信支付");
                description.setText("官方在线支付，方便安全快捷");
                icon.setImageResource(R.drawable.pay_wechat);
            }else if (item.getChannel().equals("alipay")){
                name.setText("支付宝支付");
                description.setText("在线支付，支持花呗");
                icon.setImageResource(R.drawable.pay_alipay);
            }else if (item.getChannel().equals("wechat_scan")){
                name.setText("微信扫码");
                description.setText("打开微信使用扫一扫支付");
                icon.setImageResource(R.drawable.pay_wescan);
            }else if (item.getChannel().equals("faka")){
                name.setText("发卡网支付");
                description.setText("方便手机里没有支付宝和微信的哦");
                icon.setImageResource(R.drawable.pay_faka);
            }else {
                name.setText("其它");
                description.setText("以上方式都没有，试试这个");
                icon.setImageResource(R.drawable.pay_faka);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup)findViewById(R.id.pays)).addView(view, layoutParams);
            // Only the row at selectPay starts checked. The others keep the layout's default check
            // image.
            if (i==selectPay) {
                check.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
            }
            // Updates selectPay, then redraws the check icon of every row so exactly one appears
            // checked.
            view.setOnClickListener((view1)->{
                selectPay = i;
                ViewGroup parent = findViewById(R.id.pays);
                for (int j = 0; j < parent.getChildCount();j++){
                    if (selectPay == j) {
                        ((ImageView)parent.getChildAt(j).findViewById(R.id.check)).setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    } else {
                        ((ImageView)parent.getChildAt(j).findViewById(R.id.check)).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                    }
                }
            });
        }
        @Override 
        protected int getImplLayoutId() {
            return R.layout.pupop_confirm_pay;
        }
    }

    public void showTipsOpenVip(Context context){
            // Passes true to VipMarkupPopup.show.
            VipMarkupPopup.show(context,true);
    }

    //查看用户协议
    public static void showUserNotice(Context context){
        new XPopup.Builder(context)
                .enableDrag(true)
                .asCustom(new UserNoticePopup(context))
                .show();
    }
    /**
     * 显示激活码
     */
    public static void showActivateCode(Context context, Runnable postAction) {
        new XPopup.Builder(context)
                .enableDrag(true)
                .asCustom(new ActivateCodePopup(context, postAction))
                .show();
    }

    /**
     * Lists card codes from the server's data array. Closing is refused until isCopy is set, which
     * happens when any row or the confirm button is tapped.
     */
    class VipCardDialog extends BottomPopupView{
        private boolean isCopy = false;
        public VipCardDialog(@NonNull Context context, JSONObject jsonObject) {
            super(context);
            this.jsonObject = jsonObject;
        }

        private JSONObject jsonObject;
        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.close).setOnClickListener(v -> {
                if (!isCopy){
                    Toast2("请先复制保存好卡密，避免丢失！！！");
                }else {
                    VipCardDialog.this.dismiss();
                }
            });
            // Each entry is read for the icon, app, shop, card and apk keys. The icon is loaded by
            // Glide with a circular crop.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for(int i = 0; i < jsonArray.size(); i++){
                JSONObject item = jsonArray.getJSONObject(i);
                View view = getLayoutInflater().inflate(R.layout.vip_more_item, null);
                TextView name = view.findViewById(R.id.name);
                TextView description = view.findViewById(R.id.description);
                ImageView icon = view.findViewById(R.id.icon);
                Glide.with(getContext()).load(item.getString("icon")).circleCrop().into(icon);
                name.setText(item.getString("app")+" - "+item.getString("shop"));
                description.setText("点击查看/复制，卡密："+item.getString("card"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ViewGroup)findViewById(R.id.pays)).addView(view, layoutParams);
                // Opening the detail screen counts as having seen the code, so it unlocks the
                // close button. The screen receives the icon, display name, card and apk link as
                // extras.
                view.setOnClickListener((view1)->{
                    isCopy = true;
                    getContext().startActivity(new Intent(getContext(), VipMoreActivity.class)
                            .putExtra("icon",item.getString("icon"))
                            .putExtra("name",item.getString("app")+" - "+item.getString("shop"))
                            .putExtra("card",item.getString("card"))
                            .putExtra("download",item.getString("apk"))
                    );
                });
            }
            // Acts as a shortcut to the first entry by clicking row 0. It expects data to contain
            // at least one entry.
            findViewById(R.id.confirm).setOnClickListener(v -> {
                isCopy = true;
                ViewGroup parent = findViewById(R.id.pays);
                parent.getChildAt(0).performClick();
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pupop_more_vip;
        }
    }

    @Override
    public void onBackPressed() {
        // Same one-time upsell rule as close(). It shares isBackTips, so a prompt shown by either
        // path is not shown again.
        if (UserHelper.isLogin() && !UserHelper.isVip() && !isBackTips) {
            isBackTips = true;
            showTipsOpenVip(this);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Replaces HTML links in the pay description. It opens the URL with ACTION_VIEW in a new task
     * and shows a toast if no app can handle it or the start fails.
     */
    private class MyURLSpan extends ClickableSpan {
        private String mUrl;
        MyURLSpan(String url) {
            mUrl = url;
        }
        @Override
        public void onClick(View widget) {
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(mUrl));
                BuyVipActivity.this.startActivity(intent);
            }catch (Exception exception){
                Toast2("下载失败，请联系客服下载");
            }
        }
    }
}
