/*
 * Finds the launcher through the package manager instead of naming a class, types a line, and taps
 * done. It then builds the activity from the intent the shadow recorded and checks that its text
 * view shows the same line.
 */
package com.pelmevio.urdu.text.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevio.pmln.flex.maker.urdu.dpmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J0: the launcher that the manifest declares takes a typed line and opens the text screen with it.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTextScreenWithTypedLine() throws Exception {
		// The launch intent is resolved from the manifest, so the test follows whichever activity
		// is declared as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass fails early if the declared class is not an Activity.
		Activity start = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		((EditText) start.findViewById(R.id.input)).setText("Hello world");
		start.findViewById(R.id.done).performClick();

		// Robolectric records the started intent instead of launching it, so the test builds the
		// next screen itself with that intent.
		Intent next = shadowOf(start).getNextStartedActivity();
		Activity text = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		assertEquals("Hello world", ((TextView) text.findViewById(R.id.text)).getText().toString());
	}
}
