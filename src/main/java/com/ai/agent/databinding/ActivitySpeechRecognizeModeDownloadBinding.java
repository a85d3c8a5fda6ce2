/*
 * Binds the views of the activity_speech_recognize_mode_download layout, whose root is a
 * FrameLayout holding three buttons and a toolbar. inflate builds the tree and passes the root to
 * bind. bind finds the four children by id and returns a binding, or throws NullPointerException
 * naming the first one missing.
 */
package com.ai.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.agent.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySpeechRecognizeModeDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAllDownload;

  @NonNull
  public final MaterialButton btnBase;

  @NonNull
  public final MaterialButton button2;

  /**
   * Same object as the FrameLayout root, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpeechRecognizeModeDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAllDownload, @NonNull MaterialButton btnBase,
      @NonNull MaterialButton button2, @NonNull FrameLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAllDownload = btnAllDownload;
    this.btnBase = btnBase;
    this.button2 = button2;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechRecognizeModeDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechRecognizeModeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_speech_recognize_mode_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechRecognizeModeDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // A null lookup breaks to the throw. Lookups follow field order, so with button2 and toolbar
    // both absent the message names button2.
    missingId: {
      id = R.id.btnAllDownload;
      MaterialButton btnAllDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDownload == null) {
        break missingId;
      }

      id = R.id.btnBase;
      MaterialButton btnBase = ViewBindings.findChildViewById(rootView, id);
      if (btnBase == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the three buttons
      // are found and before toolbar is checked.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySpeechRecognizeModeDownloadBinding((FrameLayout) rootView, btnAllDownload,
          btnBase, button2, main, toolbar);
    }
    // id still holds the failed lookup; getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
