/*
 * Robolectric tests that drive the agent feature end to end. They open it from MainActivity's
 * grid, then go through the category lists, the chat, the info and search screens, and
 * push-to-talk with read-aloud. The static helpers share one pattern: act on a view, then await a
 * condition on adapters, the window or the database while the main looper runs. AppDatabase.open()
 * is used both to seed data and to check what was stored. openChat must come before send, because
 * send relies on a chat fragment with rows already shown. The audio and media player shadows are
 * set statically inside the voice test.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.agent.SpeechRecognizer;
import com.ai.agent.activity.AiAgentHomeActivity;
import com.ai.agent.activity.AiAgentInfoActivity;
import com.ai.agent.activity.AiAgentSearchMsgActivity;
import com.ai.agent.activity.ChatMsgActivity;
import com.ai.agent.database.AiAgentDb;
import com.ai.agent.database.AppDatabase;
import com.ai.agent.database.ChatMsgDb;
import com.ai.agent.fragment.AiAgentListChildFragment;
import com.ai.agent.fragment.ChatMsgFragment;
import com.ai.agent.tts.TTS;
import com.garrodex.wkDownloader.app.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.k2fsa.sherpa.onnx.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 智能体: the agent list, the chat, the message search and voice, against the agent and TTS stand-ins of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiAgentTest {

    /** Runs the main looper until the condition holds, for at most 20 s of real time (answers come over the network). */
    private static void await(java.util.function.BooleanSupplier condition) {
        // The condition is checked once more after the loop, so a timeout fails with a message
        // instead of falling through, and a condition met on the last pass still passes.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(50);
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Opens 智能体 from the home tab's grid. */
    private AiAgentHomeActivity openAgents() {
        // setup() takes the activity through resume; settle gives the grid time to bind its items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(100);
        RecyclerView grid = main.findViewById(R.id.rv1);
        // Taps grid item 13, which the next assertion proves opens the agent home screen.
        click(grid, 13);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AiAgentHomeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so any extras it carries reach the new activity.
        return Robolectric.buildActivity(AiAgentHomeActivity.class, next).setup().get();
    }

    /**
     * Looks two levels down, at the top-level pages and then their child fragments, and matches
     * the "tab_type" argument.
     */
    private static AiAgentListChildFragment category(AiAgentHomeActivity home, String tag) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof AiAgentListChildFragment && tag.equals(child.requireArguments().getString("tab_type"))) {
                    return (AiAgentListChildFragment) child;
                }
            }
        }
        // Throws an AssertionError instead of returning null, so a missing tab fails with its
        // name.
        throw new AssertionError("no tab " + tag);
    }

    /** Opens 智能体, taps the first agent of 推荐 (英语老师) and opens its chat, which greets with the agent's notice. */
    private ChatMsgActivity openChat() {
        AiAgentHomeActivity home = openAgents();
        AiAgentListChildFragment recommended = category(home, "推荐");
        // Waits for the first page of 10 agents before tapping, so row 0 exists.
        await(() -> recommended.getAdapter().getItemCount() == 10);
        click(recommended.getBinding().recyclerView, 0);
        // peek leaves the intent in place, so the getNext call below can still take it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        ChatMsgActivity activity = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // One row means the greeting notice has been shown.
        await(() -> chat(activity).getAdapter().getItemCount() == 1);
        return activity;
    }

    /** Sends a message and waits for it and the answer. */
    private static void send(ChatMsgFragment chat, String text) {
        // Expects two new rows, the user's message and the answer; from the single greeting row
        // this waits for 3.
        int rows = chat.getAdapter().getItemCount() + 2;
        chat.getBinding().etMsg.setText(text);
        chat.getBinding().btnSend.performClick();
        await(() -> chat.getAdapter().getItemCount() == rows);
    }

    private static ChatMsgFragment chat(Activity activity) {
        // Assumes the chat fragment is the first one in the activity's manager.
        return (ChatMsgFragment) ((ChatMsgActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static void click(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolls, then forces an exact 1080×1920 measure and layout, so the holder for the
        // position is bound before it is looked up.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a text is shown anywhere in the activity's window (DialogX tips are views there). */
    private static boolean shows(Activity activity, String text) {
        // Walks the view tree breadth-first from the decor view and matches on a substring, so
        // part of a longer tip still counts.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    private static List<ChatMsgDb> stored(String aid) {
        // Up to 100 messages from offset 0; the assertions below show that index 0 is the newest.
        return AppDatabase.open().chatMsgDb().getChatMsgDataByAgentIdWithPaging(aid, 100, 0);
    }

    @Test
    public void theHomeTitleListsAgentsByCategoryAndAnAgentOpensItsChat() {
        AiAgentHomeActivity home = openAgents();
        AiAgentListChildFragment recommended = category(home, "推荐");
        // Only the first page of 10 is loaded until more is asked for.
        await(() -> recommended.getAdapter().getItemCount() == 10);
        assertEquals("英语老师", recommended.getAdapter().getItem(0).getName());
        // the next page brings the last two of the twelve
        recommended.getBinding().refreshLayout.autoLoadMore();
        // The second page adds 2, giving 12.
        await(() -> recommended.getAdapter().getItemCount() == 12);

        click(recommended.getBinding().recyclerView, 0);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the agent serialized under "data".
        AiAgentDb agent = (AiAgentDb) chat.getSerializableExtra("data");
        assertEquals("english-teacher", agent.getAid());
        assertEquals("你是英语老师，陪你练口语、改作文。", agent.getSystemPrompt());
        // the agent is added: stored under the id the chat gets, and shown in 对话
        assertEquals(agent.getId(), AppDatabase.open().aiAgentDb().getAiAgentByAgentId("english-teacher").get(0).getId());
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.ag_nav_chats);
        // Lets the 对话 page attach before its list is read.
        settle(200);
        RecyclerView chats = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ai.agent.fragment.AiAgentChatListFragment).findFirst().get()
                .requireView().findViewById(R.id.recyclerView);
        // Exactly one agent has been added so far, the one just opened.
        await(() -> chats.getAdapter().getItemCount() == 1);
        assertEquals("英语老师", ((TextView) row(chats, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aCategoryTheServiceDoesNotKnowIsToldAndTheAddIconTogglesTheAgent() {
        AiAgentHomeActivity home = openAgents();
        // A category name the service rejects.
        AiAgentListChildFragment unknown = AiAgentListChildFragment.Companion.newInstance("不存在");
        // commitNow attaches the fragment synchronously, so its request starts before the await.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, unknown).commitNow();
        // The rejection reaches the user as a toast naming the category.
        await(() -> "没有这个分类：不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is listed for the rejected category.
        assertEquals(0, unknown.getAdapter().getItemCount());

        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, AiAgentListChildFragment.Companion.newInstance("娱乐")).commitNow();
        AiAgentListChildFragment fun = (AiAgentListChildFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // 娱乐 lists 3 agents; the third is the one added below.
        await(() -> fun.getAdapter().getItemCount() == 3);
        row(fun.getBinding().recyclerView, 2).findViewById(R.id.ivAdd).performClick();
        await(() -> AppDatabase.open().aiAgentDb().getAiAgentByAgentId("poet").size() == 1);
        // Adding stores the agent together with its notice.
        assertEquals("你好，我是诗人，以你的话题写一首小诗。", AppDatabase.open().aiAgentDb().getAiAgentByAgentId("poet").get(0).getNotice());
        // Lets the row rebind after the add, so the second tap works on the added state.
        settle(200);
        // A second tap on the same icon removes the agent.
        row(fun.getBinding().recyclerView, 2).findViewById(R.id.ivAdd).performClick();
        await(() -> AppDatabase.open().aiAgentDb().getAiAgentByAgentId("poet").isEmpty());
    }

    @Test
    public void aMessageSentIsAnsweredAndStoredAndAnEmptyOneIsRefused() {
        ChatMsgActivity activity = openChat();
        ChatMsgFragment chat = chat(activity);
        // an empty chat starts with the agent's notice
        assertEquals("你好，我是英语老师，陪你练口语、改作文。", chat.getAdapter().getItem(0).getContent());

        // Send is tapped with the input still empty.
        chat.getBinding().btnSend.performClick();
        settle(300);
        // The refusal appears as a tip in the window, not as a toast.
        assertTrue(shows(activity, "请输入内容"));
        // Only the greeting notice is stored, so the empty send added nothing.
        assertEquals(1, stored("english-teacher").size());

        send(chat, "你好");
        // The first answer echoes the message and counts round 1.
        assertEquals("我是英语老师。你说的是「你好」。这是我们的第1轮对话。", chat.getAdapter().getItem(2).getContent());
        send(chat, "再见");
        // The second answer also recalls the previous message and counts round 2.
        assertEquals("我是英语老师。你说的是「再见」，上一句是「你好」。这是我们的第2轮对话。", chat.getAdapter().getItem(4).getContent());
        List<ChatMsgDb> saved = stored("english-teacher");
        // 5 = the notice + 2 rounds × (message + answer).
        assertEquals(5, saved.size());
        // Newest first: the last answer is at index 0, and the message it replied to is at 1.
        assertEquals(ChatMsgDb.ROLE_AI, saved.get(0).getRole());
        assertEquals("再见", saved.get(1).getContent());
    }

    @Test
    public void anAgentTheServiceNoLongerKnowsGetsNoAnswerAndOlderMessagesPageIn() {
        // Stored directly, not fetched from the service, so the chat later asks about an agent the
        // service lacks.
        AiAgentDb gone = new AiAgentDb(0, "retired", "退役助手", null, null, "你是退役助手。", "你好");
        // The generated id from insert is set back on the object.
        gone.setId(AppDatabase.open().aiAgentDb().insert(gone));
        for (int i = 0; i < 25; i++) {
            // 25 user messages with ascending timestamps 1000..1024, so 旧消息24 is the newest.
            AppDatabase.open().chatMsgDb().insert(new ChatMsgDb(null, "retired", "旧消息" + i, 1000 + i, ChatMsgDb.ROLE_USER));
        }
        // opened from 对话, the added agents
        AiAgentHomeActivity home = openAgents();
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.ag_nav_chats);
        settle(200);
        RecyclerView chats = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ai.agent.fragment.AiAgentChatListFragment).findFirst().get()
                .requireView().findViewById(R.id.recyclerView);
        await(() -> chats.getAdapter().getItemCount() == 1);
        // The 对话 row shows the stored message count.
        assertEquals("25", ((TextView) row(chats, 0).findViewById(R.id.tvMsgCount)).getText().toString());
        click(chats, 0);
        ChatMsgActivity activity = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ChatMsgFragment chat = chat(activity);
        // The first page holds the newest 20 (旧消息5..旧消息24), shown oldest at the top.
        await(() -> chat.getAdapter().getItemCount() == 20);
        assertEquals("旧消息5", chat.getAdapter().getItem(0).getContent());
        assertEquals("旧消息24", chat.getAdapter().getItem(19).getContent());
        // Pulling down loads the older 5, which ends the history.
        chat.getBinding().refreshLayout.autoRefresh();
        await(() -> chat.getAdapter().getItemCount() == 25);
        assertEquals("旧消息0", chat.getAdapter().getItem(0).getContent());
        assertFalse(chat.getHasMoreData());

        chat.getBinding().etMsg.setText("在吗");
        chat.getBinding().btnSend.performClick();
        // Sending fails with a tip naming the missing agent.
        await(() -> shows(activity, "发送失败 智能体不存在"));
        // the message is kept, no answer is
        assertEquals(26, stored("retired").size());
        // The unanswered message is the newest stored.
        assertEquals("在吗", stored("retired").get(0).getContent());
    }

    @Test
    public void aSearchFindsStoredMessagesAndAHitOpensTheChatAtIt() {
        ChatMsgActivity activity = openChat();
        ChatMsgFragment chat = chat(activity);
        // Two rounds leave 5 stored messages, counting the notice.
        send(chat, "苹果怎么说");
        send(chat, "香蕉怎么说");
        // Opens the info screen from the toolbar menu.
        chat.getBinding().toolbar.getMenu().performIdentifierAction(R.id.ag_menu_info, 0);
        Intent infoIntent = shadowOf(activity).getNextStartedActivity();
        AiAgentInfoActivity info = Robolectric.buildActivity(AiAgentInfoActivity.class, infoIntent).setup().get();
        // The info screen shows the stored count.
        await(() -> "5 条".contentEquals(((TextView) info.findViewById(R.id.tvCount)).getText()));
        info.findViewById(R.id.layoutSearch).performClick();
        AiAgentSearchMsgActivity search = Robolectric.buildActivity(AiAgentSearchMsgActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        TextView et = search.findViewById(R.id.et);
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        et.setText("苹果");
        // the user's message, the answer that repeats it and the next answer that recalls it
        await(() -> hits.getAdapter().getItemCount() == 3);
        // Clearing the query empties the results rather than listing everything.
        et.setText("");
        settle(100);
        assertEquals(0, hits.getAdapter().getItemCount());
        et.setText("香蕉");
        // Two hits for 香蕉: the user's message and the answer that repeats it.
        await(() -> hits.getAdapter().getItemCount() == 2);
        // Row 0 is the answer, so results run newest first.
        assertEquals("我是英语老师。你说的是「香蕉怎么说」，上一句是「苹果怎么说」。这是我们的第2轮对话。",
                ((TextView) row(hits, 0).findViewById(R.id.tvMsg)).getText().toString());

        // Hit 1 is the user's 香蕉 message.
        click(hits, 1);
        Intent open = shadowOf(search).getNextStartedActivity();
        ChatMsgActivity atHit = Robolectric.buildActivity(ChatMsgActivity.class, open).setup().get();
        ChatMsgFragment hitChat = chat(atHit);
        // The chat opened from a hit starts at that message, so it shows the message and its
        // answer.
        await(() -> hitChat.getAdapter().getItemCount() == 2);
        assertEquals("香蕉怎么说", hitChat.getAdapter().getItem(0).getContent());

        // cleared, the chat has nothing left to find
        info.findViewById(R.id.layoutClearHistory).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The info screen's count drops to 0.
        await(() -> "0 条".contentEquals(((TextView) info.findViewById(R.id.tvCount)).getText()));
        // The search screen is still alive, so its field can be typed into again.
        et.setText("香蕉怎么说");
        // Once the history is cleared, the query finds nothing.
        await(() -> hits.getAdapter().getItemCount() == 0);
    }

    @Test
    public void pushToTalkRecordsForTheRecognizerAndAnAnswerIsReadAloudInOrder() throws Exception {
        ChatMsgActivity activity = openChat();
        ChatMsgFragment chat = chat(activity);
        View talk = activity.findViewById(R.id.materialCardView);
        // Switches the input area to push-to-talk.
        chat.getBinding().ivVoice.performClick();
        assertEquals(View.VISIBLE, chat.getBinding().layoutAudio.getRoot().getVisibility());

        // without the permission, it is asked for
        press(talk, MotionEvent.ACTION_DOWN);
        // The first press asks for RECORD_AUDIO instead of recording.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granted at app level, so the next press gets past the permission check.
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // without the speech model, it is told
        press(talk, MotionEvent.ACTION_DOWN);
        // With the permission granted but no model files, the press ends in this tip.
        await(() -> shows(activity, "语音识别模型未下载"));

        // Each model file only has to exist, so one byte is written to each; both paths are
        // needed, because having neither led to the tip above.
        for (String model : new String[] {"sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16/encoder-epoch-99-avg-1.onnx",
                "sherpa-onnx-punct-ct-transformer-zh-en-vocab272727-2024-04-12/model.onnx"}) {
            // Created under the app's voice-model directory from Utils.
            File file = new File(Utils.INSTANCE.getVOICE_MODEL(), model);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1});
        }
        // A one-element array, so the anonymous source below can add to the count.
        int[] read = {0};
        // Each read reports a full buffer and sleeps 10 ms, so the recording loop runs at a steady
        // pace and read[0] counts the bytes taken.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                read[0] += sizeInBytes;
                SystemClock.sleep(10);
                return sizeInBytes;
            }
        });
        SpeechRecognizer.Companion.getInstance(activity).initRecognizer(); // the models load before the first word
        press(talk, MotionEvent.ACTION_DOWN);
        // While the button is held, the label invites the user to release.
        assertEquals("松开 结束", chat.getBinding().layoutAudio.tvSay.getText().toString());
        // Real time for the recording thread to read audio before release.
        Thread.sleep(1200);
        press(talk, MotionEvent.ACTION_UP);
        // Shows the recorder really read from the source.
        assertTrue(read[0] > 0);
        // the stand-in recognizer hears no words
        await(() -> shows(activity, "没有识别到内容"));
        // The label returns to its idle text.
        assertEquals("按住 说话", chat.getBinding().layoutAudio.tvSay.getText().toString());
        // Nothing heard means no text is put into the input.
        assertEquals("", chat.getBinding().etMsg.getText().toString());

        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every media source reports a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Collects a shadow for each MediaPlayer created. The list is copy-on-write, so streaming
        // it while players are added does not throw.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        chat.getBinding().layoutAudio.ivKeyBoard.performClick(); // back to the keyboard
        // After this round the answer is row 2, after the notice at 0 and the message at 1.
        send(chat, "早上好");
        // Tapping the answer's voice icon reads it aloud.
        row(chat.getBinding().recyclerView, 2).findViewById(R.id.flLottieVoice).performClick();
        // One player per sentence: the answer splits into three.
        await(() -> players.size() == 3);
        // one voice a sentence, played one after the other
        List<DataSource> expected = new ArrayList<>();
        for (String sentence : new String[] {"我是英语老师。", "你说的是「早上好」。", "这是我们的第1轮对话。"}) {
            // The expected URLs come from the same TTS call with the same arguments 11, 0.6 and
            // 0.9, so they match only if the app uses them too.
            expected.add(DataSource.toDataSource(new TTS().create(sentence, 11, 0.6, 0.9).getData().getUrl()));
        }
        await(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED));
        // For each sentence in order, waits until its player is the started one, then checks that
        // no other is playing, which proves the sentences play one after another.
        for (int i = 0; i < 3; i++) {
            DataSource playing = expected.get(i);
            await(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED && p.getDataSource().equals(playing)));
            assertEquals(1, players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).count());
        }
        // Each player runs its 2000 ms and completes.
        await(() -> players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED));
    }

    private static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single touch at (10, 10) whose down and event times are both now; settle lets the
        // resulting handlers run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        settle(50);
    }
}
