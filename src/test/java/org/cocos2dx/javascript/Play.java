/*
 * Lets a person play the app from a terminal. main runs the play test through JUnit, which builds
 * AppActivity under Robolectric, reads one word per line from standard input and presses it. After
 * each word it prints any newly shown dialog, with its title, message and both buttons, and any
 * new toast. press is shared with PlatformTest, so both drive the app the same way.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The start command: runs the app under Robolectric, played from standard input.
@RunWith(RobolectricTestRunner.class)
public class Play {

    public static void main(String[] args) {
        JUnitCore.main(Play.class.getName());
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Scanner in = new Scanner(System.in, "UTF-8");
        AlertDialog dialog = null;
        int toasts = 0;
        // The first pass presses an empty word, which matches nothing but prints the login dialog
        // shown at start-up; the loop ends once the activity is finishing.
        for (String line = ""; !activity.isFinishing(); line = in.nextLine().trim()) {
            press(activity, line);
            // Prints only when the latest dialog is a different object from the last one printed
            // and is showing, so a dialog is not printed again on every line.
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog && (dialog = ShadowAlertDialog.getLatestAlertDialog()).isShowing()) {
                System.out.println("[dialog] " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " | "
                        + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " / " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
            }
            // The count is compared, not the text, so two identical toasts in a row are both
            // printed.
            if (ShadowToast.shownToastCount() > toasts) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
            // Ends at end of input, so nextLine is never called with no line left.
            if (!in.hasNextLine()) return;
        }
    }

    // A button's word presses that button on the showing dialog, `back` the back key, `logout`
    // vivo's account-centre logout.
    static void press(Activity activity, String word) {
        // Taken before back or logout run, so a dialog that they open is not searched for this
        // word.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (word.equals("back")) activity.onBackPressed();
        if (word.equals("logout")) VivoUnionSDK.logout();
        // BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1, so the negative button is tried and
        // then the positive; the loop also stops once a click closes the dialog.
        for (int which = AlertDialog.BUTTON_NEGATIVE; which < 0 && dialog != null && dialog.isShowing(); which++) {
            if (word.contentEquals(dialog.getButton(which).getText())) dialog.getButton(which).performClick();
        }
        // Runs everything queued on the main looper, such as posted SDK callbacks, before
        // returning.
        shadowOf(getMainLooper()).idle();
    }
}
