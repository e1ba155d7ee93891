package com.velralio.myelong.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils{
    public static final String TAG = "CollectionUtils";

    /**
     * 集合过滤
     * 
     * @param list - 过滤集合
     * @param filter - 过滤器
     * @param reCreate - 是否重新生成集合  true-生成新的集合  false-在原集合直接修改
     */
    public static final Collection filter(List list, CollectionFilter filter, boolean reCreate){
        if(list == null) return null;
        if(!reCreate){
            for(int i = 0, j = list.size(); i < j; i++)
                if(!filter.accept(list.get(i))){
                    // Stepping i and j back makes the element that shifted into slot i get
                    // checked, and keeps the bound equal to the new size.
                    list.remove(i);
                    i--;
                    j--;
                }
            return list;
        }
        Collection ret = null;
        try{
            // Needs the list's class to have an accessible no-arg constructor. If it has none, an
            // ArrayList is used instead.
            ret = list.getClass().newInstance();
        }catch(IllegalAccessException e){
            ret = new ArrayList();
        }catch(InstantiationException e){
            ret = new ArrayList();
        }
        for(int i = 0, j = list.size(); i < j; i++){
            Object obj = list.get(i);
            if(filter.accept(obj)) ret.add(obj);
        }
        return ret;
    }

    /**
     * 获取数组索引
     * 
     * @param array - 数组
     * @param value - 指定值
     */
    public static final int indexOf(int[] array, int value){
        if(array != null)
            for(int i = 0, j = array.length; i < j; i++)
                if(value == array[i]) return i;
        return -1;
    }

    /**
     * 获取数组索引
     * 
     * @param array - 数组
     * @param str - 指定值
     */
    public static final int indexOf(String[] array, String str){
        if(array != null)
            for(int i = 0, j = array.length; i < j; i++)
                if(array[i].equals(str)) return i;
        return -1;
    }
}
