package com.cyrevel.droid.mybmi;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric does the launcher's part, builds Main and prints what its screen shows.
 * Its name keeps it out of mvn test; run it with mvn -B test -Dtest=LaunchMain.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {

    @Test
    public void start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        System.out.println("Title:  " + main.getTitle());
        System.out.println("Field:  " + ((EditText) main.findViewById(R.id.weight)).getHint());
        System.out.println("Field:  " + ((EditText) main.findViewById(R.id.height)).getHint());
        System.out.println("Button: " + ((Button) main.findViewById(R.id.calculate)).getText());
    }
}
