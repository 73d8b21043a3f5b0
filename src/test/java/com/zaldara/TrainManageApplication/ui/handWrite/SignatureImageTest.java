/*
 * Draws on a LinePathView laid out at 200 by 100 pixels and saves it four ways: whole and cropped
 * to file paths, cropped to a MediaStore Uri, and through FileService under a bare name. Each
 * result is read back with ImageUtils.getBitmapFromUri, fed a plain path string, a file Uri, a
 * content Uri and a scheme-less name. FileUtilsQ.fileExists is checked for one present Uri and for
 * absent content and file Uris. Clearing the pad last shows that a cropped save with no strokes
 * keeps the full width.
 */
package com.zaldara.TrainManageApplication.ui.handWrite;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zaldara.TrainManageApplication.FakeMediaStore;
import com.zaldara.TrainManageApplication.service.impl.FileService;
import com.zaldara.TrainManageApplication.ui.contest.ContestFixture;
import com.zaldara.TrainManageApplication.utils.FileUtilsQ;
import com.zaldara.TrainManageApplication.utils.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The pad's PNG (to a path or a Uri, cropped or whole) is read back in every form fitness_test.sign holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureImageTest {

    @Test
    public void padSavesPngThatImageUtilsReadsBack() throws Exception {
        // Installed first so the content resolver insert below has a store to write into.
        FakeMediaStore.install();
        Context context = RuntimeEnvironment.getApplication();
        LinePathView pad = new LinePathView(context, null);
        pad.setBackColor(android.graphics.Color.WHITE);
        // The exact measure specs and layout fix the view at 200x100, which the whole-image size
        // asserts depend on.
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 100);
        ContestFixture.draw(pad);
        assertTrue(pad.getTouched());

        File whole = new File(context.getFilesDir(), "sign/whole.png");
        File cropped = new File(context.getFilesDir(), "sign/cropped.png");
        // The boolean selects cropping and the int is the margin; the uncropped save keeps the
        // full 200x100.
        pad.save(whole.getPath(), false, 0);
        pad.save(cropped.getPath(), true, 10);
        Bitmap w = ImageUtils.getBitmapFromUri(context, Uri.parse(whole.getPath()));
        Bitmap c = ImageUtils.getBitmapFromUri(context, Uri.fromFile(cropped));
        assertEquals(200, w.getWidth());
        assertEquals(100, w.getHeight());
        // The crop follows wherever ContestFixture.draw puts its strokes, so only a range is
        // asserted: smaller than the pad but above 80 wide and 10 high.
        assertTrue(c.getWidth() > 80 && c.getWidth() < 200);
        assertTrue(c.getHeight() > 10 && c.getHeight() < 100);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "1001.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/C1/");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Same crop settings into the inserted Uri, so its width must equal the file crop's width.
        pad.save(uri, context, true, 10);
        assertTrue(FileUtilsQ.fileExists(context, uri));
        assertEquals(c.getWidth(), ImageUtils.getBitmapFromUri(context, uri).getWidth());
        // An id never inserted and a file never written must both report false.
        assertFalse(FileUtilsQ.fileExists(context, Uri.parse("content://media/external/images/media/99")));
        assertFalse(FileUtilsQ.fileExists(context, Uri.fromFile(new File(context.getFilesDir(), "none.png"))));

        // FitnessDetail stores the bare name of the picture FileService saved
        new FileService(context).saveImage(context, pad.getBitMap(), "1002");
        // The assertion expects a bare name with no scheme or folder to resolve to the image
        // FileService saved.
        assertEquals(200, ImageUtils.getBitmapFromUri(context, Uri.parse("1002.png")).getWidth());

        // a cleared pad has nothing to crop to
        pad.clear();
        assertFalse(pad.getTouched());
        pad.save(cropped.getPath(), true, 10);
        // With no touched region, a cropped save falls back to the full 200-pixel width.
        assertEquals(200, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
    }
}
