package com.ralverel.simple.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the tool fragments: inflates the binding named by the type argument, calls onInitView once the view
 * exists and lazyLoad the first time the fragment is resumed (shown).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected FragmentActivity context;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached.
        context = requireActivity();
        binding = BaseActivity.inflateBinding(getClass(), inflater);
        // Reset with each new view, so lazyLoad runs again after the view is recreated.
        loaded = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists and before the first lazyLoad, since onResume comes after
        // onViewCreated.
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still be resumed, so loading waits until the fragment is shown.
        // Nothing here retries when it is un-hidden; only the next onResume checks again.
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    protected abstract void lazyLoad();
}
