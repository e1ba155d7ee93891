package com.velralio.auth.utils;

import java.util.HashMap;

/**
 * 字符串填充过滤器
 */
public interface TextFillFilter {

    /**
     * 过滤字符串。
     * 
     * @param values
     *            数据值
     * @param segment
     *            待过滤的字符串
     * @param pivot
     *            字段索引
     * @return 返回过滤后的字符串
     */
    public String filterString(HashMap<String, Object> values, String segment,
            int pivot);

}
