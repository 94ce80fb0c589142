/*
 * Plain data holder for one leaderboard row; counts are Strings.
 */
package unnamed;

/**
 * One leaderboard row.
 */
public class RankUser {
    public String email;
    public String thumbnail;
    public String viewCount;
    public String coinCount;
}
