/*
 * Empty Serializable base, so subclasses can be passed as serializable parameters.
 */
package com.velralio.auth.entity;

import java.io.Serializable;

public abstract class BaseParam implements Serializable {
    private static final long serialVersionUID = 1L;
    
}
