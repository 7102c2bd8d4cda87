package com.pelmevio.urdu.text.photo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.pelmevio.pmln.flex.maker.urdu.dpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;

// The text screen's jobs, through its controls as the app joins them.
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
	Text_Activity activity;

	@Before
	public void open() {
		KeyboardActivity.str = "Hello";
		activity = Robolectric.buildActivity(Text_Activity.class).setup().get();
	}

	@Test
	public void saveWritesPngAndCloses() throws Exception {
		activity.findViewById(R.id.save).performClick();

		File image = new File(Environment.getExternalStorageDirectory(), "SquarePhotoEditor/image.png");
		assertTrue(image.exists());
		byte[] head = new byte[8];
		try (FileInputStream in = new FileInputStream(image)) {
			in.read(head);
		}
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, head);
		assertTrue(activity.isFinishing());
	}
}
