/*
 * Marker interface for entity types, making each one Serializable.
 */
package com.velralio.infrastructure.entity;

import java.io.Serializable;

public interface ElongTravelEntity extends Serializable {
}
