/*
 * Tracks the app's activities and foreground state from Application lifecycle callbacks, and
 * forwards each callback to extra listeners. Created activities go on a stack and leave it on
 * destroy. Started minus stopped activities give count, and observers hear only the changes from 0
 * to 1 and from 1 to 0. Each callback updates this bookkeeping before dispatching, so listeners
 * already see the new stack and count. The finish helpers take activities off the stack themselves
 * before finishing them.
 */
package com.cyrovo.lib_core.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrovo.lib_core.log.CyroVoLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Uses the runtime simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    //已启动(started)的activity数量，大于0表示app在前台
    public int count = 0;
    /**
     * Foreground/background observers; register keeps out duplicates, and access locks on the list
     * itself.
     */
    private ArrayList<AppLifecycleObserver> mObserverList = new ArrayList<>();

    /**
     * Per-activity listeners; duplicates are allowed, so one added twice receives each event
     * twice.
     */
    private ArrayList<ActivityLifecycleCallback> mListCallback = new ArrayList<>();

    /**
     * Activities in creation order, newest on top.
     */
    private Stack<Activity> mActivityStack = new Stack<>();

    /**
     * Returns the live stack, not a copy, so callers that finish activities while iterating must
     * copy it first, because finishActivity removes entries.
     */
    public Stack<Activity> getActivityStack() {
        if(mActivityStack == null){
            mActivityStack = new Stack<>();
        }
        return mActivityStack;
    }

    /**
     * 清除所有activity
     */
    public void clearStack() {
        // Drops the bookkeeping only; the activities are not finished.
        getActivityStack().clear();
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        log("[onActivityCreated]:" + activity + ";savedInstanceState:" + savedInstanceState);
        // Added before listeners run, so getCurrentActivity() inside a listener's
        // onActivityCreated already returns this activity.
        getActivityStack().add(activity);

        dispatchCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        log("[onActivityStarted]:" + activity);
        // Notify before counting: 0 means nothing was visible. For example, A starts (0 to 1,
        // foreground event), then B starts (1 to 2, no event).
        if(count == 0) {
            log(">>>>>>>>>>>>>>>>>>>App切到前台");
            notifyObserver(true);
        }
        count++;

        dispatchStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        log("[onActivityResumed]:" + activity);

        dispatchResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        log("[onActivityPaused]:" + activity);

        dispatchPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        log("[onActivityStopped]:" + activity);
        // Decrement first so the last stop reaches 0. Moving from A to B starts B before A stops,
        // so count goes 1, 2, 1 and no background event fires.
        count--;

        if(count == 0) {
            log(">>>>>>>>>>>>>>>>>>>App切到后台");
            notifyObserver(false);
        }

        dispatchStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        log("[onActivitySaveInstanceState]:" + activity + ";outState:" + outState);

        dispatchSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        log("[onActivityDestroyed]:" + activity);
        // Usually a no-op when a finish helper already removed this entry.
        getActivityStack().remove(activity);

        dispatchDestroyed(activity);
    }

    /**
     * Copies the observers under the lock so notification runs without holding it, and an observer
     * may unregister itself mid-loop; null means none are registered.
     */
    private Object[] collectObserver() {
        synchronized (mObserverList) {
            return mObserverList.size() > 0 ? mObserverList.toArray() : null;
        }
    }

    public void register(AppLifecycleObserver observer) {
        synchronized (mObserverList) {
            // An observer already present (by equals) is ignored, so each one is notified once per
            // change.
            if(!mObserverList.contains(observer)) {
                mObserverList.add(observer);
            }
        }
    }

    public void unRegister(AppLifecycleObserver observer) {
        synchronized (mObserverList) {
            if(mObserverList.contains(observer)) {
                mObserverList.remove(observer);
            }
        }
    }

    private void notifyObserver(boolean foreground) {
        Object[] observers = collectObserver();
        if(observers != null) {
            for(int i = 0; i < observers.length; i++) {
                AppLifecycleObserver observer = (AppLifecycleObserver) observers[i];
                observer.notifyAppStateChanged(foreground);
            }
        }
    }

    public  int getActivityStackCount() {
        return getActivityStack().size();
    }

    /**
     * activity是否还活着
     *
     * @return true,false
     */
    public boolean isActivityActive(Class<?> clazz) {
        // Matches the exact class, so subclasses do not count, and answers for the first (oldest)
        // such instance only; any exception yields false.
        try {
            for (Activity item : getActivityStack()) {
                if (item.getClass().equals(clazz)) {
                    return !item.isDestroyed();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * APP是否在前台
     *
     * @return true前台，false后台
     */
    public boolean isForeground() {
        // Based on count alone, so clearStack() does not affect it.
        return count > 0;
    }

    /**
     * @return 获取当前的activity(栈顶activity)
     */
    @SuppressWarnings("ReplaceAllDot")
    public  Activity getCurrentActivity() {
        try {
            // The most recently created activity still on the stack; null when the stack is empty
            // or reading it throws.
            return getActivityStack().size() > 0 ? getActivityStack().lastElement() : null;
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } catch (Throwable t2) {
                //nothing
            }
        }
        return null;
    }


    /**
     * 结束所有activity
     *
     * @param includeSelf 是否包含当前activity
     */
    public  void finishAllActivity(boolean includeSelf) {
        try {
            Activity current = getCurrentActivity();
            // The stack is copied because finishActivity removes entries from the live one
            // mid-loop; with includeSelf false the top activity is kept.
            Stack<Activity> stack = new Stack<>();
            stack.addAll(getActivityStack());
            for (Activity item : stack) {
                if (includeSelf) {
                    finishActivity(item);
                } else {
                    if (!item.equals(current)) {
                        finishActivity(item);
                    }
                }
            }
            stack.clear();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    /**
     * 结束列表外所有的activity
     */
    public  void finishAllActivityExcept(List<Class> classList) {
        try {
            Stack<Activity> stack = new Stack<>();
            stack.addAll(getActivityStack());
            for (Activity item : stack) {
                // Exact class match through List.contains, so a subclass of a listed class is
                // still finished.
                if (!classList.contains(item.getClass())){
                    finishActivity(item);
                }
            }
            stack.clear();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 结束指定类以外所有的activity
     */
    public void finishAllActivityExcept(Class<?>... classList) {
        try {
            if(getActivityStack() != null && !getActivityStack().isEmpty()){
                //不需要删除的activity类名集合
                StringBuffer stringBuffer = new StringBuffer(classList.length);
                for (Class<?> name : classList) {
                    // Wraps each name as ";name;" so a lookup cannot hit a prefix; excluding
                    // com.a.Main does not also spare com.a.MainSub.
                    stringBuffer.append(';').append(name.getName()).append(';');
                }
                String cls = stringBuffer.toString();
                CyroVoLogger.INSTANCE.d(TAG,"不删除的Activity:" + cls);
                Iterator<Activity> iterator = getActivityStack().iterator();
                while (iterator.hasNext()){
                    Activity activity = iterator.next();
                    //判断不需要删除的activity列表中是否存在
                    if (!cls.contains(";" + activity.getClass().getName() + ";")){
                        CyroVoLogger.INSTANCE.d(TAG,"移除栈内Activity:" + activity);
                        // Iterator.remove keeps the live stack consistent during the loop;
                        // finish() is called even if the activity is already finishing.
                        iterator.remove();
                        activity.finish();
                    }
                }

            }
        } catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 结束所有的activity
     */
    public  void finishAllActivity() {
        try {
            Iterator<Activity> iterator = getActivityStack().iterator();
            while (iterator.hasNext()){
                Activity item =iterator.next();
                // Removes each entry through the iterator before finishing it, so the stack is
                // empty afterwards and later destroy callbacks find nothing to remove.
                iterator.remove();
                item.finish();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public  Activity getActivity(Class<?> clazz) {
        try {
            // Returns the oldest instance of exactly this class, or null when none is tracked or
            // the lookup throws.
            for (Activity item : getActivityStack()) {
                if (item.getClass().equals(clazz)) {
                    return item;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * 删除activity
     */
    public void finishActivity(Activity activity) {
        try {
            if (activity != null) {
                // Removed now rather than on destroy, so stack queries stop seeing it at once;
                // finish() is skipped if the activity is already finishing.
                getActivityStack().remove(activity);
                if(!activity.isFinishing())activity.finish();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * 结束指定的Activity(重载)
     */
    public  void finishActivity(Class<?> clazz) {
        try {
            for (Activity activity : getActivityStack()) {
                if (activity.getClass().equals(clazz)) {
                    finishActivity(activity);
                    // Stopping at the first match is required, because finishActivity just changed
                    // the stack and the for-each would otherwise throw
                    // ConcurrentModificationException. Only the oldest instance is finished.
                    break;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    public  void appExit() {
        try {
            // All activities are asked to finish first, then the process is killed; any failure is
            // swallowed.
            finishAllActivity(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Throwable t) {
            //nothing
        }
    }


    /**
     * 增加生命周期监听
     */
    public void addLifecycleCallback(ActivityLifecycleCallback listener) {
        synchronized (mListCallback) {
            mListCallback.add(listener);
        }
    }

    /**
     * 移除生命周期监听
     */
    public void removeLifecycleCallback(ActivityLifecycleCallback listener) {
        synchronized (mListCallback) {
            // Removes one occurrence, so a listener added twice needs two removals.
            mListCallback.remove(listener);
        }
    }

    /**
     * 收集生命周期监听
     * @return Object[]
     */
    private Object[] collectLifecycleCallbacks() {
        synchronized (mListCallback) {
            return mListCallback.size() > 0 ? mListCallback.toArray() : null;
        }
    }

    /**
     * Each dispatch method snapshots the listeners under the lock, then calls them outside it in
     * insertion order, so a listener may remove itself while being called.
     */
    private void dispatchCreated(Activity a, Bundle s) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityCreated(a, s);
            }
        }
    }

    private void dispatchStarted(Activity a) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityStarted(a);
            }
        }
    }

    private void dispatchResumed(Activity a) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityResumed(a);
            }
        }
    }

    private void dispatchPaused(Activity a) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityPaused(a);
            }
        }
    }

    private void dispatchStopped(Activity a) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityStopped(a);
            }
        }
    }

    private void dispatchSaveInstanceState(Activity a, Bundle outState) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivitySaveInstanceState(a, outState);
            }
        }
    }

    private void dispatchDestroyed(Activity a) {
        Object[] objs = collectLifecycleCallbacks();
        if (objs != null) {
            for (Object obj : objs) {
                ((ActivityLifecycleCallback) obj).onActivityDestroyed(a);
            }
        }
    }

    private void log(String logStr) {
        // Every callback is logged at info level through the shared logger.
        CyroVoLogger.INSTANCE.i(TAG, logStr);
    }
}
