/*
 * Declares a one-method callback that receives a boolean after an event.
 */
package galrito.hdvideodownloader.allmediaplayerhd.Ads;

public interface adAppOpenListener {
    public void afterEventAction(boolean isAdShow);
}
