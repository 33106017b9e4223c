package com.zensanex.constants;

/**
 * Mutable per-app settings, null by default. They must be assigned before any ad factory class
 * loads, because their static initializers read them.
 */
public class DTGamesLibraryConstants extends DTCommonLibraryConstants{

	public static String APPLICATION_OWNER_TITLE = "DT GAMES";
	
	//ADMOB Constants
	public static String MY_ADMOB_BANNER_PUBLISHER_ID = null;
	public static String MY_ADMOB_BANNER_MEDIATION_ID = null;
	public static String MY_ADMOB_INTERSTITIAL_MEDIATION_ID = null;
	
	//MOPUB Constants
	public static String MOPUB_INTERSTITIAL_MEDIATION_ID = null;
	public static String MOBFOX_INTERSTITIAL_MEDIATION_ID = null;
	/**
	 * Read on each MoPub banner request, while the interstitial ID is read only when the
	 * interstitial is built: at class load and for each new activity.
	 */
	public static String MOPUB_BANNER_MEDIATION_ID = null;
	public static String MOBFOX_BANNER_MEDIATION_ID = null;

	//INMOBI Constants
	public static String INMOBI_APP_ID = null;
	/**
	 * Used to initialize InMobi; INMOBI_APP_ID is used to create its ad objects.
	 */
	public static String INMOBI_ACCOUNT_ID = null;

	//FACEBOOK Constants
	public static String FACEBOOK_PLACEMENT_ID = null;
	public static String FACEBOOK_BANNER_PLACEMENT_ID = null;
	public static String FACEBOOK_INTERSTITIAL_PLACEMENT_ID = null;

	public static String GOOGLE_ANALYTICS_ID = "";

	//HOUSE ADS ID
	public static String HOUSE_AD_BANNER_PUBLISHER_ID = null;
	public static String HOUSE_AD_INTERSTITIAL_PUBLISHER_ID = null;

	public static String INMOBI_BANNER_PLACEMENT_ID = "" ; 
	public static String INMOBI_INTERSTITIAL_PLACEMENT_ID = ""; 
	
	//Elephant Data Analytics
	public static final String ELEPHANT_DATA_APP_KEY = "YOUR_ELEPHANT_DATA_APP_KEY";
	public static String FLURRY_APP_ID = "YOUR_FLURRY_APP_ID";

}
