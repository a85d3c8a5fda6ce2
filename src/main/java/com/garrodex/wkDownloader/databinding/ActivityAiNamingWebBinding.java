/*
 * Supplies the views of the AI naming web screen: inflate builds activity_ai_naming_web with no
 * parent and passes the root to AiWebBinding.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;

/** Binds activity_ai_naming_web. */
public final class ActivityAiNamingWebBinding extends AiWebBinding {
  /**
   * Private, reached only through inflate.
   */
  private ActivityAiNamingWebBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityAiNamingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAiNamingWebBinding(inflater.inflate(R.layout.activity_ai_naming_web, null, false));
  }
}
