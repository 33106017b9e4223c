package com.zensanex.ads.impl;

import com.zensanex.ads.AdManager;

/**
 * MobFox has no factory: AdNetwork.MOBFOX maps to a null client.
 */
public abstract class MobFoxAdFactory implements AdManager {
}
