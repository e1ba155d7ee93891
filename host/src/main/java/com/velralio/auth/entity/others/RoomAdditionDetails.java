/*
 * Plain holder of descriptive room attributes as strings; the constructor sets every field to ""
 * so readers see empty strings rather than null until values are assigned.
 */
package com.velralio.auth.entity.others;

import java.io.Serializable;

public class RoomAdditionDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	public RoomAdditionDetails() {
		Area = "";
		Floor = "";
		Breakfast = "";
		Bed = "";
		BedWithoutSize = "";
		Network = "";
		Window = "";
		RoomType = "";
		PersonNum = "";
		Other = "";
	}

	public String Area;
	public String Floor;
	public String Breakfast;
	public String Bed;
	public String BedWithoutSize;
	public String Network;
	public String Window;
	public String RoomType;
	public String PersonNum;
	public String Other;
}
