/*
 * Wraps a single advertising URL string, null until setAdvertisingUrl is called.
 */
package com.obnelia.bjyzapp.beans;

public class LoadPicBean {
	String advertisingUrl;

	public String getAdvertisingUrl() {
		return advertisingUrl;
	}

	public void setAdvertisingUrl(String advertisingUrl) {
		this.advertisingUrl = advertisingUrl;
	}
}
