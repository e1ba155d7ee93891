/*
 * Illustrates the style guide in its doc comment: upper-case constants, fields prefixed with m,
 * and methods at public, protected and private visibility, all with empty bodies.
 */
package com.velralio.framework.usercenter.codestyle;

/**
 * 通用Java代码风格指南：
 * def：所有的方法均添加文档注释(Doc comments)，特殊情况可免写，说明以下几项情况：
 * a.功能层面，本方法的功能是什么，为什么写本方法。
 * b.参数层面，详细说明参数的作用
 * c.返回值层面
 * d.其他需要说明的地方
 * <p/>
 */
public class SampleCode {

    /**
     * Holds the same string as the platform's main launcher intent action.
     */
    public static final String ACTION_MAIN = "android.intent.action.MAIN";
    private static final int MSG_AUTH_NONE = 0;
    private static final int MSG_AUTH_SUCCESS = 1;
    private static final int MSG_AUTH_FAILED = 2;

    private Object mObject1;
    private Object mObject2;
    private Object mObject3;
    private Object mObject4;
    protected Object mObject0;

    public void doSomething(int param1, float param2, String paramXX) {
        // do something
    }

    protected void doSomething() {

    }

    private void doSomethingInternal(int param1, float param2) {

    }

}
