/*
 * Plain holder for one viewer; every field, including vip, is a String.
 */
package unnamed;

/**
 * A user who watched one of the signed-in user's campaigns. viewedAt is in seconds.
 */
public class Viewer {
    public String userId;
    public String email;
    public String viewedAt;
    public String vip;
}
