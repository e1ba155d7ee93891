package com.velralio.framework.netmid.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A reply read as a JSON bean: ElongRequest fills a subclass's fields from the reply with
 * fastjson. toString() gives the reply text whole.
 */
public class BaseResponse implements IResponse<String> {

    private static final long serialVersionUID = 1L;

    private String content;

    @JSONField(deserialize = false)
    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
