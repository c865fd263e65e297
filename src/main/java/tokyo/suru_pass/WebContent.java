/*
 * Immutable value that SizeMessage builds and ContentWebView.loadContent scales by screen density.
 */
package tokyo.suru_pass;

/**
 * HTML and the size, in CSS pixels, that it is shown at.
 */
class WebContent {
    final String html;
    final int width;
    final int height;

    WebContent(String html, int width, int height) {
        this.html = html;
        this.width = width;
        this.height = height;
    }
}
