/*
 * Plain holder for the login answer's user fields; every value, including point and joinAt, is
 * held as a String.
 */
package unnamed;

/**
 * The signed-in user as the login answers it. extra is the VIP flag ("1" for VIP).
 */
public class UserInfo {
    public String id;
    public String email;
    public String point;
    public String joinAt;
    public String channelName;
    public String channelId;
    public String thumbUrl;
    public String extra;
    public String invited;
}
