/*
 * Holds one hotel review with its replies, image lists, scores and extension details, plus display
 * state kept beside the data. For both the reviewed text and the reply text there are flags for
 * measured, show button and show all, and a full and a cut copy of the text. Nested classes model
 * a reply, an image and the stay details.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;
import java.util.List;

public class CommentInfo implements Serializable
{

	private static final long serialVersionUID = 1L;

	public boolean Ismarrow;

	/**
	 * 是否测量过回复
	 */
	public boolean isReviewedMeaseured = false;

	/**
	 * 是否显示回复按钮
	 */
	public boolean isReviewedShowBtn = false;

	/**
	 * 是否显示全部回复
	 */
	public boolean isReviewedShowAll = false;

	/**
	 * Starts empty; nothing in this class fills it or its cut partner.
	 */
	public String allReviewedContent = "";

	public String cutReviewedContent = "";

	/**
	 * 是否测量过回复
	 */
	public boolean isReplyMeaseured = false;

	/**
	 * 是否显示回复按钮
	 */
	public boolean isReplyShowBtn = false;

	/**
	 * 是否显示全部回复
	 */
	public boolean isReplyShowAll = false;

	public String allReplyContent = "";

	public String cutReplyContent = "";

	/**
	 * 回复信息
	 */
	public List<CommentReplyMe> Replys;

	/**
	 * 评论ID
	 */
	public int CommentId;

	/**
	 * 评论用户信息
	 */
	public String UserId;

	/**
	 * 提交评论时间
	 */
	public String CommentDateTime;

	/**
	 * 评论内容
	 */
	public String Content;

	public int Recommend;

	/**
	 * 有用的人数
	 */
	public int UsefulCount;

	/**
	 * 评论用户等级
	 */
	public int UserRank;

	/**
	 * 评论用户昵称
	 */
	public String UserName;

	/**
	 * 来源
	 */
	public int Source;

	/**
	 * 评论用户总评论数
	 */
	public int UserCommentCount;

	/**
	 * 评论分数
	 */
	public int Score;

	/**
	 * 评论酒店信息
	 */
	public String HotelName;

	/**
	 * 评论酒店ID
	 */
	public String HotelId;

	/**
	 * 大图地址
	 */
	public List<CommentInfo.CommentImageItem> LargeImagePath;

	/**
	 * 小图地址
	 */
	public List<CommentInfo.CommentImageItem> SmallImagePath;

	/**
	 * 审核状态
	 */
	public int AuditStatus;

	/**
	 * 评论扩展信息
	 */
	public CommentInfo.CommentExtItem CommentExt;

	/**
	 * The nested types are static and Serializable so that a CommentInfo holding them can go
	 * through Java serialization; a non-serializable element would make writing it throw
	 * NotSerializableException.
	 */
	public static class CommentReplyMe implements Serializable
	{

		private static final long serialVersionUID = 1L;

		/**
		 * 回复时间
		 */
		public String CreateTime;

		/**
		 * 回复内容
		 */
		public String Content;

		/**
		 * 回复ID
		 */
		public int ReplayId;
	}

	/**
	 * Each image carries its own AuditStatus, separate from the review's.
	 */
	public static class CommentImageItem implements Serializable
	{

		private static final long serialVersionUID = 1L;

		/**
		 * 图片路径
		 */
		public String Url;

		/**
		 * 审核状态
		 */
		public int AuditStatus;

	}

	/**
	 * All stay details, including RoomNum, are strings.
	 */
	public static class CommentExtItem implements Serializable
	{

		private static final long serialVersionUID = 1L;

		/**
		 * 入住时间
		 */
		public String CheckInTime;

		/**
		 * 房类型
		 */
		public String RoomTypeId;

		/**
		 * 房类型名称
		 */
		public String RoomTypeName;

		/**
		 * 房间数量
		 */
		public String RoomNum;
	}
}
