/*
 * Tests file and bitmap helpers against a temporary folder that JUnit creates and deletes for each
 * test. The tests cover saving a bitmap, copying a file over an existing one, picking a sample
 * size, loading an image file into an ImageView and decoding a resource at reduced size.
 */
package com.rentarix.jingnong.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.rentarix.jingnong.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesABitmapAsJpegAndReturnsItsPath() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        String dir = folder.getRoot() + "/shots/";
        String path = FileUtilcll.saveFile(RuntimeEnvironment.getApplication(), dir, "a.jpg", bitmap);
        // The returned path joins the folder and the name. The saved bytes equal bitmapToBytes of
        // the same bitmap, so saveFile writes that encoding.
        assertEquals(new File(dir, "a.jpg").getPath(), path);
        assertArrayEquals(FileUtilcll.bitmapToBytes(bitmap), Files.readAllBytes(new File(path).toPath()));
        // a folder that cannot be made gives no path
        File blocker = folder.newFile("blocker");
        assertEquals("", FileUtilcll.saveFile(RuntimeEnvironment.getApplication(), blocker + "/x/", "a.jpg", bitmap));
    }

    @Test
    public void copiesAFileWholeOverAnOlderOne() throws Exception {
        // Bytes 0 to 2499 are cast to byte, so values repeat every 256 and any shifted or missing
        // byte breaks the comparison.
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File src = folder.newFile("src");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(data);
        }
        File dst = folder.newFile("dst");
        // The target starts as 5000 zero bytes, twice the source, so the later check only passes
        // if the copy leaves exactly 2500 bytes.
        Files.write(dst.toPath(), new byte[5000]);
        assertTrue(FileCopyUtil.copy(src, dst));
        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
        // a missing source is reported, not taken for a copy
        assertFalse(FileCopyUtil.copy(new File(folder.getRoot(), "missing"), dst));
    }

    @Test
    public void sampleSizeHalvesUntilTheRequestedSizeIsReached() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1000;
        options.outHeight = 800;
        // For a 1000 by 800 image, asking for the full size gives 1. Asking for 400 by 400 gives 2
        // (500 by 400 after halving), and 200 by 100 gives 4 (250 by 200).
        assertEquals(1, BitmapUtil.calculateInsampleSize(options, 1000, 800));
        assertEquals(2, BitmapUtil.calculateInsampleSize(options, 400, 400));
        assertEquals(4, BitmapUtil.calculateInsampleSize(options, 200, 100));
    }

    @Test
    public void showsAnImageFileThroughTheImageLoader() throws Exception {
        File png = folder.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BitmapUtil.setImageViewByImagLoading(RuntimeEnvironment.getApplication(), png.getPath(), view);
        // The image arrives asynchronously, so the test waits until a drawable is set on the view.
        TestBackend.waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void decodesAResourceSampled() {
        Bitmap full = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), com.rentarix.jingnong.R.mipmap.bai_back_icon);
        // Requests a quarter of the full size, and the sampled width must come out at exactly a
        // quarter of the full width.
        Bitmap sampled = BitmapUtil.decodeSampledBitmapFromResources(RuntimeEnvironment.getApplication().getResources(),
                com.rentarix.jingnong.R.mipmap.bai_back_icon, full.getWidth() / 4, full.getHeight() / 4);
        assertEquals(full.getWidth() / 4, sampled.getWidth());
    }
}
