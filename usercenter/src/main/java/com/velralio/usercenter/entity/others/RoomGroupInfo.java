/*
 * Holds a room type's cover image, name, id, image URLs and a list of key and content attribute
 * entries, and derives display strings from that list. Each attribute getter scans
 * AdditionInfoList in order for the first non-null entry whose Key equals a fixed lower-case key
 * and returns that entry's Content. When the list is null, empty or has no match, it returns an
 * empty string. getNeedShowRoomInfos builds on these lookups: it collects area, bed, window,
 * network, floor and capacity in that order and drops blank and placeholder values. The derived
 * getters carry serialize=false, so only the stored fields are written to JSON.
 */
package com.velralio.usercenter.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.usercenter.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * RoomGroupInfo(房型图片信息)
 */


public class RoomGroupInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 图片封面
	 */
	private String CoverImageUrl;

	@JSONField(name = "CoverImageUrl")
	public String getCoverImageUrl() {
		return CoverImageUrl;
	}

	@JSONField(name = "CoverImageUrl")
	public void setCoverImageUrl(String coverImageUrl) {
		this.CoverImageUrl = coverImageUrl;
	}

	/**
	 * 房型名称
	 */
	private String Name;

	@JSONField(name = "Name")
	public String getName() {
		return Name;
	}

	@JSONField(name = "Name")
	public void setName(String name) {
		Name = name;
	}

	/**
	 * 房型Id
	 */
	private String RoomId;

	@JSONField(name = "RoomId")
	public String getRoomId() {
		return RoomId;
	}

	@JSONField(name = "RoomId")
	public void setRoomId(String roomId) {
		RoomId = roomId;
	}

	/**
	 * 房型图片url集合
	 */
	private List<String> ImageList;

	@JSONField(name = "ImageList")
	public List<String> getImageList() {
		return ImageList;
	}

	@JSONField(name = "ImageList")
	public void setImageList(List<String> imageList) {
		ImageList = imageList;
	}

	/**
	 * 房型附加信息，按Key区分早餐、床型、网络等
	 */
	private List<RoomAdditionInfo> AdditionInfoList;

	@JSONField(name = "AdditionInfoList")
	public List<RoomAdditionInfo> getAdditionInfoList() {
		return AdditionInfoList;
	}

	@JSONField(name = "AdditionInfoList")
	public void setAdditionInfoList(List<RoomAdditionInfo> AdditionInfoList) {
		this.AdditionInfoList = AdditionInfoList;
	}

	/**
	 * 早餐信息
	 * */
	@JSONField(serialize = false)
	public String getBreakfastInfo() {
		// Key matching is exact and case-sensitive. A matching entry whose Content is null returns
		// null, not the empty string used when nothing matches; the same holds for every lookup
		// below.
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "breakfast".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/***
	 * 床型是否可选（床型内容同时含"大"和"双"）
	 * **/
	@JSONField(serialize = false)
	public boolean isRoomBedSelectable() {
		// Unlike getRoomBedType, this keeps scanning past bed entries that fail the test and skips
		// entries with empty Content. It returns true if any bed entry qualifies. For example,
		// content naming both 大床 and 双床 gives true, while content naming only 大床 gives false.
		boolean resultflag = false;
		if (AdditionInfoList != null && !AdditionInfoList.isEmpty()) {
			int tmpsize = AdditionInfoList.size();
			for (int i = 0; i < tmpsize; i++) {
				RoomAdditionInfo tmpitem = AdditionInfoList.get(i);
				if (tmpitem != null && "bed".equals(tmpitem.Key)) {
					if (!TextUtils.isEmpty(tmpitem.Content)) {
						if (tmpitem.Content.contains("大")
								&& tmpitem.Content.contains("双")) {
							resultflag = true;
							break;
						}
					}
				}
			}
		}
		return resultflag;
	}

	@JSONField(serialize = false)
	public String getRoomBedType() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "bed".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 网络信息
	 * */
	@JSONField(serialize = false)
	public String getNetworkInfo() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "network".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 房间面积信息
	 * */
	@JSONField(serialize = false)
	public String getRoomArea() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "area".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 楼层信息
	 * */
	@JSONField(serialize = false)
	public String getRoomFloor() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "floor".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 窗户信息
	 * */
	@JSONField(serialize = false)
	public String getWindow() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "window".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 可入住人数
	 * */
	@JSONField(serialize = false)
	public String getPersonNum() {
		// The key is the single lower-case word personnum; an entry keyed PersonNum or personNum
		// does not match.
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "personnum".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 其他
	 * */
	@JSONField(serialize = false)
	public String getOther() {
		if (AdditionInfoList != null && AdditionInfoList.size() != 0) {
			for (RoomAdditionInfo mAttr : AdditionInfoList) {
				if (mAttr != null && "other".equals(mAttr.Key)) {
					return mAttr.Content;
				}
			}
		}
		return "";
	}

	/**
	 * 返回列表页需要展示的房型信息
	 */
	@JSONField(serialize = false)
	public ArrayList<String> getNeedShowRoomInfos() {
		// The order of the additions fixes the display order, and breakfast and other are never
		// included. Each call returns a new list and rescans AdditionInfoList six times. Example:
		// area 25 sqm, bed 大床, window 无, network empty, floor 未知 and capacity 2 give the list [25
		// sqm, 大床, 2].
		ArrayList<String> returnRoomInfos = new ArrayList<String>();
		String itemArea = getRoomArea();
		if (isRequirement(itemArea)) {
			returnRoomInfos.add(itemArea);
		}

		String itemBed = getRoomBedType();
		if (isRequirement(itemBed)) {
			returnRoomInfos.add(itemBed);
		}

		String itemWindow = getWindow();
		if (isRequirement(itemWindow)) {
			returnRoomInfos.add(itemWindow);
		}

		String itemNetwork = getNetworkInfo();
		if (isRequirement(itemNetwork)) {
			returnRoomInfos.add(itemNetwork);
		}

		String itemFloor = getRoomFloor();
		if (isRequirement(itemFloor)) {
			returnRoomInfos.add(itemFloor);
		}
		String itemPeople = getPersonNum();
		if (isRequirement(itemPeople)) {
			returnRoomInfos.add(itemPeople);
		}
		return returnRoomInfos;
	}

	/**
	 * 若无或者未知就不是需求!
	 */
	private boolean isRequirement(String mInfo) {
		// The comparisons are exact: a value with surrounding spaces, such as " 无", passes and is
		// shown.
		if (Utils.isEmptyString(mInfo)) {
			return false;
		}
		if ("无".equals(mInfo)) {
			return false;
		}
		if ("未知".equals(mInfo)) {
			return false;
		}
		return true;
	}

}
