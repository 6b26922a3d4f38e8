// Stand-in for the ad SDK's ad sizes: the banner alone.
package com.qq.e.ads;

public enum AdSize {
	BANNER
}
