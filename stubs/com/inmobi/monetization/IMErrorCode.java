// Stand-in for the legacy InMobi SDK's IMErrorCode (ad service, not rebuilt).
package com.inmobi.monetization;

public enum IMErrorCode {
	INVALID_APP_ID
}
