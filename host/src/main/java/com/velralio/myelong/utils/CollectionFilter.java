/*
 * Declares a single predicate that decides whether an object is kept.
 */
package com.velralio.myelong.utils;

public interface CollectionFilter{
    
    /**
     * 集合过滤器，返回是否保留该对象
     */
    public boolean accept(Object object);
}
