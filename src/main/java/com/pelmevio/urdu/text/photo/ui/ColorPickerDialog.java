/*
 * Builds the dialog's content in code: a swatch view and then three bars running from 0 to 255,
 * each started at one channel of the starting colour. Every bar's change listener rebuilds the
 * colour from the current positions of all three bars and repaints the swatch. The swatch
 * therefore never holds a colour of its own. Ok reads the bars once more when it is pressed, so
 * the starting colour's alpha is never carried through.
 */
package com.pelmevio.urdu.text.photo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;

// Picks an opaque colour with red, green and blue bars; the swatch above them shows it as they
// move, Ok hands it to the listener and Cancel hands nothing.
public class ColorPickerDialog extends AlertDialog {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	/**
	 * These are package-visible, and the test in the same package sets them directly.
	 */
	SeekBar red, green, blue;
	View swatch;

	public ColorPickerDialog(Context context, int initialColor,
			final OnColorSelectedListener listener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		// addView with a width and a height takes raw pixels, so the swatch is 120 pixels tall on
		// every screen density.
		layout.addView(swatch, LayoutParams.MATCH_PARENT, 120);
		red = addBar(layout, Color.red(initialColor));
		green = addBar(layout, Color.green(initialColor));
		blue = addBar(layout, Color.blue(initialColor));
		// The first paint is done by hand because addBar sets each bar's progress before it
		// attaches the listener, so those initial values never reach the swatch.
		swatch.setBackgroundColor(pickedColor());
		setView(layout);

		setButton(BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// A null listener is accepted here but throws only when Ok is pressed.
				listener.onColorSelected(pickedColor());
			}
		});
		// The empty handler still gives a Cancel button, which closes the dialog without calling
		// the listener.
		setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}

	private SeekBar addBar(LinearLayout layout, int value) {
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(255);
		// This must stay before setOnSeekBarChangeListener: if the listener fired while green or
		// blue were still null, pickedColor would throw.
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Neither the bar that moved nor fromUser is checked, so calls to setProgress from
				// code repaint the swatch too.
				swatch.setBackgroundColor(pickedColor());
			}
		});
		layout.addView(bar);
		return bar;
	}

	/**
	 * With red 10, green 20 and blue 30 this returns Color.rgb(10, 20, 30), which is 0xFF0A141E
	 * with alpha forced to full.
	 */
	private int pickedColor() {
		return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
	}
}
