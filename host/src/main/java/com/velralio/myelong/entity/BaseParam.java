/*
 * Common Serializable base for the parameter and entity classes that extend it.
 */
package com.velralio.myelong.entity;

import java.io.Serializable;

public abstract class BaseParam implements Serializable 
{
	private static final long serialVersionUID = 1L;
}
