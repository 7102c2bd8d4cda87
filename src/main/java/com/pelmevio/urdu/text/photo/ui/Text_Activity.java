/*
 * Lets the user style one line of text in a preview TextView, then saves the surrounding container
 * as a PNG. onCreate binds the controls of the popup layout and attaches click and seek-bar
 * listeners that change the preview's font, style, colour, size and shadow directly.
 * setShadowLayer takes radius, offsets and colour together, so the shadow parts are kept in static
 * fields (dx, dy, radius, shadowColor) and each listener passes the other three back in. A managed
 * dialog replaces the text. The save button copies TextContainer's drawing cache to external
 * storage, requests a media scan and closes the activity.
 */
package com.pelmevio.urdu.text.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevio.pmln.flex.maker.urdu.dpmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Static fields belong to the class, not to one activity instance, so they keep their values while
 * the process lives; a reopened editor starts from the last stored offsets, radius and size rather
 * than the declared defaults.
 */
public class Text_Activity extends Activity {
	String value;
	static int n;
	static String str;
	static TextView removeCanvas;
	static int canvasRemove = 0;
	RelativeLayout TextContainer;
	static int type, i;
	static int color;
	static int prog, bi;
	boolean vari = false;
	private static final int TEXT_ID = 0;
	static Bitmap bitmap;
	private static final int DLG_EXAMPLE1 = 0;
	Typeface tf, tf2;
	private static final int DLG_EXAMPLE2 = 1;
	private static final String TAG = "DialogActivity";
	/**
	 * dx and dy hold shadow offsets from -50 to 50 set by the first two seek bars and start at 0;
	 * radius starts at 1.5 and is replaced by the third bar's whole-number progress once that bar
	 * moves.
	 */
	static float mFocusY = 0, dx, dy, radius = 1.5f;
	/**
	 * scolor records which shadow swatch was picked, from 1 to 7, while shadowColor holds the
	 * actual colour value that the seek bars reuse.
	 */
	static int scolor, shadowColor = Color.BLACK;
	/**
	 * Only the text colour picker writes textColor; the six preset swatches change the preview's
	 * colour without touching this field.
	 */
	static int textColor = Color.BLACK;
	Button btnDismiss, save, alertBox, boldItalic;
	Button fontColorDisplay, fontStyleDisplay, bold, italic, normal,
			scol7;
	static TextView alertText, col1, col2, col3, col4, col5, col6, col7, scol1,
			scol2, scol3, scol4, scol5, scol6, font1, font2, font3, font4,
			font5, font6, font7, font8, font9;
	static String text;
	/**
	 * Mirrors the fourth seek bar and keeps 80 until that bar moves.
	 */
	static int sizeofText = 80;
	/**
	 * check counts every opening of the text dialog and is never reset here; strongCheck is set to
	 * 1 by the same button.
	 */
	static int check = 0, strongCheck, b;
	static int style = 1;
	static int style1 = 1;
	static int style2 = 1;
	static int style3 = 1;
	static int sticker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		// Find your Button
		btnDismiss = (Button) findViewById(R.id.dismiss);
		save = (Button) findViewById(R.id.save);

		fontStyleDisplay = (Button) findViewById(R.id.style);
		fontColorDisplay = (Button) findViewById(R.id.color);
		bold = (Button) findViewById(R.id.bold);
		italic = (Button) findViewById(R.id.italic);
		boldItalic = (Button) findViewById(R.id.boldItalic);
		normal = (Button) findViewById(R.id.normal);
		alertBox = (Button) findViewById(R.id.alertBox);
		alertText = (TextView) findViewById(R.id.text);
		col1 = (TextView) findViewById(R.id.col1);
		col2 = (TextView) findViewById(R.id.col2);
		col3 = (TextView) findViewById(R.id.col3);
		col4 = (TextView) findViewById(R.id.col4);
		col5 = (TextView) findViewById(R.id.col5);
		col6 = (TextView) findViewById(R.id.col6);
		col7 = (TextView) findViewById(R.id.col7);
		scol1 = (TextView) findViewById(R.id.scol1);
		scol2 = (TextView) findViewById(R.id.scol2);
		scol3 = (TextView) findViewById(R.id.scol3);
		scol4 = (TextView) findViewById(R.id.scol4);
		scol5 = (TextView) findViewById(R.id.scol5);
		scol6 = (TextView) findViewById(R.id.scol6);
		// Unlike the other shadow swatches, scol7 is cast to Button, matching its field type; it
		// opens the shadow colour picker instead of applying a fixed colour.
		scol7 = (Button) findViewById(R.id.scol7);
		font1 = (TextView) findViewById(R.id.font1);
		font2 = (TextView) findViewById(R.id.font2);
		font3 = (TextView) findViewById(R.id.font3);
		font4 = (TextView) findViewById(R.id.font4);
		font5 = (TextView) findViewById(R.id.font5);
		font6 = (TextView) findViewById(R.id.font6);
		font7 = (TextView) findViewById(R.id.font7);
		font8 = (TextView) findViewById(R.id.font8);
		font9 = (TextView) findViewById(R.id.font9);
		SeekBar sk = (SeekBar) findViewById(R.id.seek1);
		SeekBar sk2 = (SeekBar) findViewById(R.id.seek2);
		SeekBar sk3 = (SeekBar) findViewById(R.id.seek3);
		SeekBar sk4 = (SeekBar) findViewById(R.id.seek4);
		// These panels are final locals so the anonymous tab listeners below can capture them; the
		// two tab buttons switch which group is visible.
		final RelativeLayout styles = (RelativeLayout) findViewById(R.id.styles);
		final RelativeLayout fonts = (RelativeLayout) findViewById(R.id.fonts);
		final RelativeLayout shadowcolor = (RelativeLayout) findViewById(R.id.shadowcolor);
		TextContainer = (RelativeLayout) findViewById(R.id.TextContainer);

