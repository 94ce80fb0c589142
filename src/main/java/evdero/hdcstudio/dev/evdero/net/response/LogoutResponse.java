/*
 * Adds nothing and relies on the base success and error_code fields alone.
 */
package evdero.hdcstudio.dev.evdero.net.response;

public class LogoutResponse extends BaseResponse {
}
