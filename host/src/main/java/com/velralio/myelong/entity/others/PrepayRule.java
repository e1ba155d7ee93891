/*
 * Carries one prepayment rule's text; fastjson fills it from the JSON key "Description" through
 * the annotated setter, and the object is Serializable.
 */
package com.velralio.myelong.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 描述:类名-PrepayRule.java
 */

public class PrepayRule implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 预付政策描述
     */
    public String Description;

    @JSONField(name = "Description")
    public void setDescription(String description) {
        Description = description;
    }
}
