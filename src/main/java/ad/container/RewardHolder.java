package ad.container;

/** The session's reward registry. */
public class RewardHolder {
}
