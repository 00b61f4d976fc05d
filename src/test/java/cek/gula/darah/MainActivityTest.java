package cek.gula.darah;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThePromptForTheEmptyInput() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView lblResult = (TextView) activity.findViewById(R.id.lblResult);
        assertEquals(activity.getString(R.string.enterTest), lblResult.getText().toString());
    }
}
