/*
 * Robolectric tests drive the Main activity through its views and options menu, then check what it
 * shows: field hints, the BMI dialog and its messages, category bands, unit switching, the About
 * screen, the house ad and the analytics log. Each test gets its own Main, fully set up by the
 * field initializers, because JUnit makes a new test instance per method. The helpers type values,
 * click Calculate and fetch the newest dialog from Robolectric's shadow, so most checks compare
 * only message text. Menu items are chosen through the shadow's options menu, as a user's pick
 * would be.
 */
package com.cyrevel.droid.mybmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The controller is kept, not just the activity, so later tests can pause, stop and restart
     * this same Main.
     */
    private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
    private final Main main = controller.get();

    private EditText field(int id) {
        return (EditText) main.findViewById(id);
    }

    /** Types both values, clicks Calculate and returns the dialog that opens. */
    private AlertDialog calculate(String weight, String height) {
        field(R.id.weight).setText(weight);
        field(R.id.height).setText(height);
        main.findViewById(R.id.calculate).performClick();
        // Without the isShowing check, a click that opened no new dialog could let an earlier,
        // dismissed dialog pass.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String message(String weight, String height) {
        return shadowOf(calculate(weight, height)).getMessage().toString();
    }

    private void chooseMenu(int id) {
        // Flags 0 run the item exactly as a plain menu click would.
        shadowOf(main).getOptionsMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void mainScreenShowsFieldsButtonHouseAdAndBanner() {
        assertEquals("Weight (kg)", field(R.id.weight).getHint().toString());
        assertEquals("Height (m)", field(R.id.height).getHint().toString());
        assertEquals("Calculate", ((TextView) main.findViewById(R.id.calculate)).getText().toString());
        assertTrue(((ImageView) main.findViewById(R.id.house_ads)).getDrawable() != null);
        RelativeLayout rl = (RelativeLayout) main.findViewById(R.id.rl_main);
        // The banner is expected to be the layout's last child, added after the views that come
        // from the layout.
        AdWhirlLayout banner = (AdWhirlLayout) rl.getChildAt(rl.getChildCount() - 1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(53, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void siBmiShowsInDialogWithTitleIconAndOk() {
        AlertDialog dialog = calculate("70", "1.75");
        // 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857, shown to two decimals as 22.86.
        assertEquals("Your BMI is 22.86.\nCategory: Normal", shadowOf(dialog).getMessage().toString());
        assertEquals("BMI Calculator", shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void missingZeroNegativeOrNonNumericInputAsksForItWeightFirst() {
        String weight = "Please enter your weight.", height = "Please enter your height.";
        assertEquals(weight, message("", ""));
        assertEquals(weight, message("0", "0"));
        assertEquals(weight, message("-70", "1.75"));
        assertEquals(height, message("70", ""));
        assertEquals(height, message("70", "0"));
        assertEquals(weight, message(".", "1.75"));
        assertEquals(height, message("70", "."));
    }

    @Test
    public void categoryBandsTakeTheirLowerEdge() {
        // With height 1 the BMI equals the weight, so each weight is the BMI itself. The pairs sit
        // just under and exactly on each edge (18.4 and 18.5, 24.9 and 25), so each edge value
        // must fall in the higher band.
        String[][] cases = { { "16.4", "Severely underweight" }, { "16.5", "Underweight" },
                { "18.4", "Underweight" }, { "18.5", "Normal" }, { "24.9", "Normal" },
                { "25", "Overweight" }, { "29.9", "Overweight" }, { "30", "Obese class I" },
                { "34.9", "Obese class I" }, { "35", "Obese class II" }, { "39.9", "Obese class II" },
                { "40", "Obese class III" } };
        for (String[] c : cases) {
            assertTrue(c[0], message(c[0], "1").endsWith("Category: " + c[1]));
        }
    }

    @Test
    public void unitsMenuSwitchesHintsClearsFieldsAndFormula() {
        field(R.id.weight).setText("70");
        chooseMenu(R.id.imperial_units);
        assertEquals("Weight (lb)", field(R.id.weight).getHint().toString());
        assertEquals("Height (ft)", field(R.id.height).getHint().toString());
        assertEquals("", field(R.id.weight).getText().toString());
        assertEquals("Your BMI is 22.73.\nCategory: Normal", message("154", "5.75"));

        chooseMenu(R.id.si_units);
        assertEquals("Weight (kg)", field(R.id.weight).getHint().toString());
        assertEquals("", field(R.id.height).getText().toString());
        assertEquals("Your BMI is 22.86.\nCategory: Normal", message("70", "1.75"));
    }

    @Test
    public void aboutMenuOpensAboutWithNameVersionAndLink() {
        chooseMenu(R.id.about);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TextView text = (TextView) about.findViewById(R.id.about_text);
        assertTrue(text.getText().toString().startsWith("BMI Calculator, version 1.0."));
        // The link must be a URLSpan inside the text, so it is clickable rather than plain words.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals("http://www.example.com", links[0].getURL());
    }

    @Test
    public void eachStartShowsARandomHouseAdThatOpensItsOwnPage() {
        // Banners and urls are parallel arrays: index i of one pairs with index i of the other.
        int[] banners = { R.drawable.css_banner, R.drawable.dtke_banner, R.drawable.fvtfree_banner,
                R.drawable.reflex_banner };
        int[] urls = { R.string.css_url, R.string.dtke_url, R.string.fvt_free_url, R.string.reflex_lite_url };
        ImageView houseAd = (ImageView) main.findViewById(R.id.house_ads);
        Set<Integer> seen = new HashSet<>();
        for (int start = 0; start < 20; start++) {
            // The while loop looks up which listed banner the image came from. An unlisted
            // drawable runs it past the end and fails the test with an index error.
            int shown = shadowOf(houseAd.getDrawable()).getCreatedFromResId(), i = 0;
            while (banners[i] != shown) i++;
            seen.add(i);
            houseAd.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(main.getString(urls[i]), intent.getDataString());
            controller.pause().stop().restart();
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    public void analyticsSessionStartsOnStartAndEndsOnStop() {
        // Stopping the activity ends the session, while setup already started it.
        controller.pause().stop();
        StringBuilder sessions = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) sessions.append(item.msg).append('|');
        // Joining the messages in order checks one start, then one end, and nothing else under
        // that tag.
        assertEquals("session started, key FLURRY_KEY|session ended|", sessions.toString());
    }
}
