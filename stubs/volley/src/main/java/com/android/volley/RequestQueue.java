/*
 * Stand-in for com.android.volley.RequestQueue of the private Volley fork, written from its caller
 * (RequestScheduler): the six-argument constructor with a queue level, a thread priority and a
 * pool size, start, add, and updateThreadPoolSize.
 */
package com.android.volley;

import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A first-in first-out queue served by a pool of network threads running at one thread priority.
 * Each event of a request goes out through the delivery.
 */
public class RequestQueue {

    private final int mLevel;
    private final int mThreadPriority;
    private final Network mNetwork;
    private final ResponseDelivery mDelivery;
    private final BlockingQueue<Request<?>> mNetworkQueue = new LinkedBlockingQueue<Request<?>>();
    private final List<NetworkDispatcher> mDispatchers = new ArrayList<NetworkDispatcher>();
    private int mThreadPoolSize;
    private boolean mStarted;

    /**
     * @param cache not read: the program runs its queues without a cache and passes null
     */
    public RequestQueue(int level, int threadPriority, Cache cache, Network network,
                        int threadPoolSize, ResponseDelivery delivery) {
        mLevel = level;
        mThreadPriority = threadPriority;
        mNetwork = network;
        mThreadPoolSize = threadPoolSize;
        mDelivery = delivery;
    }

    /** Starts the network threads. */
    public synchronized void start() {
        mStarted = true;
        resizePool();
    }

    /** Grows or shrinks the pool; a thread that is stopped finishes its current request first. */
    public synchronized void updateThreadPoolSize(int threadPoolSize) {
        mThreadPoolSize = threadPoolSize;
        if (mStarted) {
            resizePool();
        }
    }

    private void resizePool() {
        while (mDispatchers.size() < mThreadPoolSize) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(mDispatchers.size());
            mDispatchers.add(dispatcher);
            dispatcher.start();
        }
        while (mDispatchers.size() > Math.max(mThreadPoolSize, 0)) {
            mDispatchers.remove(mDispatchers.size() - 1).quit();
        }
    }

    public <T> Request<T> add(Request<T> request) {
        request.setRequestQueue(this);
        mDelivery.postReady(request);
        mNetworkQueue.add(request);
        return request;
    }

    /** Called by Request.cancel. */
    void cancel(Request<?> request) {
        mNetworkQueue.remove(request);
        mDelivery.postCancel(request);
    }

    private class NetworkDispatcher extends Thread {
        private volatile boolean mQuit;

        NetworkDispatcher(int index) {
            super("volley-" + mLevel + "-" + index);
            setDaemon(true);
        }

        void quit() {
            mQuit = true;
            interrupt();
        }

        @Override
        public void run() {
            Process.setThreadPriority(mThreadPriority);
            while (!mQuit) {
                Request<?> request;
                try {
                    request = mNetworkQueue.take();
                } catch (InterruptedException e) {
                    continue;
                }
                if (request.isCanceled()) {
                    continue;
                }
                mDelivery.postDoing(request);
                try {
                    NetworkResponse networkResponse = mNetwork.performRequest(request);
                    mDelivery.postResponse(request, request.parseNetworkResponse(networkResponse));
                } catch (VolleyError error) {
                    mDelivery.postError(request, error);
                } catch (RuntimeException e) {
                    mDelivery.postError(request, new VolleyError(e));
                }
            }
        }
    }
}
