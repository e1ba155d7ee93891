/*
 * Empty abstract base type that the two event classes in this package extend; it declares no
 * members.
 */
package com.velralio.auth.event;

public abstract class BaseEvent {

}
