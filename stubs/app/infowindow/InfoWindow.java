// Stand-in for the map library's InfoWindow: the bubble over a marker, open or closed.
package app.infowindow;

public class InfoWindow {
    public boolean isOpen;

    public void open() {
        isOpen = true;
    }

    public void close() {
        isOpen = false;
    }
}
