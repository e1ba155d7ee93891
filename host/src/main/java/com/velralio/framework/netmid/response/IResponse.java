package com.velralio.framework.netmid.response;

import java.io.Serializable;

/**
 * A reply as RequestOption.getBeanClass() asks for it. toString() gives the reply text whole.
 */
public interface IResponse<T> extends Serializable {

    /**
     * Takes the reply text.
     */
    void setContent(String content);
}
