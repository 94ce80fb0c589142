/*
 * Loads the "native-lib" library and exposes a native method that builds a checksum key from data
 * and an API path.
 */
package evdero.hdcstudio.dev.evdero.helper;

public class NativeCodeHelper {
    static {
        // The static block runs when the class is first initialized, so the library is loaded
        // before getCheckSumKey can be called.
        System.loadLibrary("native-lib");
    }

    public native String getCheckSumKey(String data, String apiPath);
}
