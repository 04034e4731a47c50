/*
 * Lazily creates one shared pool of three threads and runs submitted tasks on it.
 */
package cn.evrorio.analysis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池处理类
 */
public class ExecutorManager {

    private static ExecutorManager instance;

    private static ExecutorService executor;

    private ExecutorManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one pool.
     */
    public static synchronized ExecutorManager getInstance() {
        if (instance == null) {
            instance = new ExecutorManager();
            executor = Executors.newFixedThreadPool(3);
        }
        return instance;
    }

    public void execute(Runnable r){
        if(executor!=null)
            executor.execute(r);
    }
}
