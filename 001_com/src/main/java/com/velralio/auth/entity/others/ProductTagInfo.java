package com.velralio.auth.entity.others;

import java.io.Serializable;

/**
 * 房型产品标签; Id is one of the Room.PRODUCTTAG_* values.
 */
public class ProductTagInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int Id;
	public boolean Available;
	public String Description;

	public int getId() {
		return Id;
	}

	public boolean isAvailable() {
		return Available;
	}

	public String getDescription() {
		return Description;
	}
}
