/*
 * Declares a contract for tracking activities and app foreground state. It covers registering
 * foreground/background observers and per-activity lifecycle listeners, querying the activity
 * stack, and finishing activities one at a time, by class, or all at once before exit.
 */
package com.cyrovo.lib_core.listener;

import android.app.Activity;

import java.util.List;

public interface IActivityLifecycle {


    /**
     * 应用进入前台、后台回调
     */
    void register(AppLifecycleObserver listener);

    /**
     * Counterpart of register that takes the same observer type.
     */
    void unRegister(AppLifecycleObserver listener);

    /**
     * 获取activity栈数
     * @return int
     */
    int getActivityStackCount();

    /**
     * activity是否还活着
     *
     * @return true,false
     */
    boolean isActivityActive(Class<?> clazz);

    /**
     * APP是否在前台
     *
     * @return true前台，false后台
     */
    boolean isAppInForeground();

    /**
     * @return 获取当前的activity(栈顶activity)
     */
    Activity getCurrentActivity();


    /**
     * 清除所有activity
     */
    void clearStack();

    /**
     * 结束Activity集合外所有的Activity
     */
    void finishAllExcept(List<Class> classes);

    /**
     * 结束指定Activity以外所有的Activity
     */
    void finishAllExcept(Class<?>... activities);

    /**
     * 结束当前activity以外所有的activity
     */
    void finishAllExceptCurrent();

    /**
     * 结束所有activity
     */
    void finishAll();


    /**
     * 获取指定的activity
     */
    Activity getActivity(Class<?> clazz);

    /**
     * 删除activity
     */
    void finishActivity(Activity activity);

    /**
     * 删除activity
     */
    void finishActivity(Class<?> clazz);

    /**
     * 移出所有activity并退出
     */
    void appExit();

    /**增加生命周期监听*/
    void addActivityLifecycleCallback(ActivityLifecycleCallback listener);

    /**移除生命周期监听*/
    void removeActivityLifecycleCallback(ActivityLifecycleCallback listener);
}
