/*
 * CollectionUtils provides linear index lookups over int and String arrays, plus a list filter
 * driven by a CollectionFilter callback. The filter either builds a new collection or removes
 * rejected entries from the given list in place.
 */
package com.velralio.auth.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>描述：集合工具类</p>
 */
public class CollectionUtils {

    public static final String TAG = "CollectionUtils";

    /**
     * <br/>
     * Description :查找匹配标志是否存在
     *
     * @param items 匹配标志集合
     * @param flag  标志
     * @return 所在位置，不存在时为 -1
     */
    public static final int indexOf(int[] items, int flag) {
        if (items != null) {
            int length = items.length;
            for (int i = 0; i < length; i++) {
                if (flag == items[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * <br/>
     * Description :查找匹配标志是否存在
     *
     * @param items 匹配标志集合
     * @param flag  标志
     * @return 所在位置，不存在时为 -1
     */
    public static final int indexOf(String[] items, String flag) {
        if (items != null) {
            int length = items.length;
            for (int i = 0; i < length; i++) {
                // The call is made on the array element, so a match needs items[i] to be non-null.
                if (items[i].equals(flag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 该方法只用传需要过滤的数据和过滤的方式实现即可
     *
     * @param newCollection      需不需要产生新的集合 true 不影响之前集合;false 会影响之前集合
     * @param <T>                集合泛型
     */
    public static final <T> Collection filter(List<T> originalCollection, CollectionFilter successor, boolean newCollection) {
        if (originalCollection == null) {
            return null;
        }
        if (newCollection) {
            try {
                Collection result;
                result = originalCollection.getClass().newInstance();
                int length = originalCollection.size();
                for (int i = 0; i < length; i++) {
                    T entity = originalCollection.get(i);
                    if (successor.accept(entity)) {
                        result.add(entity);
                    }
                }
                return result;
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            }
        } else {
            int length = originalCollection.size();
            for (int i = 0; i < length; i++) {
                T entity = originalCollection.get(i);
                // remove(int) drops the rejected entry by position. Stepping i and length back
                // makes the next pass read the element that slid into that slot. For example, in
                // [a,b,c] with b rejected, i returns to 0 after removal and the next index, 1, now
                // holds c.
                if (!successor.accept(entity)) {
                    originalCollection.remove(i);
                    i--;
                    length--;
                }
            }
            return originalCollection;
        }
        return filter(new ArrayList<T>(originalCollection), successor, false);
    }
}
