/*
 * Holds one message-box entry (id, title, date text, content, link string, card number and a
 * new-message flag) and decides from the link prefix and card number whether it is a public
 * message. Equality and hashCode use only title, content and date, so entries with the same text
 * and date count as duplicates in hash-based collections.
 */
package com.velralio.auth.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class MessageBoxItem implements Serializable, Comparable<MessageBoxItem> {
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String mdate;
	private String content;
	private String urlstr;
	/**
	 * Zero is the default and makes isPublicMessage return true whatever urlstr holds.
	 */
	private long elongCardNo = 0;//只用于公共信息，表示公共信息适用的艺龙卡号

	/**
	 * Starts true, so a freshly built item sorts among new messages in MessageListComparator until
	 * setNewMessage(false) is called.
	 */
	private boolean isNewMessage = true;

	public boolean isNewMessage() {
		return isNewMessage;
	}

	public void setNewMessage(boolean isNewMessage) {
		this.isNewMessage = isNewMessage;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getmDate() {
		return mdate;
	}

	public void setmDate(String mdate) {
		this.mdate = mdate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String geturlstr() {
		return urlstr;
	}

	public void seturlstr(String urlstr) {
		this.urlstr = urlstr;
	}
	
	public long getElongCardNo() {
		return elongCardNo;
	}

	public void setElongCardNo(long elongCardNo) {
		this.elongCardNo = elongCardNo;
	}

	/**
	 * Compares only title, content and date; id, url, card number and the new flag are ignored. A
	 * null title, content or date on the argument throws NullPointerException.
	 */
	public boolean equals(MessageBoxItem another) {
		if(another.title.equals(this.title) && another.content.equals(this.content) && another.mdate.equals(this.mdate)){
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MessageBoxItem)) return false;
		MessageBoxItem another = (MessageBoxItem) o;
		// TextUtils.equals treats two nulls as equal, so unlike the overload above, null fields do
		// not throw here.
		return TextUtils.equals(another.title, this.title) && TextUtils.equals(another.content, this.content)
				&& TextUtils.equals(another.mdate, this.mdate);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal items get equal hash codes.
		return Arrays.hashCode(new Object[]{title, content, mdate});
	}

	@Override
	public int compareTo(MessageBoxItem another) {
		return 0;
	}
	
	/**
	 * 判断一条消息是否是公共信息，如果是返回true，反之返回false
	 * @return 是否是公共信息
	 */
	public boolean isPublicMessage(){
		boolean iPublicMessage = false;
		if(TextUtils.isEmpty(urlstr) || elongCardNo == 0){//urlstr为空或没有卡号时，默认这条消息是公共消息
			iPublicMessage = true;
		}
		else{
			String urlPrefix = null;
			// The prefix is the text before the first colon, or the whole string if there is none;
			// for example "gotohotel:123" gives "gotohotel".
			if(urlstr.indexOf(":") < 0){
				urlPrefix = urlstr;
			}
			else{
				urlPrefix = urlstr.substring(0, urlstr.indexOf(":"));
			}
			// Any listed prefix marks the message public; any other prefix with a nonzero card
			// number, such as "gotoorder" with card 42, returns false.
			if(urlPrefix.equals("gotourl") || urlPrefix.equals("http")
					|| urlPrefix.equals("gotoflight") || urlPrefix.equals("gotorailway")
					|| urlPrefix.equals("gotogroupondetail") || urlPrefix.equals("gotogroupon")
					|| urlPrefix.equals("gotohoteldetail") || urlPrefix.equals("gotohotel")
					|| urlPrefix.equals("gotocustom") || urlPrefix.equals("gotolmhotel")
					|| urlPrefix.equals("gotopoigroupon") || urlPrefix.equals("gotopoihotel")
					|| urlPrefix.equals("gotohotelcomment")){
				iPublicMessage = true;
			}
			else{
				iPublicMessage = false;
			}
		}
		return iPublicMessage;
	}

}
