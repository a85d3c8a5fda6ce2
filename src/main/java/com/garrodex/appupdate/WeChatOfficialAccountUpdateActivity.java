/*
 * Shows release notes together with a list of WeChat official accounts loaded from a JSON web
 * service. update starts the activity and then stores the content in a static field. When called
 * from the main thread, onCreate runs after update returns, so it still sees that content.
 * onCreate sets up the list and its click handler, then initUpdate fetches url and fills the
 * adapter. Depending on the isGoToUrl flag from the response, tapping an entry either opens its
 * link or copies its title and opens WeChat.
 */
package com.garrodex.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.appupdate.util.HttpUtil;
import com.garrodex.appupdate.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeChatOfficialAccountUpdateActivity extends AppCompatActivity {
    public static String updateContent = "";
    /**
     * Static default endpoint; setUrl replaces it for every instance that loads afterwards.
     */
    public static String url = "http://api.update-service.example/gzh/gzhList.php?f=资源大师";

    private WeChatOfficialAccountUpdateListAdapter adapter;
    private TextView tvRevert;
    /**
     * Set from the server response; decides whether tapping an entry opens its url or copies its
     * title for WeChat.
     */
    private boolean isGoToUrl = false;

    public static void update(Context context,String content){
        context.startActivity(new Intent(context, WeChatOfficialAccountUpdateActivity.class));
        updateContent = content;
    }
    public static void setUrl(String url){
        WeChatOfficialAccountUpdateActivity.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_official_account_update);
        TextView textViewUpdateContent = findViewById(R.id.tv_content);
        textViewUpdateContent.setText(updateContent);

        tvRevert = findViewById(R.id.tvRevert);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new WeChatOfficialAccountUpdateListAdapter());
        adapter.setOnItemClickListen((item)->{
            //复制公众号,并打开微信
            try {
                if(isGoToUrl){
                    Utils.openUrl(this,item.url);
                }else {
                    Utils.putTextIntoClip(this,item.title);
                    Utils.openAPP(this,"com.tencent.mm");
                    Toast.makeText(getApplicationContext(),"已复制公众号,快粘贴搜索吧",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.putTextIntoClip(this,item.title);
                Toast.makeText(getApplicationContext(),"已复制公众号,快粘贴搜索吧",Toast.LENGTH_LONG).show();

            }

        });
        initUpdate();



    }

    private void initUpdate() {
        new HttpUtil().get(url, data -> {
            if(!TextUtils.isEmpty(data)){
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        WeChatOfficialAccountUpdateListAdapter.Item item = WeChatOfficialAccountUpdateListAdapter.Item.toItem(object);
                        // isGoToUrl and the revert text are overwritten on each entry, so the last
                        // entry's values apply. A missing key throws and leaves the list partly
                        // filled, and in that case notifyDataSetChanged is skipped.
                        isGoToUrl = object.getBoolean("isGoToUrl");
                        String revert = object.getString("revert");
                        tvRevert.setText(revert);
                        adapter.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false for the back key without calling super, so the superclass's back
            // handling is skipped.
            return false;

        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

}
