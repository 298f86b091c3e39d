package app.base.module.popup;

/**
 * Detail screen helper held in a field of MyGLookDetailActivity; the screen calls no member of it.
 */
public class ProgressPopup {
}
