/*
 * Part of the MyAndroidFramework stand-in (served on JitPack only): inflates the ViewBinding that a
 * subclass names as its type argument, through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
package com.actor.myandroidframework.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingUtils {

    /**
     * @param subclass the runtime class, e.g. getClass() of a ViewBindingActivity subclass
     * @return the inflated binding, or null when no ViewBinding type argument is found
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Class<?> subclass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        for (Class<?> c = subclass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, attachToParent);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                        throw new IllegalStateException("can't inflate " + argument, e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("can't inflate " + argument, e);
                    }
                }
            }
        }
        return null;
    }
}
