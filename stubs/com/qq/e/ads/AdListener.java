// Stand-in for the ad SDK's banner listener: the members that MainActivity overrides.
package com.qq.e.ads;

public interface AdListener {
	void onAdReceiv();

	void onNoAd();

	void onBannerClosed();

	void onAdExposure();

	void onAdClicked();
}
