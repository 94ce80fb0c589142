/*
 * Holds a single field: the e-mail that each blacklist row shows.
 */
package unnamed;

/**
 * A user the signed-in account has reported.
 */
public class BlacklistUser {
    public String email;
}
