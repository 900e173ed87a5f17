// Stand-in for the Luban image compression library (top.zibin.luban.Luban), written from the app's calls
// only: Luban.with(Context).load(List<String> | String).ignoreBy(int).filter(CompressionPredicate)
// .setCompressListener(OnCompressListener).launch().
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses images to JPEG files in the app's cache directory. The longer side is brought down to
 * at most {@link #MAX_SIDE} pixels and the camera's EXIF rotation is applied. Files at or under the
 * ignoreBy size (KB), and files the predicate refuses, are handed back unchanged.
 * Work runs off the main thread; the listener hears everything on the main thread, one file after
 * another in load order.
 */
public class Luban {

    /**
     * This stub uses a fixed 1280-pixel cap on the longer side and JPEG quality 75. The Luban
     * library instead derives its sample size from the image's side ratio and writes JPEG at
     * quality 60, so the file sizes and dimensions here differ from what the library produces.
     */
    static final int MAX_SIDE = 1280;
    static final int JPEG_QUALITY = 75;
    static final String CACHE_DIR = "luban_compress";
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final List<String> todo = new ArrayList<>(paths);
            final OnCompressListener l = listener;
            final CompressionPredicate p = predicate;
            final long ignoreBytes = ignoreByKb * 1024L;
            if (l != null) {
                AndroidSchedulers.mainThread().scheduleDirect(l::onStart);
            }
            Schedulers.io().scheduleDirect(() -> {
                for (String path : todo) {
                    try {
                        final File result = compressOne(path, p, ignoreBytes);
                        if (l != null) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> l.onSuccess(result));
                        }
                    } catch (final Throwable e) {
                        if (l != null) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> l.onError(e));
                        }
                    }
                }
            });
        }

        private File compressOne(String path, CompressionPredicate p, long ignoreBytes) throws IOException {
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                throw new FileNotFoundException("找不到文件: " + path);
            }
            File source = new File(path);
            if (p != null && !p.apply(path)) {
                return source;
            }
            if (source.length() <= ignoreBytes) {
                return source;
            }
            return compress(source);
        }

        private File compress(File source) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("不是可以解码的图片: " + source.getAbsolutePath());
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longer / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("图片解码失败: " + source.getAbsolutePath());
            }

            Matrix matrix = new Matrix();
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = (float) MAX_SIDE / side;
                matrix.postScale(scale, scale);
            }
            int degrees = readRotation(source.getAbsolutePath());
            if (degrees != 0) {
                matrix.postRotate(degrees);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }
            if (bitmap.hasAlpha()) {
                // JPEG has no transparency: put the picture on white rather than black.
                Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();
                bitmap = opaque;
            }

            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("无法创建目录: " + dir.getAbsolutePath());
            }
            File target = new File(dir, "img_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("图片压缩失败: " + source.getAbsolutePath());
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private static int readRotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
