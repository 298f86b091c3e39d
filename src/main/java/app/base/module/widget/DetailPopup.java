package app.base.module.widget;

/**
 * Detail screen helper held in a field of MyGLookDetailActivity; the screen calls no member of it.
 */
public class DetailPopup {
}
