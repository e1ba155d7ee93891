package com.velralio.framework.trip.codestyle;

/**
 * 类注释
 */
public class SampleCode {

	/**
	 * 常量注释
	 */
	public static final String ACTION_MAIN = "android.intent.action.MAIN";

	/**
	 * 认证成功
	 */
	private static final int MSG_AUTH_SUCCESS = 1;
	/**
	 * 认证失败
	 */
	private static final int MSG_AUTH_FAILED = 2;
	/**
	 * 未认证
	 */
	private static final int MSG_AUTH_NONE = 0;

	/**
	 * These fields and methods carry no behaviour; they only show where comments belong.
	 */
	private Object mObject1;

	// 注释理应放在 Field 上面
	/**
	 * 注释
	 */
	private Object mObject2;

	private Object mObject3;
	// 该对象的作用是...
	private Object mObject4;

	protected Object mObject0;

	/**
	 * 方法注释
	 * 
	 * @param param1
	 *            注释参数
	 * @param param2
	 *            注释
	 * @param paramXX
	 *            注
	 */
	public void doSomething(int param1, float param2, String paramXX) {
	}

	protected void doSomething() {
	}

	private void doSomethingInternal(int param1, float param2) {
	}

}
