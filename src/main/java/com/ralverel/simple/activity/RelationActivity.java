/*
 * Screen for the relation calculator. Each key appends a code to chain, and show rebuilds the
 * spoken chain and, on "=", the titles. title passes the chain to reduce, which repeatedly
 * rewrites the first reducible adjacent pair by the rules in pair, branching where a pair has
 * several meanings, until no pair reduces. Each fully reduced chain is then looked up in TITLES.
 * In the mutual mode the chain is first turned round by reverse, and the titles are taken from the
 * last person's side.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityRelationBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 亲戚称呼计算: the relatives are tapped in as a chain (我的爸爸的哥哥 ...); "=" works out what I call that person,
 * "互查" switches to what that person calls me. Where the chain allows several people (爸爸的儿子) all are shown.
 */
public class RelationActivity extends BaseActivity<ActivityRelationBinding> {
    /** f 爸爸, m 妈妈, h 老公, w 老婆, s 儿子, d 女儿, ob 哥哥, lb 弟弟, os 姐姐, ls 妹妹. */
    private static final Map<String, String> NAMES = new HashMap<>();
    /**
     * Keys are single codes or reduced chains joined by commas in chain order, and each key maps
     * to the title shown.
     */
    private static final Map<String, String> TITLES = new HashMap<>();
    /**
     * MALE decides the gender of the person a code reaches, so d, m, w, os and ls count as female.
     * SIBLINGS lists the four sibling codes.
     */
    private static final List<String> MALE = Arrays.asList("f", "h", "s", "ob", "lb"), SIBLINGS = Arrays.asList("ob", "lb", "os", "ls");

    static {
        // These are pairs of code and name, and each single code also serves as its own title.
        String[] names = {"f", "爸爸", "m", "妈妈", "h", "老公", "w", "老婆", "s", "儿子", "d", "女儿", "ob", "哥哥", "lb", "弟弟", "os", "姐姐", "ls", "妹妹"};
        for (int i = 0; i < names.length; i += 2) {
            NAMES.put(names[i], names[i + 1]);
            TITLES.put(names[i], names[i + 1]);
        }
        // Each space-separated entry is chain=title, and several entries share a title, for
        // example f,os and f,ls are both 姑妈. A slash in a title covers both the elder and the
        // younger case.
        for (String entry : ("f,f=爷爷 f,m=奶奶 m,f=外公 m,m=外婆 f,f,f=曾祖父 f,f,m=曾祖母 m,f,f=外曾祖父 m,f,m=外曾祖母"
                + " f,ob=伯父 f,lb=叔叔 f,os=姑妈 f,ls=姑妈 m,ob=舅舅 m,lb=舅舅 m,os=姨妈 m,ls=姨妈"
                + " f,ob,w=伯母 f,lb,w=婶婶 f,os,h=姑父 f,ls,h=姑父 m,ob,w=舅妈 m,lb,w=舅妈 m,os,h=姨父 m,ls,h=姨父"
                + " f,ob,s=堂哥/堂弟 f,lb,s=堂哥/堂弟 f,ob,d=堂姐/堂妹 f,lb,d=堂姐/堂妹 f,os,s=表哥/表弟 f,ls,s=表哥/表弟 f,os,d=表姐/表妹 f,ls,d=表姐/表妹"
                + " m,ob,s=表哥/表弟 m,lb,s=表哥/表弟 m,os,s=表哥/表弟 m,ls,s=表哥/表弟 m,ob,d=表姐/表妹 m,lb,d=表姐/表妹 m,os,d=表姐/表妹 m,ls,d=表姐/表妹"
                + " ob,w=嫂子 lb,w=弟媳 os,h=姐夫 ls,h=妹夫 ob,s=侄子 lb,s=侄子 ob,d=侄女 lb,d=侄女 os,s=外甥 ls,s=外甥 os,d=外甥女 ls,d=外甥女"
                + " s,w=儿媳 d,h=女婿 s,s=孙子 s,d=孙女 d,s=外孙 d,d=外孙女 s,s,s=曾孙 s,s,d=曾孙女"
                + " w,f=岳父 w,m=岳母 h,f=公公 h,m=婆婆 w,ob=大舅子 w,lb=小舅子 w,os=大姨子 w,ls=小姨子 h,ob=大伯子 h,lb=小叔子 h,os=大姑子 h,ls=小姑子"
                + " h,ob,s=侄子 h,lb,s=侄子 h,ob,d=侄女 h,lb,d=侄女 h,os,s=外甥 h,ls,s=外甥 h,os,d=外甥女 h,ls,d=外甥女"
                + " w,ob,s=内侄 w,lb,s=内侄 w,ob,d=内侄女 w,lb,d=内侄女 w,os,s=姨外甥 w,ls,s=姨外甥 w,os,d=姨外甥女 w,ls,d=姨外甥女"
                + " w,ob,w=舅嫂 w,lb,w=舅弟媳 w,os,h=襟兄 w,ls,h=襟弟 h,ob,w=妯娌 h,lb,w=妯娌 h,os,h=姑父 h,ls,h=姑父").split(" ")) {
            // kv[0] is the comma-joined code list and kv[1] is the title.
            String[] kv = entry.split("=");
            TITLES.put(kv[0], kv[1]);
        }
    }

