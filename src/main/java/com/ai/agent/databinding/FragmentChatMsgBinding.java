/*
 * Gives typed access to the chat page's views, all found by id under a LinearLayout root when the
 * binding is built. The push-to-talk controls come as a nested binding on the view with id
 * layoutAudio. inflate builds the binding directly instead of going through a bind method.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.agent.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of layout fragment_chat_msg: the toolbar, the messages, and the input bar with its
 * push-to-talk button (layout ag_layout_audio_button).
 */
public final class FragmentChatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final AgLayoutAudioButtonBinding layoutAudio;

  private FragmentChatMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.layoutInput = rootView.findViewById(R.id.layoutInput);
    this.ivVoice = rootView.findViewById(R.id.ivVoice);
    this.etMsg = rootView.findViewById(R.id.etMsg);
    this.btnSend = rootView.findViewById(R.id.btnSend);
    // The nested binding is bound on the included view, so callers reach its views as
    // layoutAudio.ivKeyBoard, layoutAudio.materialCardView and so on, as ChatMsgFragment does.
    this.layoutAudio = AgLayoutAudioButtonBinding.bind(rootView.findViewById(R.id.layoutAudio));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root still gets layout params from parent; it is added by
    // hand below when asked.
    View root = inflater.inflate(R.layout.fragment_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new FragmentChatMsgBinding((LinearLayout) root);
  }
}
