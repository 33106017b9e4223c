// Stand-in for InMobi SDK 7's InMobiAdRequestStatus (ad service, not rebuilt): why a load failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

	private final String message;

	public InMobiAdRequestStatus(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
