package app.base.module.display;

/**
 * Detail screen helper held in a field of MyGLookDetailActivity; the screen calls no member of it.
 */
public class AdController {
}