    /**
     * Holds the codes in the order they were tapped, going from me outward.
     */
    private final List<String> chain = new ArrayList<>();
    private boolean mutual;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("亲戚称呼计算");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        View[] keys = {binding.father, binding.mother, binding.husband, binding.wife, binding.son, binding.daughter,
                binding.oldBrother, binding.littleBrother, binding.oldSister, binding.littleSister};
        // This array runs parallel to keys, so the i-th button appends the i-th code.
        String[] codes = {"f", "m", "h", "w", "s", "d", "ob", "lb", "os", "ls"};
        for (int i = 0; i < keys.length; i++) {
            String code = codes[i];
            keys[i].setOnClickListener(v -> {
                // Each tap clears the result line, so "=" must be pressed again after the chain
                // changes.
                chain.add(code);
                show(false);
            });
        }
        binding.backButton.setOnClickListener(v -> {
            // Back on an empty chain only redisplays 我.
            if (!chain.isEmpty()) chain.remove(chain.size() - 1);
            show(false);
        });
        binding.acButton.setOnClickListener(v -> {
            chain.clear();
            show(false);
        });
        binding.equal.setOnClickListener(v -> show(true));
        binding.mutualView.setOnClickListener(v -> {
            mutual = !mutual;
            binding.textview14.setText(mutual ? "正查" : "互查");
            // Toggling recalculates only when a result is showing, so a shown answer is refreshed
            // without a toast for an empty chain.
            show(!binding.result.getText().toString().isEmpty());
        });
    }

    private void show(boolean calculate) {
        // The spoken chain is rebuilt from the codes every time, so back and clear only need to
        // edit chain.
        StringBuilder input = new StringBuilder("我");
        for (String code : chain) input.append("的").append(NAMES.get(code));
        binding.input.setText(input);
        if (!calculate) {
            binding.result.setText("");
        } else if (chain.isEmpty()) {
            Toast.makeText(context, "请先选择亲戚关系", Toast.LENGTH_SHORT).show();
        } else {
            // Without 老公 first, "I" am taken to be a man (a chain starting with 老婆 says so too).
            boolean iAmMale = !chain.get(0).equals("h");
            // In the mutual mode, the viewer's gender is the gender of the last code. For a man
            // with chain f,ob (伯父), reverse gives lb,s, which no pair reduces, and the result is
            // 侄子.
            binding.result.setText(mutual ? "对方称呼我：" + title(reverse(chain, iAmMale), male(chain.get(chain.size() - 1)))
                    : title(chain, iAmMale));
        }
    }

    private static boolean male(String code) {
        return MALE.contains(code);
    }

    /** The way back from the last person to me: each step turned round, by the gender of the one before it. */
    private static List<String> reverse(List<String> chain, boolean iAmMale) {
        // Walks from the end of the chain. Each step is inverted from the side of the person it
        // starts from, whose gender comes from the code before it, or from iAmMale for the first
        // step.
        List<String> back = new ArrayList<>();
        for (int k = chain.size() - 1; k >= 0; k--) {
            boolean male = k == 0 ? iAmMale : male(chain.get(k - 1));
            String code = chain.get(k);
            // A parent reverses to a son or daughter and a child to a father or mother. A spouse
            // reverses to the other spouse, an elder sibling to a younger one and a younger to an
            // elder, each by that starting person's gender.
            if (code.equals("f") || code.equals("m")) back.add(male ? "s" : "d");
            else if (code.equals("s") || code.equals("d")) back.add(male ? "f" : "m");
            else if (code.equals("h")) back.add("w");
            else if (code.equals("w")) back.add("h");
            else if (code.startsWith("o")) back.add(male ? "lb" : "ls");
            else back.add(male ? "ob" : "os");
        }
        return back;
    }

    /** Every title the chain can mean, "/"-separated. */
    static String title(List<String> chain, boolean iAmMale) {
        // The LinkedHashSet keeps the order in which reductions finish and drops titles that
        // several reductions share.
        Set<String> titles = new LinkedHashSet<>();
        for (List<String> c : reduce(chain, iAmMale)) {
            // An empty reduced chain means me. A chain with no entry in TITLES gives the too-far
            // message.
            String t = c.isEmpty() ? "自己" : TITLES.get(String.join(",", c));
            titles.add(t == null ? "关系太远，算不出来" : t);
        }
        return String.join("/", titles);
    }

    /** Shortens the chain pair by pair (爸爸的老婆 is 妈妈 ...) into all the people it can mean. */
    private static Set<List<String>> reduce(List<String> start, boolean iAmMale) {
        Set<List<String>> done = new LinkedHashSet<>();
        List<List<String>> todo = new ArrayList<>(Collections.singletonList(start));
        while (!todo.isEmpty()) {
            List<String> c = todo.remove(0);
            List<List<String>> next = null;
            for (int k = 0; k + 1 < c.size() && next == null; k++) {
                // This is the gender of the person the pair starts from: mine at k 0, otherwise
                // that of the person the previous code reaches.
                boolean male = k == 0 ? iAmMale : male(c.get(k - 1));
                List<String[]> alternatives = pair(c.get(k), c.get(k + 1), male);
                if (alternatives == null) continue;
                next = new ArrayList<>();
                for (String[] alt : alternatives) {
                    // The new list is prefix, replacement, then suffix: [f,w,s] at k 0, where f,w
                    // becomes m, gives [m,s].
                    List<String> n = new ArrayList<>(c.subList(0, k));
                    n.addAll(Arrays.asList(alt));
                    n.addAll(c.subList(k + 2, c.size()));
                    next.add(n);
                }
            }
            // done is a set, so a list reached by different branches counts once.
            if (next == null) done.add(c);
            else todo.addAll(next);
        }
        return done;
    }

    /** What two steps from a person (male or not) come to, or null when they stay two steps. */
    private static List<String[]> pair(String a, String b, boolean male) {
        // Returns one array per person the pair can mean. An empty array means the starting
        // person, so the pair is removed.
        boolean aSibling = SIBLINGS.contains(a), bSibling = SIBLINGS.contains(b), bMale = male(b);
        List<String[]> to = new ArrayList<>();
        // A sibling's parent is taken as the same parent.
        if (aSibling && (b.equals("f") || b.equals("m"))) to.add(new String[] {b});
        else if (a.equals("f") && b.equals("w")) to.add(new String[] {"m"});
        else if (a.equals("m") && b.equals("h")) to.add(new String[] {"f"});
        else if (a.equals("h") && b.equals("w") || a.equals("w") && b.equals("h")) to.add(new String[0]);
        else if ((a.equals("h") || a.equals("w")) && (b.equals("s") || b.equals("d"))) to.add(new String[] {b});
        else if ((a.equals("s") || a.equals("d")) && bSibling) to.add(new String[] {bMale ? "s" : "d"});
        else if ((a.equals("s") || a.equals("d")) && (b.equals("f") || b.equals("m"))) {
            // A child's parent is oneself when the genders match, otherwise one's spouse: for a
            // man, s,m becomes w.
            to.add(bMale == male ? new String[0] : new String[] {bMale ? "h" : "w"});
        } else if ((a.equals("f") || a.equals("m")) && (b.equals("s") || b.equals("d")) || aSibling && bSibling) {
            // A parent's child, or a sibling's sibling: an elder or younger sibling of that gender, or the person himself.
            boolean elder = aSibling && a.startsWith("o") && b.startsWith("o"), younger = aSibling && a.startsWith("l") && b.startsWith("l");
            // Two elder steps can only give an elder sibling and two younger steps only a younger
            // one. A mixed pair or a parent's child can give either.
            if (!younger) to.add(new String[] {bMale ? "ob" : "os"});
            if (!elder) to.add(new String[] {bMale ? "lb" : "ls"});
            // For a man, f,s gives ob, lb and the empty list, so 爸爸的儿子 shows 哥哥/弟弟/自己.
            if (!elder && !younger && bMale == male) to.add(new String[0]);
        } else return null;
        return to;
    }
}
