/*
 * Callback contract that maps a selected index letter to its position in an adapter.
 */
package com.velralio.infrastructure.ui;

public interface LetterSelectedListener {

    /**
     * 通过index的字符获取在adapter中的位置
     */
    public int getPositionForSection(String letter);

}
