/*
 * Supplies the views of the AI marriage web screen: inflate builds activity_ai_marriage_web with
 * no parent and passes the root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_marriage_web. */
public final class ActivityAiMarriageWebBinding extends AiWebBinding {
  private ActivityAiMarriageWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiMarriageWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the view detached.
    return new ActivityAiMarriageWebBinding(inflater.inflate(R.layout.activity_ai_marriage_web, null, false));
  }
}