		// The preview starts with the static str of KeyboardActivity and the fonts/jameel.ttf
		// face, the same asset font1 loads, so that font is the default.
		alertText.setText(KeyboardActivity.str);
		tf2=Typeface.createFromAsset(getAssets(),"fonts/jameel.ttf");
		   alertText.setTypeface(tf2);

		fontStyleDisplay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The style and font panels show and the shadow colour panel leaves the layout.
				styles.setVisibility(View.VISIBLE);
				fonts.setVisibility(View.VISIBLE);
				shadowcolor.setVisibility(View.GONE);
			}
		});
		fontColorDisplay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				styles.setVisibility(View.GONE);
				fonts.setVisibility(View.GONE);
				shadowcolor.setVisibility(View.VISIBLE);
			}
		});

		// Seek bars are centred at 50: shadow offset ranges from -50 to +50
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Example: progress 80 gives an x offset of 30 and progress 0 gives -50; prog and
				// dx both receive the shifted value.
				prog = progress - 50;
				// setShadowLayer replaces the whole shadow, so radius, dy and shadowColor are
				// passed back in from the static fields to keep the other three settings when only
				// x moves.
				alertText.setShadowLayer(radius, prog, dy, shadowColor);
				dx = progress - 50;
			}
		});
		sk2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress1,
					boolean fromUser) {
				// dx here is the value last stored by the first bar, 0 until that bar moves; dy is
				// stored only after the shadow is redrawn.
				alertText.setShadowLayer(radius, dx, progress1 - 50, shadowColor);
				dy = progress1 - 50;
			}
		});

		sk3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// The progress value becomes the blur radius unchanged; moving this bar replaces
				// the starting 1.5 with whole numbers only.
				alertText.setShadowLayer(progress, dx, dy, shadowColor);
				radius = progress;
			}
		});

		sk4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The int progress is widened to float and read as scaled pixels by setTextSize;
				// sizeofText keeps the last size in the static field.
				alertText.setTextSize(progress);
				sizeofText = progress;
			}
		});

		if (sticker == 1) {

		}

		alertBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				check++;

				strongCheck = 1;

				// showDialog builds DLG_EXAMPLE1 through onCreateDialog on first use and reuses
				// that dialog afterwards, calling onPrepareDialog before each showing.
				showDialog(DLG_EXAMPLE1);

			}
		});
		bold.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Style codes 7 to 10 share the type field with the font codes, so picking a style
				// overwrites the recorded font and picking a font overwrites the recorded style.
				type = 7;
				normal.setBackgroundResource(R.drawable.btn_normal);
				italic.setBackgroundResource(R.drawable.btn_italics);
				boldItalic.setBackgroundResource(R.drawable.btn_bold_italics);
				// Passing a null typeface makes TextView use the default family in the given
				// style, so any font picked earlier from the list is dropped.
				alertText.setTypeface(null, Typeface.BOLD);
				bold.setBackgroundResource(R.drawable.btn_bold_hover);

			}
		});
		italic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = 8;
				normal.setBackgroundResource(R.drawable.btn_normal);
				bold.setBackgroundResource(R.drawable.btn_bold);
				boldItalic.setBackgroundResource(R.drawable.btn_bold_italics);
				alertText.setTypeface(null, Typeface.ITALIC);
				italic.setBackgroundResource(R.drawable.btn_italics_hover);

			}
		});
		boldItalic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = 9;
				normal.setBackgroundResource(R.drawable.btn_normal);
				bold.setBackgroundResource(R.drawable.btn_bold);
				italic.setBackgroundResource(R.drawable.btn_italics);
				alertText.setTypeface(null, Typeface.BOLD_ITALIC);
				boldItalic.setBackgroundResource(R.drawable.btn_bold_italics_hover);

			}
		});
		normal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = 10;
				// As with the other style buttons, the null typeface returns the preview to the
				// default family, not to the last picked font.
				alertText.setTypeface(null, Typeface.NORMAL);
				
				// Each style button highlights itself and resets the other three, as only one
				// style applies at a time.
				normal.setBackgroundResource(R.drawable.btn_normal_hover);
				boldItalic.setBackgroundResource(R.drawable.btn_bold_italics);
				italic.setBackgroundResource(R.drawable.btn_italics);
				bold.setBackgroundResource(R.drawable.btn_bold);

			}
		});

		// text colours
		col1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// color records which swatch was chosen, 1 to 6 for presets and 7 for the picker;
				// the preview colour itself is set by parseColor.
				color = 1;
				alertText.setTextColor(Color.parseColor("#000000"));

			}
		});
		col2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color = 2;
				alertText.setTextColor(Color.parseColor("#ff5733"));
			}
		});
		col3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color = 3;
				alertText.setTextColor(Color.parseColor("#fff133"));
			}
		});
		col4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color = 4;
				alertText.setTextColor(Color.parseColor("#56ff33"));
			}
		});
		col5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color = 5;
				alertText.setTextColor(Color.parseColor("#0d44fa"));
			}
		});
		col6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				color = 6;
				alertText.setTextColor(Color.parseColor("#fa0de9"));

			}
		});
		col7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				color = 7;
				// The picker result goes to textColor; the returned value is the static color
				// field, which is 7 at this point, not the picked colour.
				showTextColorPickerDialog();

			}
		});

		// shadow colours
		scol1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 1;

				// dx, dy and radius come from the seek bars, so changing only the colour keeps the
				// current offset and blur.
				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#000000"));
				// shadowColor is the shadow colour reused by the seek bars, so each preset must
				// store it as well as draw it.
				shadowColor = Color.parseColor("#000000");

			}
		});
		scol2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 2;

				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#ff5733"));
				shadowColor = Color.parseColor("#ff5733");
			}
		});
		scol3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 3;
				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#fff133"));
				shadowColor = Color.parseColor("#fff133");
			}
		});
		scol4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 4;

				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#56ff33"));
				shadowColor = Color.parseColor("#56ff33");
			}
		});
		scol5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 5;

				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#0d44fa"));
				shadowColor = Color.parseColor("#0d44fa");
			}
		});
		scol6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 6;

				alertText.setShadowLayer(radius, dx, dy,
						Color.parseColor("#fa0de9"));
				shadowColor = Color.parseColor("#fa0de9");

			}
		});
		scol7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				scolor = 7;
				// Opens the shadow colour picker; the chosen colour is stored in shadowColor by its
				// callback.
				showShadowColorPickerDialog();
			}
		});

		font1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Font codes are 1 to 6 for the first six fonts and 11 to 13 for the last three,
				// skipping 7 to 10, which the style buttons use.
				type = 1;
				// Each click loads the face from assets again; setTypeface(tf) replaces any bold
				// or italic face set by the style buttons.
				tf = Typeface
						.createFromAsset(getAssets(), "fonts/jameel.ttf");
				alertText.setTypeface(tf);
			}
		});
		font2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				type = 2;
				String path = "fonts/Qoncrete.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});
		font3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 3;
				String path = "fonts/CoventryGarden.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);
			}
		});
		font4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 4;
				String path = "fonts/RaceFlow.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);
			}
		});
		font5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 5;
				String path = "fonts/Relief_BD.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});
		font6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 6;
				String path = "fonts/LABRIT__.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});
		font7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 11;
				String path = "fonts/quaderno_bianco_regular.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});
		font8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 12;
				String path = "fonts/Thirdly.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});
		font9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				type = 13;
				String path = "fonts/FutureStyle.ttf";
				tf = Typeface.createFromAsset(getAssets(), path);
				alertText.setTypeface(tf);

			}
		});

		
		// Listener for button
		btnDismiss.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Closes the editor without saving anything.
				finish();
			}
		});
		save.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				save_image();
			}
		});

	}

	public void save_image() {

		Calendar calendar = Calendar.getInstance();
		// With the cache enabled, getDrawingCache returns a bitmap of TextContainer as currently
		// drawn, including the styled preview text and its shadow.
		TextContainer.setDrawingCacheEnabled(true);
		bitmap = TextContainer.getDrawingCache();

		try {

			// The folder is created on first save; if it cannot be made, the FileOutputStream
			// constructor throws and the catch below reports the failure.
			File root = new File(Environment.getExternalStorageDirectory()
					+ "/SquarePhotoEditor");

			if (!root.exists()) {
				root.mkdirs();
			}
			// The file name is fixed, so each save overwrites the previous image.png in this
			// folder; str is static and keeps the name after the activity closes.
			str = "image.png";
			File f = new File(root.getAbsolutePath() + "/" + str);
			Log.e("path...", f.getAbsolutePath() + "");
			FileOutputStream ostream = new FileOutputStream(f);
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(CompressFormat.PNG, 100, ostream);
			// An exception before this line leaves the stream open; the catch turns the cache off
			// and tells the user the image was not saved.
			ostream.close();

			// Requests an asynchronous media scan so other apps can find the new file; the
			// callback only logs the path and the resulting uri.
			MediaScannerConnection.scanFile(
					this,
					new String[] { f.toString() },
					null,
					new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
							Log.i("ExternalStorage", "Scanned " + path + ":");
							Log.i("ExternalStorage", "-> uri=" + uri);
						}
					});

			// The cache is switched off only after the bitmap is written, and finish then returns
			// the user straight to the calling screen after a successful save.
			TextContainer.setDrawingCacheEnabled(false);
			this.finish();

		} catch (Exception e) {
			e.printStackTrace();
			TextContainer.setDrawingCacheEnabled(false);
			Toast.makeText(Text_Activity.this, "Image not saved",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// Back behaves like the dismiss button: the activity closes and nothing is saved.
		this.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// DLG_EXAMPLE1 is the only id with a case here; any other id leaves dialog null and
		// returns it.
		switch (id) {
		case DLG_EXAMPLE1:
			dialog = createExampleDialog();
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		// The EditText is found through TEXT_ID, the id createExampleDialog gave it, so the reused
		// dialog opens with an empty box every time.
		case DLG_EXAMPLE1:
			// Clear the input box.
			EditText text = (EditText) dialog.findViewById(TEXT_ID);
			text.setText("");
			break;

		case DLG_EXAMPLE2:
			// Clear the input box.
			EditText text1 = (EditText) dialog.findViewById(TEXT_ID);
			text1.setText("");

			break;
		}
	}

	// Create the Example dialog
	private Dialog createExampleDialog() {
		// Create an alert...
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Hello User");
		dialog.setMessage("Enter Text:");
		// Create the input field and assign it a pre-determined ID
		final EditText input = new EditText(this);
		// This id must equal the one onPrepareDialog searches for, otherwise findViewById there
		// would not find the field.
		input.setId(TEXT_ID);
		// Add the input field to the dialog
		dialog.setView(input);
		// Add the button actions
		dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// Grab the text from the input field
				value = input.getText().toString();

				// Example: 21 characters shows the toast and leaves the preview unchanged, while
				// exactly 20 is accepted; an empty entry is accepted too and blanks the preview.
				if (value.length() > 20) {
					Toast.makeText(Text_Activity.this,
							"Maximum 20 letters", Toast.LENGTH_LONG).show();
				} else {
					Log.d(TAG, "User name: " + value);
					alertText.setText(value);
					// New text resets the preview colour to black, dropping any preset or picked
					// text colour, although the color and textColor fields keep their old values.
					alertText.setTextColor(Color.BLACK);
				}
			}
		});
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Build the dialog
		return dialog.create();
	}

	// colour picker for the text colour
	private int showTextColorPickerDialog() {

		// The picker always opens at white, whatever colour the text currently has.
		int mDefaultColor = Color.WHITE;

		ColorPickerDialog dialog = new ColorPickerDialog(this, mDefaultColor,
				new ColorPickerDialog.OnColorSelectedListener() {

					@Override
					public void onColorSelected(int color) {
						alertText.setTextColor(color);
						textColor = color;
					}
				});
		// show returns at once; the chosen colour arrives later through onColorSelected, which
		// applies it and stores it in textColor.
		dialog.show();
		return color;
	}

	// colour picker for the shadow colour
	private int showShadowColorPickerDialog() {

		int mDefaultColor = Color.WHITE;

		ColorPickerDialog dialog = new ColorPickerDialog(this, mDefaultColor,
				new ColorPickerDialog.OnColorSelectedListener() {

					@Override
					public void onColorSelected(int color) {
						// radius, dx and dy are read when the colour is chosen, so the shadow
						// keeps the offsets and blur set at that moment.
						alertText.setShadowLayer(radius, dx, dy, color);
						shadowColor = color;
					}
				});
		dialog.show();
		return color;
	}

}
