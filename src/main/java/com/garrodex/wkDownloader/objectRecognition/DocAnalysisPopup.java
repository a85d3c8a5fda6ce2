/*
 * Shows the document analysis options as a bottom sheet and reports them through one listener.
 * Cancel dismisses the sheet and then calls cancel. Confirm dismisses it, reads the five choices
 * from the radio buttons and passes them to confirm.
 */
package com.garrodex.wkDownloader.objectRecognition;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.imageprocess.util.UtilsExtend;
import com.garrodex.wkDownloader.databinding.PopupDocAnalysisBinding;

/**
 * The options of a document analysis (language, text direction, line confidence, kind of writing, layout), asked
 * before the analysis runs.
 */
public class DocAnalysisPopup extends BottomPopupView {

    /**
     * Only the two buttons call this listener, so a sheet closed any other way calls neither
     * method.
     */
    public interface OnConfirmListener {
        void confirm(String languageType, boolean detectDirection, boolean lineProbability, String wordsType, boolean layoutAnalysis);

        void cancel();
    }

    private final OnConfirmListener onConfirmListener;

    public DocAnalysisPopup(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_doc_analysis;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is made once per creation, and both click handlers capture it so they read
        // the radio state at the moment of the tap.
        PopupDocAnalysisBinding binding = PopupDocAnalysisBinding.bind(getPopupImplView());
        binding.cancel.setOnClickListener(v -> {
            dismiss();
            onConfirmListener.cancel();
        });
        binding.confirm.setOnClickListener(v -> {
            dismiss();
            // The language is the label of the first language button when it is checked, otherwise
            // of the second; getAccurateBasicLanguageType then maps that label to the value passed
            // on.
            String language = (binding.languageType1.isChecked() ? binding.languageType1 : binding.languageType2).getText().toString();
            // This is a three-way choice: first radio, second radio, or else the third value, so
            // with neither of the first two checked the result is print_only.
            String wordsType = binding.wordsTypeRadio1.isChecked() ? "handwring_only"
                    : binding.wordsTypeRadio2.isChecked() ? "handprint_mix" : "print_only";
            // Each boolean is true only when the first radio of its group is checked.
            onConfirmListener.confirm(UtilsExtend.getAccurateBasicLanguageType(language),
                    binding.detectDirectionRadio1.isChecked(), binding.lineProbabilityRadio1.isChecked(),
                    wordsType, binding.layoutAnalysisRadio1.isChecked());
        });
    }
}
