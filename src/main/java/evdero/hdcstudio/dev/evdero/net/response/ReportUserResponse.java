/*
 * Adds blackListUserId, which Gson reads under the field's own name because no annotation renames
 * it.
 */
package evdero.hdcstudio.dev.evdero.net.response;

public class ReportUserResponse extends BaseResponse {
    public String blackListUserId;
}
