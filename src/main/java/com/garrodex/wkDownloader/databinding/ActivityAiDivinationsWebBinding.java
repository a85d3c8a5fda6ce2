/*
 * Supplies the views of the AI divinations web screen: inflate builds activity_ai_divinations_web
 * with no parent and hands its root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_divinations_web. */
public final class ActivityAiDivinationsWebBinding extends AiWebBinding {
  /**
   * Private, so an instance comes only from inflate.
   */
  private ActivityAiDivinationsWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiDivinationsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAiDivinationsWebBinding(inflater.inflate(R.layout.activity_ai_divinations_web, null, false));
  }
}
