/*
 * The certificate host's reply body: BaseResponse's fields plus the list of pins.
 */
package unnamed;

import java.util.List;

import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

/**
 * The certificate host's answer: the current pins of the API host ("sha256/..." each).
 */
public class CertResponse extends BaseResponse {
    public List<String> pins;
}
