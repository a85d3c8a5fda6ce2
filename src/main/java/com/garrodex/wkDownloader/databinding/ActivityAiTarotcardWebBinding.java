/*
 * Supplies the views of the AI tarot card web screen: inflate builds activity_ai_tarotcard_web
 * with no parent and passes the root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_tarotcard_web. */
public final class ActivityAiTarotcardWebBinding extends AiWebBinding {
  /**
   * Private, so instances come only from inflate.
   */
  private ActivityAiTarotcardWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiTarotcardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAiTarotcardWebBinding(inflater.inflate(R.layout.activity_ai_tarotcard_web, null, false));
  }
}
