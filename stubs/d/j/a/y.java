/*
 * Shows the placeholder at once, fetches and decodes on a pool thread, then posts to the main
 * looper; on failure it shows the error image and skips the callback.
 */
package d.j.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loader's request: b(res) the placeholder, a(res) the error image, and
 * a(view, callback) loads off the main thread, then sets the picture on the main thread.
 */
public class y {
    public final u loader;
    public final String url;
    public int placeholder, error;

    public y(u loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public y b(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public y a(int errorRes) {
        error = errorRes;
        return this;
    }

    public void a(ImageView view, e callback) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        loader.pool.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
            Bitmap picture = bitmap;
            main.post(() -> {
                if (picture == null) {
                    view.setImageResource(error);
                } else {
                    view.setImageBitmap(picture);
                    if (callback != null) {
                        callback.a();
                    }
                }
            });
        });
    }
}
