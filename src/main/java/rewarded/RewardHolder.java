/*
 * Keeps a single reward listener, which is null until assigned and replaced by assignment.
 */
package rewarded;

/** Holds the listener told when the user earned a reward. */
public final class RewardHolder {
    public interface Listener {
        void onUserEarnedReward();
    }

    public Listener listener;
}
