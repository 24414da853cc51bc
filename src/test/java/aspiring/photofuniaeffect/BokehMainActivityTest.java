/*
 * Checks the launcher screen and the screens its buttons start. startFromLauncher is shared by
 * other tests, so they reach their screens through the same button press a user makes. The main
 * test resolves the launcher Intent for the package and prints the labels of the button row. It
 * also follows each button's Intent, including the image pick and its result, into the resize
 * screen.
 */
package aspiring.photofuniaeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import aspiring.photofuniaeffect.filter.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class BokehMainActivityTest {

    /** Presses a launcher button and starts the screen it asks for, as Android would. */
    public static <T extends Activity> T startFromLauncher(int button, Class<T> screen) {
        // performClick only records the started Intent on the shadow; that Intent is then used to
        // build the target screen.
        Activity main = Robolectric.buildActivity(BokehMainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void launcherStartsEveryScreen() {
        // Resolving the launcher Intent through the package manager checks that the manifest
        // points it at BokehMainActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("aspiring.photofuniaeffect");
        Intent resolved = launch.setComponent(launch.resolveActivity(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()));
        Activity main = Robolectric.buildActivity(BokehMainActivity.class, resolved).setup().get();
        assertEquals(BokehMainActivity.class.getName(), resolved.getComponent().getClassName());
        ShadowActivity shadow = shadowOf(main);
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.main_gallery).getParent();
        // Builds a readable trace of the title and button labels; nothing asserts on it, and every
        // child of the row is cast to Button.
        StringBuilder screen = new StringBuilder(main.getTitle() + " shows:");
        for (int i = 0; i < buttons.getChildCount(); i++) {
            screen.append(" [").append(((Button) buttons.getChildAt(i)).getText()).append(']');
        }
        System.out.println(screen);

        main.findViewById(R.id.main_walkthrough).performClick();
        assertEquals(BokehWalkThroughActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_tutorial).performClick();
        assertEquals(TutorialActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_settings).performClick();
        assertEquals(BokehSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The gallery button asks for any image through ACTION_GET_CONTENT.
        main.findViewById(R.id.main_gallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick starts nothing; an OK result forwards the picked Uri as the data of an
        // Intent to the resize screen.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent frame = shadow.getNextStartedActivity();
        assertEquals(BokehResizeActivity.class.getName(), frame.getComponent().getClassName());
        assertEquals(picked, frame.getData());
    }
}
