/*
 * Message carrying a target tab index and sub-tab index, both defaulting to zero, under a fixed
 * action string passed to the base class.
 */
package com.velralio.myelong.interactive.msg;

public class ChangeTabMsg extends BaseMsg{
	
	public static final int TabIdex_reserver = 0;
	
	public static final int TabIdex_trip = 1;
	
	public static final int TabIdex_usercenter = 2;
	
	public static final int SubTabIdex_railway = 0;
	
	public static final int SubTabIdex_bus = 1;
	
	public int tabIdex = TabIdex_reserver;
	
	public int subTabIdx = SubTabIdex_railway;
	
	public ChangeTabMsg(){
		super("com.velralio.myelong.interactive.msg.changetabmsg.action");
	}
}
