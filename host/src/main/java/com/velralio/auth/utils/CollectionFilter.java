package com.velralio.auth.utils;

/**
 * <p>描述：自定义集合过滤器</p>
 */
public interface CollectionFilter {
    /**
     * 判断给的参数接受不接受
     *
     * @param t
     */
    boolean accept(Object t);
}
