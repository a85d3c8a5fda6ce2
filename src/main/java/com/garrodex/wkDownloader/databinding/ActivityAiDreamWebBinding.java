/*
 * Supplies the views of the AI dream web screen: inflate builds activity_ai_dream_web with no
 * parent and passes the root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_dream_web. */
public final class ActivityAiDreamWebBinding extends AiWebBinding {
  private ActivityAiDreamWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiDreamWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view stays unattached to any parent.
    return new ActivityAiDreamWebBinding(inflater.inflate(R.layout.activity_ai_dream_web, null, false));
  }
}
