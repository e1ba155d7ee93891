package com.velralio.auth.interfaces;

/**
 * Callback for selector clicks; the count and types of values depend on unique.
 */
public interface IValueSelectorListener {

    /**
     * ValueSelector 回调接口
     *
     * @param unique 用来区分被点击的button
     * @param values 具体的附加参数
     */
    public void onValueSelected(int unique, Object... values);

}
