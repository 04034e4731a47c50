/*
 * Hands out two process-wide thread pools. Each is built on first request and then reused: a fixed
 * pool with one thread per available processor, and a single-thread pool. Each getter checks for
 * null, then checks again under the class lock, so concurrent first calls build only one pool.
 */
package com.sollalix.zhuishushenqi.huawei.httputils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    /**
     * Built by the first getFixedPool call and never shut down or replaced in this class.
     */
    private static ExecutorService fixedPool = null;
    private static ExecutorService singlePool = null;

    /**
     * 线程池数量为cpu可用核心数量
     * @return 返回一个固定大小的线程池
     */
    public static ExecutorService getFixedPool(){
        if(fixedPool == null){
            synchronized (ExecutorProvider.class){
                if(fixedPool == null){
                    fixedPool = Executors.newFixedThreadPool(
                            Runtime.getRuntime().availableProcessors()//这个方法返回可用处理器的Java 虚拟机的数量
                    );
                }
            }
        }
        return fixedPool;
    }

    /**
     * 新建一个使用单个 worker 线程的 Executor，以无界队列方式来运行该线程
     * @return 一个单线程的线程池
     */
    public static ExecutorService getSinglePool(){
        if(singlePool == null){
            synchronized (ExecutorProvider.class){
                if(singlePool== null){
                    // With one worker, tasks run one after another in the order they were
                    // submitted.
                    singlePool = Executors.newSingleThreadExecutor();
                }
            }
        }
        return singlePool;
    }
}
