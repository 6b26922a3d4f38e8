// Stand-in for the ad SDK's ad request: no network is asked here.
package com.qq.e.ads;

public class AdRequest {
}
