// Stand-in for Yandex MapKit's ImageProvider (no registry here serves MapKit): holds a bitmap (may be null),
// which the stand-in map draws at the placemark.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {
    private final Bitmap image;

    private ImageProvider(Bitmap image) { this.image = image; }
    public static ImageProvider fromBitmap(Bitmap image) { return new ImageProvider(image); }
    public Bitmap getImage() { return image; }
}
