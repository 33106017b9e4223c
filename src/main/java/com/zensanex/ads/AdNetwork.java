/*
 * Enumerates the supported ad networks with fixed numeric ids and maps each to a shared factory
 * implementing AdManager. The factories are static, so every constant and every caller share the
 * same instances and their ad views. Creating them loads the factory classes, whose static setup
 * reads DTGamesLibraryConstants.ACTIVITY, so this enum should first be touched after that activity
 * is set.
 */
package com.zensanex.ads;

import com.zensanex.ads.impl.AdMobAdFactory;
import com.zensanex.ads.impl.FacebookAdFactory;
import com.zensanex.ads.impl.FlurryAdFactory;
import com.zensanex.ads.impl.HouseAdFactory;
import com.zensanex.ads.impl.InMobiSDK7AdFactory;
import com.zensanex.ads.impl.MoPubAdFactory;
import com.zensanex.ads.impl.MobFoxAdFactory;

public enum AdNetwork {

	ADMOB(1), MOBFOX(2), MOPUB(3), INMOBI(4), FACEBOOK(5), HOUSE(6), FLURRY(7);

	Integer networkId;
	static AdMobAdFactory adMobAdFactory = new AdMobAdFactory();
	static MobFoxAdFactory mobFoxAdFactory = null;
	static MoPubAdFactory moPubAdFactory = new MoPubAdFactory();
	static InMobiSDK7AdFactory inmobiFactory = new InMobiSDK7AdFactory();
	static FacebookAdFactory facebookAdFactory = new FacebookAdFactory();
	static HouseAdFactory houseAdFactory = new HouseAdFactory();
	static FlurryAdFactory flurryAdFactory = new FlurryAdFactory();

	AdNetwork(Integer networkId) {
		this.networkId = networkId;
	}

	public Integer getNetworkId() {
		return this.networkId;
	}

	/**
	 * For getting Network Object for Network Id
	 * 
	 * @param networkid: passed
	 * @return AdNetwork:
	 */
	public AdNetwork getByNetworkId(int networkid) {
		// An instance method, so it must be called on some constant. It is the inverse of
		// getNetworkId for ids 1 to 7 and returns null for any other id.
		switch (networkid) {
		case 1:
			return AdNetwork.ADMOB;
		case 2:
			return AdNetwork.MOBFOX;
		case 3:
			return AdNetwork.MOPUB;
		case 4:
			return AdNetwork.INMOBI;
		case 5:
			return AdNetwork.FACEBOOK;
		case 6:
			return AdNetwork.HOUSE;
		case 7:
			return AdNetwork.FLURRY;
		default:
			return null;
		}
	}

	/**
	 * Returns an object of the Ad Network client
	 * 
	 * @return AdManager
	 */
	public AdManager getAdNetworkClient() {
		switch (this) {
		case ADMOB:
			return adMobAdFactory;
		case MOBFOX:
			return mobFoxAdFactory;
		case MOPUB:
			return moPubAdFactory;
		case INMOBI:
			return inmobiFactory;
		case FACEBOOK:
			return facebookAdFactory;
		case HOUSE:
			return houseAdFactory;
		case FLURRY:
			return flurryAdFactory;
		default:
			return null;
		}
	}
}
