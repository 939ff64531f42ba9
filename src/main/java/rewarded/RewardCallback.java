/*
 * Callbacks for the end of playback and for the reward earned, with its details.
 */
package rewarded;

/** Hears a rewarded video end and the reward earned. */
public interface RewardCallback {
    void onVideoComplete();

    void onUserEarnedReward(RewardInfo info);
}
