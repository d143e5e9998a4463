package galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView;

/**
 * Base of the player's user-action codes; JZUserActionStd adds the click codes of the standard view.
 */
public interface JZUserAction {
}
