/*
 * Gathers every function name from HomeTwoFragment.getAllFun() into one flat list and shows each
 * as a button in a two-column staggered grid. Each keystroke in the search field runs the
 * adapter's Filter, which swaps the shown list and redraws the grid with an auto transition. Taps
 * and long presses on a button pass its text to ItemOnClick. The full list is built once in
 * initActivity and never changes afterwards, so filtering only chooses which entries are visible.
 */
package com.ralverel.simple.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.click.ItemOnClick;
import com.ralverel.simple.databinding.ToolActivitySearchBinding;
import com.ralverel.simple.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SearchActivity extends BaseActivity<ToolActivitySearchBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Flat list of every searchable name; the adapter uses it as its unfiltered source.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode is compared as a whole to 33, which is UI_MODE_NIGHT_YES combined with
        // UI_MODE_TYPE_NORMAL. Dark status and navigation icons are used unless the device reports
        // exactly that combination.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).navigationBarColor(R.color.md_theme_background).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.toolbar.setTitle("搜索");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A very large item view cache keeps views for off-screen rows instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        ArrayList<HashMap<String, Object>> getAll = HomeTwoFragment.getAllFun();
        // Only the "name" entry of each map is read, and the map's other keys are ignored.
        for (HashMap<String, Object> stringObjectHashMap : getAll) {
            for (String s : stringObjectHashMap.keySet()) {
                if (s.equals("name")) {
                    // The pipe is escaped because split takes a regex. For example "a|b" adds two
                    // entries, "a" and "b", each becoming its own button.
                    String[] text = ((String) stringObjectHashMap.get(s)).split("\\|");
                    list.addAll(Arrays.asList(text));
                }
            }
        }
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same list for both its full and its filtered data, so the whole
        // list shows before any text is typed.
        CompanyInfoAdapter companyInfoAdapter = new CompanyInfoAdapter(this, list);
        binding.rv.setAdapter(companyInfoAdapter);
        binding.rv.getAdapter().notifyDataSetChanged();
        binding.edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                // The query is lowercased here, and performFiltering lowercases each item, so
                // matching ignores case on both sides.
                companyInfoAdapter.getFilter().filter(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws at
     * runtime, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adapter over a list of names that implements Filterable. mDatas holds all entries, and
     * filterDatas is what getItemCount and binding read.
     */
    public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.MyViewHolder> implements Filterable {
        Context mContext;
        LayoutInflater inflater;
        //当前显示的（过滤后的）数据
        ArrayList<String> filterDatas;
        //全部数据
        ArrayList<String> mDatas;

        public CompanyInfoAdapter(Context mContext, ArrayList<String> datas) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
            // Both fields start as the same list. Filtering later points filterDatas at a new
            // list, or back at mDatas, and never changes mDatas itself.
            this.filterDatas = datas;
            this.mDatas = datas;
        }

        //创建ViewHolder
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated with no parent, so layout params from the item layout's root
            // are not applied.
            View itemView = View.inflate(mContext, R.layout.item_button3, null);
            return new MyViewHolder(itemView);
        }

        //绑定ViewHolder
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            holder.button.setText(filterDatas.get(position));

            // The click reads filterDatas at click time using the position bound here, so the text
            // comes from the list that is current when tapped.
            holder.button.setOnClickListener(v -> {
                ItemOnClick.item(SearchActivity.this, String.valueOf(filterDatas.get(position)), v);
            });
            holder.button.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    String text = String.valueOf(filterDatas.get(position));
                    ItemOnClick.itemOnLongClick(context, String.valueOf(text));
                    // Returning true consumes the long press so no normal click follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterDatas.size();
        }

        @Override
        public Filter getFilter() {
            // performFiltering runs on a worker thread and publishResults on the UI thread. The
            // list is swapped and redrawn only in publishResults.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    ArrayList<String> resultDatas;
                    // An empty query returns the full list itself rather than a copy. Otherwise it
                    // does a linear substring scan, so "ab" keeps "Tab" and "abc" but drops "ba".
                    if (charString.isEmpty()) {
                        resultDatas = mDatas;
                    } else {
                        ArrayList<String> filteredList = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (String.valueOf(mDatas.get(i)).toLowerCase().contains(charString)) {
                                filteredList.add(mDatas.get(i));
                            }
                        }
                        resultDatas = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultDatas;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast holds because performFiltering always puts an ArrayList<String>
                    // into values.
                    filterDatas = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            MaterialButton button;

            public MyViewHolder(View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.button1);
            }
        }
    }
}
