/*
 * Serves the IActivityLifecycle contract from one shared instance that forwards every call to a
 * single ActivityLifecycleCallbacksImpl. That object hears about activities only after
 * register(Application) has hooked it into the Application, so this call has to come first;
 * activities created before it are not seen.
 */
package com.cyrovo.lib_core.util;

import android.app.Activity;
import android.app.Application;

import com.cyrovo.lib_core.listener.ActivityLifecycleCallback;
import com.cyrovo.lib_core.listener.ActivityLifecycleCallbacksImpl;
import com.cyrovo.lib_core.listener.AppLifecycleObserver;
import com.cyrovo.lib_core.listener.IActivityLifecycle;

import java.util.List;

/**
 * App-wide activity stack, backed by one ActivityLifecycleCallbacksImpl.
 */
public class ActivityLifecycleManager implements IActivityLifecycle {
    /**
     * Created when the class loads, so getInstance needs no locking and every caller shares the
     * same callbacks object.
     */
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private final ActivityLifecycleCallbacksImpl callbacks = new ActivityLifecycleCallbacksImpl();

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Unlike the Application overload, this only adds an AppLifecycleObserver to the callbacks'
     * own listeners.
     */
    @Override
    public void register(AppLifecycleObserver listener) {
        callbacks.register(listener);
    }

    @Override
    public void unRegister(AppLifecycleObserver listener) {
        callbacks.unRegister(listener);
    }

    @Override
    public int getActivityStackCount() {
        return callbacks.getActivityStackCount();
    }

    @Override
    public boolean isActivityActive(Class<?> clazz) {
        return callbacks.isActivityActive(clazz);
    }

    @Override
    public boolean isAppInForeground() {
        return callbacks.isForeground();
    }

    @Override
    public Activity getCurrentActivity() {
        return callbacks.getCurrentActivity();
    }

    @Override
    public void clearStack() {
        callbacks.clearStack();
    }

    /**
     * The List and varargs overloads reach matching impl overloads.
     */
    @Override
    public void finishAllExcept(List<Class> classes) {
        callbacks.finishAllActivityExcept(classes);
    }

    @Override
    public void finishAllExcept(Class<?>... activities) {
        callbacks.finishAllActivityExcept(activities);
    }

    @Override
    public void finishAllExceptCurrent() {
        // Calls the same impl method as finishAll, passing false as its flag.
        callbacks.finishAllActivity(false);
    }

    @Override
    public void finishAll() {
        callbacks.finishAllActivity();
    }

    @Override
    public Activity getActivity(Class<?> clazz) {
        return callbacks.getActivity(clazz);
    }

    @Override
    public void finishActivity(Activity activity) {
        callbacks.finishActivity(activity);
    }

    @Override
    public void finishActivity(Class<?> clazz) {
        callbacks.finishActivity(clazz);
    }

    @Override
    public void appExit() {
        callbacks.appExit();
    }

    @Override
    public void addActivityLifecycleCallback(ActivityLifecycleCallback listener) {
        callbacks.addLifecycleCallback(listener);
    }

    @Override
    public void removeActivityLifecycleCallback(ActivityLifecycleCallback listener) {
        callbacks.removeLifecycleCallback(listener);
    }
}
