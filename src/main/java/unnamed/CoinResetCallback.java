/*
 * Response callback that sets the shared SubExApplication.userInfoExtra to "0" when a request
 * finishes, whether it succeeded or failed.
 */
package unnamed;

import evdero.hdcstudio.dev.evdero.SubExApplication;
import evdero.hdcstudio.dev.evdero.earncoin.MainActivity;
import evdero.hdcstudio.dev.evdero.net.response.BaseResponse;

public class CoinResetCallback implements ResponseCallback<BaseResponse> {
    public CoinResetCallback(MainActivity activity) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        SubExApplication.userInfoExtra = "0";
    }
    
    @Override
    public void onFailure(String message, int code) {
        SubExApplication.userInfoExtra = "0";
    }
}
