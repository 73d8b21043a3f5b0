package com.zaldara.TrainManageApplication.ui.handWrite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Signature pad. Finished strokes are kept on a transparent offscreen bitmap; the background
 * colour is only added when drawing and when exporting, so setBackColor never wipes a stroke.
 */
public class LinePathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;
    private int backColor = Color.TRANSPARENT;
    private float lastX, lastY;
    private boolean isTouched = false; //是否已经签名

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is 3 dp, so on a density 2.0 screen it is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are copied at the top-left corner, so shrinking the view cuts off any stroke
        // outside the new size.
        ensureBitmap(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers go background, then finished strokes, then the live path, so the stroke being
        // drawn is always on top.
        canvas.drawColor(backColor);
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        }
        // The stroke still under the finger.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line through the midpoints of successive touch points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // Only a move marks the pad as signed, so a tap with no move events leaves
                // getTouched false.
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stroke canvas is created here if no layout has made it yet, and it is
                // matched to the current size.
                ensureBitmap(getWidth(), getHeight());
                // The midpoint curve stops short of the finger, so the stroke is closed at the
                // lift point.
                path.lineTo(x, y);
                strokeCanvas.drawPath(path, paint);
                // The stroke now lives on the bitmap; resetting keeps onDraw from drawing it
                // twice.
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Every event is consumed, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public void setPenColor(int penColor) {
        // Affects the live stroke and later ones; strokes already on the bitmap keep their colour.
        paint.setColor(penColor);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    /**
     * Whether anything has been drawn since creation or the last clear().
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * The whole pad as a new bitmap: background colour with the strokes on top.
     */
    public Bitmap getBitMap() {
        ensureBitmap(getWidth(), getHeight());
        // Every call allocates a new ARGB_8888 bitmap of the pad's size; the pad itself is not
        // changed.
        Bitmap bitmap = Bitmap.createBitmap(strokeBitmap.getWidth(), strokeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        canvas.drawBitmap(strokeBitmap, 0, 0, null);
        return bitmap;
    }

    public void clear() {
        if (strokeBitmap != null) {
            // The bitmap is erased in place, keeping its size and canvas.
            strokeBitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * Writes the pad as PNG to a file path. With clearBlank the image is cut to the drawn area
     * plus blank px on each side.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // If mkdirs fails, the FileOutputStream below throws FileNotFoundException.
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            writePng(out, clearBlank, blank);
        }
    }

    /**
     * Same as save(String, ...), written through the ContentResolver, e.g. to a MediaStore Uri.
     */
    public void save(Uri uri, Context context, boolean clearBlank, int blank) throws IOException {
        if (uri == null) {
            throw new IOException("No uri to save the signature to");
        }
        // try-with-resources skips closing a null resource, so the null check can sit inside the
        // block.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Cannot open " + uri);
            }
            writePng(out, clearBlank, blank);
        }
    }

    private void writePng(OutputStream out, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = getBitMap();
        if (clearBlank) {
            bitmap = cropToDrawing(bitmap, blank);
        }
        // PNG is lossless, so the quality value of 100 is ignored.
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            throw new IOException("PNG encoding failed");
        }
        out.flush();
    }

    /**
     * Cuts bitmap to the bounds of the non-transparent stroke pixels widened by blank, kept inside
     * the pad. With no stroke the bitmap is returned as it is.
     */
    private Bitmap cropToDrawing(Bitmap bitmap, int blank) {
        int w = strokeBitmap.getWidth();
        int h = strokeBitmap.getHeight();
        // The scan reads the stroke bitmap, not the export, so the background colour never counts
        // as ink; one row buffer of w ints is reused.
        int[] row = new int[w];
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            strokeBitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if (Color.alpha(row[x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    // Rows are scanned top to bottom, so the last row that has ink is the bottom.
                    bottom = y;
                }
            }
        }
        // right stays -1 only when no pixel has any alpha.
        if (right < 0) {
            return bitmap;
        }
        // With ink at x 50..150 on a 300 px pad and blank 20, left is 30, right 170 and the width
        // is 141. With blank 80, left clamps to 0 and right becomes 230.
        blank = Math.max(blank, 0);
        left = Math.max(left - blank, 0);
        top = Math.max(top - blank, 0);
        right = Math.min(right + blank, w - 1);
        bottom = Math.min(bottom + blank, h - 1);
        // bitmap was made at strokeBitmap's size, so these bounds always fit inside it.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Makes the stroke bitmap match the view size, keeping strokes already drawn. A view that was
     * never laid out gets a 1x1 bitmap.
     */
    private void ensureBitmap(int w, int h) {
        // Bitmap.createBitmap throws for a zero width or height.
        w = Math.max(w, 1);
        h = Math.max(h, 1);
        if (strokeBitmap != null && strokeBitmap.getWidth() == w && strokeBitmap.getHeight() == h) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        }
        strokeBitmap = bitmap;
        strokeCanvas = canvas;
    }
}
