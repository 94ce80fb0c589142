/*
 * Runs the app by hand from the command line. Each step from the steps property is split into
 * words and sent to the matching Device call. The log is emptied before each step, so only that
 * step's output is printed with the screen after it. The final screen is written as a PNG whose
 * path comes from the png property.
 */
package evdero.hdcstudio.dev.evdero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start (not a test): Robolectric hosts the app as a device would, the stand-in server runs on 127.0.0.1,
 * and the app opens from its launcher intent. The steps in -Dsteps (separated by ';') act as a person would:
 * {@code signin EMAIL}, {@code tap ID_OR_TEXT}, {@code type ID TEXT}, {@code scroll ID}, {@code navigate} (the
 * toolbar's drawer or up button), {@code back},
 * {@code wait SECONDS}. After each step the texts on the screen are printed; the last screen is saved as screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Device device = Device.start();
        device.settle(3);
        System.out.println(device.log + device.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            // A limit of 3 keeps the rest of a type step, spaces included, in words[2].
            String[] words = step.trim().split(" ", 3);
            device.log.setLength(0);
            switch (words[0]) {
                case "signin": device.signIn(words[1]); break;
                // Everything after "tap " is the target, so texts with spaces work: "tap Id :
                // vidSport01" taps "Id : vidSport01".
                case "tap": device.tap(step.trim().substring(4)); break;
                case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                case "scroll": device.scroll(words[1]); break;
                case "navigate": device.tapNavigation(); break;
                case "back": device.back(); break;
                case "wait": device.settle(Double.parseDouble(words[1])); break;
                // Unknown steps are skipped without printing, including the single empty step that
                // splitting an unset property gives.
                default: continue;
            }
            System.out.println("> " + step.trim() + "\n" + device.log + device.screen());
        }
        // Resolved to an absolute path so the printed location is exact.
        File png = new File(System.getProperty("png", "screen.png")).getAbsoluteFile();
        device.savePng(png);
        System.out.println("screen saved: " + png);
    }
}
