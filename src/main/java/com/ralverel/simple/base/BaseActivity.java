/*
 * Gives tool activities a ready view binding. onCreate sets context, uses reflection to find and
 * inflate the binding class named as the type argument, makes its root the content view, and only
 * then calls initActivity. BaseFragment calls inflateBinding too.
 */
package com.ralverel.simple.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the tool screens: inflates the binding named by the type argument (VB.inflate(LayoutInflater)),
 * shows it, then hands over to initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // getClass is the concrete subclass, whose generic superclass carries the binding type.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    protected abstract void initActivity(Bundle savedInstanceState);

    public VB getBinding() {
        return binding;
    }

    /** Finds VB in the generic superclass chain of cls and calls its static inflate(LayoutInflater). */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> cls, LayoutInflater inflater) {
        // Walks up from cls: for X extends BaseActivity<ActivityAccountBookBinding>, the first
        // step finds ActivityAccountBookBinding and calls its inflate(LayoutInflater).
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Levels without type arguments are skipped, and type variables fail the Class check
            // below.
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // inflate is static, so invoke gets a null receiver; the one-argument form
                        // inflates without a parent.
                        return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        // Reached when no level up to Object names a ViewBinding class.
        throw new IllegalStateException("no ViewBinding type argument on " + cls);
    }
}
