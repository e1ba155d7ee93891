/*
 * Orders message-box items for display: new items come before read ones, and within each group
 * items are ordered by their parsed date text, newest first.
 */
package com.velralio.auth.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class MessageListComparator implements Comparator<MessageBoxItem> {
	/**
	 * The pattern has three spaces between date and time; dates stored in any other form fail to
	 * parse.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");

	/** 新消息排在前面，同类消息按日期从新到旧排列 */
	@Override
	public int compare(MessageBoxItem lhs, MessageBoxItem rhs) {
		int compareResult = 0;
		try {
			Date lmDate = formatter.parse(lhs.getmDate());
			Date RmDate = formatter.parse(rhs.getmDate());
			// When both items have the same new flag, the times are compared in reverse so the
			// later date sorts first; for example 10:00 comes before 09:00.
			if ((lhs.isNewMessage() && rhs.isNewMessage())
					|| (!lhs.isNewMessage() && !rhs.isNewMessage())) {
				compareResult = Long.compare(RmDate.getTime(), lmDate.getTime());
			} else if (lhs.isNewMessage()) {
				compareResult = -1;
			} else if (rhs.isNewMessage()) {
				compareResult = 1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// If either date fails to parse, new items still come first, and then items whose date
			// parses go ahead of those whose date does not.
			compareResult = Boolean.compare(rhs.isNewMessage(), lhs.isNewMessage());
			if (compareResult == 0) {
				compareResult = Boolean.compare(isUnparseable(lhs), isUnparseable(rhs));
			}
		}
		return compareResult;
	}

	private boolean isUnparseable(MessageBoxItem item) {
		try {
			formatter.parse(item.getmDate());
			return false;
		} catch (ParseException e) {
			return true;
		}
	}
}
