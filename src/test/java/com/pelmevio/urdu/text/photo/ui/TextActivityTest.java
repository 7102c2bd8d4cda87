/*
 * Drives Text_Activity through real clicks and bar moves, then reads the results off the text
 * view. Each test starts from a freshly built screen whose line comes from KeyboardActivity.str.
 * Dialog steps go through helpers: enterText opens and fills the text dialog, pick opens a colour
 * dialog and sets its bars, and press clicks a button and drains the main looper so that the click
 * handler has run before anything is checked.
 */
package com.pelmevio.urdu.text.photo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmevio.pmln.flex.maker.urdu.dpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileInputStream;

// The text screen's jobs, through its controls as the app joins them.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextActivityTest.FrameworkShowDialog.class)
public class TextActivityTest {

	// Robolectric's showDialog prepares a dialog before creating it; this hands it back to Android's.
	@Implements(Activity.class)
	public static class FrameworkShowDialog extends ShadowActivity {
		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			return reflector(ActivityReflector.class, realActivity).showDialog(id, args);
		}
	}

	/**
	 * direct = true sends calls through this interface to Activity's own showDialog and not to the
	 * shadow, so the override above does not loop back into itself.
	 */
	@ForType(value = Activity.class, direct = true)
	interface ActivityReflector {
		boolean showDialog(int id, Bundle args);
	}

	Text_Activity activity;
	TextView text;

	@Before
	public void open() {
		// This is set before the build because the screen reads it while it is created.
		KeyboardActivity.str = "Hello";
		activity = Robolectric.buildActivity(Text_Activity.class).setup().get();
		text = (TextView) activity.findViewById(R.id.text);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void seek(int id, int progress) {
		((SeekBar) activity.findViewById(id)).setProgress(progress);
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// AlertDialog delivers button clicks through a posted message, so the looper must be idled
		// before the listener has acted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog enterText(String value) {
		click(R.id.alertBox);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The lookup expects the dialog's input field to carry id 0.
		EditText input = (EditText) dialog.findViewById(0);
		// Each opening is expected to start with an empty field.
		assertEquals("", input.getText().toString());
		input.setText(value);
		return dialog;
	}

	private void pick(int openId, int red, int green, int blue, int button) {
		click(openId);
		ColorPickerDialog picker = (ColorPickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Setting the bars fires their listeners, just as a drag would.
		picker.red.setProgress(red);
		picker.green.setProgress(green);
		picker.blue.setProgress(blue);
		press(picker, button);
	}

	@Test
	public void textDialogAppliesUpToTwentyLetters() {
		click(R.id.col2);
		press(enterText("Salaam"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Salaam", text.getText().toString());
		assertEquals(Color.BLACK, text.getCurrentTextColor());

		// This input is 21 letters, one past the limit, so a toast is expected and the text stays
		// unchanged.
		press(enterText("abcdefghijklmnopqrstu"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Maximum 20 letters", ShadowToast.getTextOfLatestToast());
		assertEquals("Salaam", text.getText().toString());

		// Cancel is expected to drop the typed value.
		press(enterText("Other"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Salaam", text.getText().toString());
	}

	@Test
	public void styleAndColorSwitchPanels() {
		click(R.id.color);
		assertEquals(View.GONE, activity.findViewById(R.id.styles).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.fonts).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.shadowcolor).getVisibility());
		click(R.id.style);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.styles).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fonts).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.shadowcolor).getVisibility());
	}

	private void assertShadow(float radius, float dx, float dy, int color) {
		assertEquals(radius, text.getShadowRadius(), 0f);
		assertEquals(dx, text.getShadowDx(), 0f);
		assertEquals(dy, text.getShadowDy(), 0f);
		assertEquals(color, text.getShadowColor());
	}

	@Test
	public void shadowBarsKeepEachOtherAndTheColour() {
		// The expected mapping uses seek3 as the radius as it stands and seek1 and seek2 minus 50
		// as the offsets, for example 70 becomes dx 20 and 20 becomes dy -30.
		seek(R.id.seek3, 4);
		seek(R.id.seek1, 70);
		seek(R.id.seek2, 20);
		click(R.id.scol2);
		assertShadow(4, 20, -30, 0xffff5733);
		// Moving one bar must keep the other two values and the chosen colour.
		seek(R.id.seek1, 40);
		assertShadow(4, -10, -30, 0xffff5733);
		seek(R.id.seek2, 60);
		assertShadow(4, -10, 10, 0xffff5733);
		seek(R.id.seek3, 7);
		assertShadow(7, -10, 10, 0xffff5733);

		// A picked colour replaces the preset but keeps the offsets, and seek1 at 50 then gives dx
		// 0.
		pick(R.id.scol7, 10, 20, 30, AlertDialog.BUTTON_POSITIVE);
		assertShadow(7, -10, 10, Color.rgb(10, 20, 30));
		seek(R.id.seek1, 50);
		assertShadow(7, 0, 10, Color.rgb(10, 20, 30));
	}

	@Test
	public void sizeBarSetsTextSize() {
		seek(R.id.seek4, 30);
		assertEquals(30f, text.getTextSize(), 0f);
	}

	private void assertBackgrounds(int bold, int italic, int boldItalic, int normal) {
		int[] ids = { R.id.bold, R.id.italic, R.id.boldItalic, R.id.normal };
		int[] expected = { bold, italic, boldItalic, normal };
		for (int i = 0; i < ids.length; i++) {
			// Backgrounds are compared by the drawable resource they were created from, so the
			// chosen button is expected to show its hover drawable and the others their plain
			// ones.
			assertEquals(expected[i], shadowOf(activity.findViewById(ids[i]).getBackground())
					.getCreatedFromResId());
		}
	}

	@Test
	public void styleButtonsSetStyleAndBackgrounds() {
		click(R.id.normal);
		click(R.id.bold);
		assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
		assertBackgrounds(R.drawable.btn_bold_hover, R.drawable.btn_italics,
				R.drawable.btn_bold_italics, R.drawable.btn_normal);
		click(R.id.italic);
		assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
		click(R.id.boldItalic);
		assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
		assertBackgrounds(R.drawable.btn_bold, R.drawable.btn_italics,
				R.drawable.btn_bold_italics_hover, R.drawable.btn_normal);
		click(R.id.normal);
		// A null family with the normal style leaves the default typeface, which the paint holds as null.
		assertNull(text.getTypeface());
		assertBackgrounds(R.drawable.btn_bold, R.drawable.btn_italics,
				R.drawable.btn_bold_italics, R.drawable.btn_normal_hover);
	}

	@Test
	public void textColoursPresetAndPicker() {
		click(R.id.col4);
		assertEquals(0xff56ff33, text.getCurrentTextColor());
		pick(R.id.col7, 10, 20, 30, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.rgb(10, 20, 30), text.getCurrentTextColor());
		// Cancelling the picker must leave the colour from the previous pick.
		pick(R.id.col7, 200, 0, 0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.rgb(10, 20, 30), text.getCurrentTextColor());
	}

	@Test
	public void fontEntryAppliesAssetTypeface() {
		click(R.id.font3);
		// For an asset typeface, the shadow reports the asset path as the family name.
		assertEquals("fonts/CoventryGarden.ttf",
				shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void dismissAndBackClose() {
		click(R.id.dismiss);
		assertTrue(activity.isFinishing());
		// A fresh screen is needed because the first one is already finishing.
		open();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveWritesPngAndCloses() throws Exception {
		click(R.id.save);

		File image = new File(Environment.getExternalStorageDirectory(), "SquarePhotoEditor/image.png");
		assertTrue(image.exists());
		byte[] head = new byte[8];
		try (FileInputStream in = new FileInputStream(image)) {
			// If read returns fewer than eight bytes, head keeps trailing zeros and the comparison
			// below fails.
			in.read(head);
		}
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, head);
		// Saving is expected to close the screen as well.
		assertTrue(activity.isFinishing());
	}
}
