package app.renderer;

import android.content.Context;

/**
 * Makes the render view a video view draws on.
 */
public abstract class RenderViewFactory {

    public abstract RenderView createRenderView(Context context);
}
