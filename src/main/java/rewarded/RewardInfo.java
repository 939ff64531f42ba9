/*
 * A mutable reward description: the reward's name and its amount.
 */
package rewarded;

public final class RewardInfo {
    public String name;
    public int amount;
}
