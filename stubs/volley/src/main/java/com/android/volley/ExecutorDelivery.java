/*
 * Stand-in for com.android.volley.ExecutorDelivery of the private Volley fork, written from its
 * caller (RequestScheduler, which gives it the main looper's Handler).
 */
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each event on the given Handler's thread, in the order the events were posted. A response
 * or error of a cancelled request is dropped: its cancel is delivered instead.
 */
public class ExecutorDelivery implements ResponseDelivery {

    private final Executor mPoster;

    public ExecutorDelivery(final Handler handler) {
        mPoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public void postReady(final Request<?> request) {
        mPoster.execute(new Runnable() {
            @Override
            public void run() {
                request.deliveryReady();
            }
        });
    }

    @Override
    public void postDoing(final Request<?> request) {
        mPoster.execute(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliveryDoing();
                }
            }
        });
    }

    @Override
    public void postResponse(final Request<?> request, final Response<?> response) {
        mPoster.execute(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (request.isCanceled()) {
                    return;
                }
                request.markDelivered();
                if (response.isSuccess()) {
                    ((Request<Object>) request).deliverResponse(false, response.result);
                } else {
                    request.deliverError(response.error);
                }
            }
        });
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        postResponse(request, Response.error(error));
    }

    @Override
    public void postCancel(final Request<?> request) {
        mPoster.execute(new Runnable() {
            @Override
            public void run() {
                request.deliveryCancel();
            }
        });
    }
}
