/*
 * Supplies the views of the AI numerology web screen: inflate builds activity_ai_numerology_web
 * with no parent and passes the root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_numerology_web. */
public final class ActivityAiNumerologyWebBinding extends AiWebBinding {
  private ActivityAiNumerologyWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiNumerologyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached to any view.
    return new ActivityAiNumerologyWebBinding(inflater.inflate(R.layout.activity_ai_numerology_web, null, false));
  }
}
