/*
 * Drives MainActivity under Robolectric to check the glucose unit conversion, the prompt on empty
 * or unusable input, the ranges screen it opens and the dialog that guards leaving. Each test gets
 * a fresh activity from startApp. The helpers type into edIn and read lblResult, and the tests
 * expect the result to change on each edit with no button press.
 */
package cek.gula.darah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // Fixes the default locale so that number formatting keeps the dot that the exact-string
        // assertions expect.
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the label right after setText, so the activity must update lblResult during the edit
     * itself.
     */
    private String typeAndRead(String reading) {
        ((EditText) activity.findViewById(R.id.edIn)).setText(reading);
        return result();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.lblResult)).getText().toString();
    }

    @Test
    public void startShowsThePromptForTheEmptyInput() {
        assertEquals(activity.getString(R.string.enterTest), result());
    }

    @Test
    public void mgPerDlIsDividedBy18AfterEveryEdit() {
        // 100 / 18 = 5.555… is shown rounded to two places as 5.56, and 126 / 18 = 7 is shown as
        // 7.00.
        assertEquals("5.56 mmol/L", typeAndRead("100"));
        assertEquals("7.00 mmol/L", typeAndRead("126"));
    }

    @Test
    public void clickingRbUKMultipliesTheSameInputBy18() {
        typeAndRead("6.5");
        activity.findViewById(R.id.rbUK).performClick();
        // Keeps the typed 6.5, and 6.5 × 18 = 117 is shown as 117.00 in mg/dl.
        assertEquals("117.00 mg/dl", result());
    }

    @Test
    public void aLoneDotShowsThePromptAgain() {
        typeAndRead("5");
        // The earlier valid "5" gives a result first, so the test proves that a lone dot brings
        // the prompt back.
        assertEquals(activity.getString(R.string.enterTest), typeAndRead("."));
    }

    @Test
    public void lblIntepertationOpensTheRangesBeforeAndAfterAMeal() {
        activity.findViewById(R.id.lblIntepertation).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarNormal.class.getName(), started.getComponent().getClassName());

        BarNormal ranges = Robolectric.buildActivity(BarNormal.class, started).setup().get();
        // Strings are compared verbatim, double spaces included, in the order of the ids in
        // assertRanges.
        assertRanges(ranges, "(4 - 5.9 mmol/L) atau (70 - 106 mg/dl)", "(4 - 7 mmol/L) atau (70 - 130  mg/dl)",
                "(4 to 7 mmol/L) atau (70 - 130 mg/dl)", "(4 to 8 mmol/L) atau (70 - 144 mg/dl)");
        ranges.findViewById(R.id.rbAfter).performClick();
        assertRanges(ranges, "dibawah 7.8 mmol/L atau (140 mg/dl)", "dibawah 8.5 mmol/L atau (153 mg/dl)",
                "dibawah 9 mmol/L atau (162 mg/dl)", "dibawah 10  mmol/L atau (180 mg/dl)");
    }

    private static void assertRanges(BarNormal ranges, String... expected) {
        // expected needs at least four entries, matched by index to these views.
        int[] ids = { R.id.txtNRnon, R.id.txtNRt2, R.id.txtNRt1, R.id.txtNRCt1 };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) ranges.findViewById(ids[i])).getText().toString());
        }
    }

    private AlertDialog pressBack() {
        // Sends only the key-down event, and true means the activity handled it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work queued on the main looper so that the click's effects are in place before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeClosingAndOnlyYaFinishes() {
        AlertDialog dialog = pressBack();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Tutup Aplikasi?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press must show a new dialog, because the first was dismissed.
        click(pressBack(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
