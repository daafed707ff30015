// Stand-in for zbar's Image (the zbar AAR's libs/zbar.jar loads Android-only native libraries that
// can't load on this host): a Y800 (8-bit luminance) frame with its crop rectangle.
package net.sourceforge.zbar;

public class Image {

    final int width;
    final int height;
    byte[] data;
    int cropLeft, cropTop, cropWidth, cropHeight;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        setCrop(0, 0, width, height);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCrop(int left, int top, int width, int height) {
        cropLeft = left;
        cropTop = top;
        cropWidth = width;
        cropHeight = height;
    }
}
