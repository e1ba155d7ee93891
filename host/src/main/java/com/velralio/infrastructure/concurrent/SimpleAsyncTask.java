package com.velralio.infrastructure.concurrent;

public class SimpleAsyncTask<Params, Progress, Result> extends BaseAsyncTask<Object, Object, Object> {

	public static final String TAG = "XmlrpcTask";

	public SimpleAsyncTask(int type, int id) {
		super(type, id);
	}

	public SimpleAsyncTask(int type, int id, BaseAsyncTaskListener l) {
		super(type, id);
		setListener(l);
	}

	// the first argument is the executable; all arguments are passed on to it
	@Override
	protected Object doInBackground(Object... params) {
		// params must be non-empty, with an AsyncExecutable first, or this throws.
		AsyncExecutable obj = (AsyncExecutable) params[0];
		return obj.asyncExecute(params);
	}

}
