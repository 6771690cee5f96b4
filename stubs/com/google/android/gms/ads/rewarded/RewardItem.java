// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardItem), not served by the
// registry. The reward of a rewarded ad; none is shown in this build.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
