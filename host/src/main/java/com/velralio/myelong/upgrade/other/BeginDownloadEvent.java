/*
 * Carries the Upgradable from notifyDownload's EventBus post to Upgrader.onEvent.
 */
package com.velralio.myelong.upgrade.other;

import com.velralio.myelong.upgrade.Upgradable;

/**
 * 开始下载的事件
 */
public class BeginDownloadEvent<T extends Upgradable> {
	private T t;

	public BeginDownloadEvent(T t) {
		 this.t = t;
	}

	public T getUpgradable() {
		return t;
	}

}
