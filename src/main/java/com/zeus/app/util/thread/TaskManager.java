/*
 * Singleton that routes each submitted task by its priority value. Both UI types go to a pool
 * keyed by task name and created on first use; once MAX_GROUP_COUNT keys exist, new names share
 * one overflow pool. The normal and IO types go to one shared pool. Every pool uses the same
 * thread factory and the discard-oldest rejection policy.
 */
package com.zeus.app.util.thread;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 负责分发所提交的任务：
 * 1. UI类任务按组提交到各组的线程池；
 * 2. 普通、后台处理类任务提交到公共线程池。
 * </p>
 *
 */
public class TaskManager {
    private static final String TAG = "TaskManager";
    // 最小线程数
    private static final int MIN_POOL_SIZE = 1;

    // 最大分组数
    private static final int MAX_GROUP_COUNT = 8;

    private static final String TOO_MANY_GROUP_KEY = "too-many";

    // 获取手机CPU数量
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // 根据CPU数量计算线程池大小
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * Example: with 4 CPUs, a group pool has 5 core and 9 maximum threads, and the normal pool has
     * 10 core and 16 maximum threads.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    // 自定义线程工厂，为线程设置别名
    private final ThreadFactory threadFactory = new NamedThreadFactory(this);

    /**
     * When a pool is at its maximum threads and its queue is full, this drops the oldest queued
     * task and retries the new one.
     */
    private final RejectedExecutionHandler rejectionHandler
            = new ThreadPoolExecutor.DiscardOldestPolicy();

    // 普通运算类
    private final BlockingQueue<Runnable> normalQueue =
            new LinkedBlockingQueue<Runnable>(256);

    /**
     * Keyed by task name, plus the overflow key; concurrent because submit may be called from
     * several threads.
     */
    private ConcurrentHashMap<String, TaskExecutor> groups = new ConcurrentHashMap<>();

    // 处理类任务
    private TaskExecutor normalExecutor;


    private TaskManager() {
        normalExecutor = new TaskExecutor(
                CORE_POOL_SIZE * 2,
                CPU_COUNT * 4,
                2,
                TimeUnit.SECONDS,
                normalQueue,
                threadFactory,
                rejectionHandler);
    }

    /**
     * Each group gets its own queue of 128, so one busy group cannot fill another group's queue.
     */
    private TaskExecutor newGroupExecutor(){
        return new TaskExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                threadFactory,
                rejectionHandler);
    }

    public static TaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * putIfAbsent keeps whichever executor was stored first when two threads create one for the
     * same name; the other new executor is dropped. Example: with 8 keys present, a new name goes
     * to the overflow pool.
     */
    private void submitToGroup(String group, FutureTask futureTask){
        TaskExecutor executor = groups.get(group);

        if(executor == null){

            if(groups.keySet().size() >= MAX_GROUP_COUNT){
                Log.e(TAG, "Too many group!!!!------");
                submitToOverflowGroup(futureTask);
                return;
            }

            TaskExecutor newExecutor = newGroupExecutor();
            executor = groups.putIfAbsent(group, newExecutor);

            if( executor == null ){
                executor = newExecutor;
            }
        }

        executor.execute(futureTask);
    }

    /**
     * One pool under TOO_MANY_GROUP_KEY, shared by all names that arrive after the group limit is
     * reached.
     */
    private void submitToOverflowGroup(FutureTask futureTask){
        TaskExecutor executor = groups.get(TOO_MANY_GROUP_KEY);

        if(executor == null){
            TaskExecutor newExecutor = newGroupExecutor();
            executor = groups.putIfAbsent(TOO_MANY_GROUP_KEY, newExecutor);

            if( executor == null ){
                executor = newExecutor;
            }
        }
        executor.execute(futureTask);
    }


    /**
     * The group key is the task's name, not its group field. A priority value outside the four
     * types matches no case, so the task is not submitted.
     */
    public void submit(SeeyouAsyncTask task){
        String group = task.getName();
        switch (task.getPriority()){
            case SeeyouAsyncTask.TYPE_UI_MAIN:
            case SeeyouAsyncTask.TYPE_UI_BACKGROUND:
                submitToGroup(group, task.getFuture());

                Log.d(TAG, "UITask submit!" + task.getName() + " " + task.getGroup());
                break;
            case SeeyouAsyncTask.TYPE_NORMAL:
            case SeeyouAsyncTask.TYPE_IO:
                normalExecutor.execute(task.getFuture());
                Log.d(TAG, "NormalTask submit!" + task.getName() + " " + task.getGroup());
                break;
        }
    }


    /**
     * The holder class loads on the first getInstance call, and class initialization creates the
     * single instance exactly once across threads.
     */
    static class InstanceHolder {
        static TaskManager INSTANCE = new TaskManager();
    }
}
